// Stand-in for the maker's framework class stark.common.apis.HumanApi (not served): hands a human
// segmentation answer to the caller's callback.
package stark.common.apis;

import callback.ResultCallback;

import stark.common.apis.base.HmSegRet;

public class HumanApi {

    public static void deliverSegResult(HumanApi api, boolean success, String msg, HmSegRet ret, ResultCallback callback) {
        callback.onResult(success, msg, ret);
    }
}
