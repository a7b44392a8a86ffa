// Stand-in for the Alipay security SDK's RPC holder (not served): the Alipay log service is a remote one that is not had here, so bugTrackService stays null and uploads count as failed.
package rpc;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;

public final class RpcHolder {
    public BugTrackMessageService bugTrackService;
}
