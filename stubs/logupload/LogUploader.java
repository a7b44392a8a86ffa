// Stand-in for the Alipay security SDK's log uploader (not served): the RPC holder it sends logs through.
package logupload;

import rpc.RpcHolder;

public final class LogUploader {
    public static RpcHolder rpc = new RpcHolder();
}
