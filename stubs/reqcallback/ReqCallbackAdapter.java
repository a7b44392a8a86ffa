// Stand-in for the user-system module's request callback (not served): hands a request result to the ListenerAdapter branch of the given kind, with the same target.
package reqcallback;

import app.util.misc.ListenerAdapter;

import stark.common.basic.retrofit.INewReqRetCallback;

public final class ReqCallbackAdapter implements INewReqRetCallback {
    public final ListenerAdapter adapter;
    public final int kind;

    public ReqCallbackAdapter(ListenerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg, Object obj) {
        new ListenerAdapter(adapter.getTarget(), kind).onResult(code, msg, obj);
    }
}
