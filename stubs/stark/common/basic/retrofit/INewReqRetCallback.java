// Stand-in for the maker's framework interface stark.common.basic.retrofit.INewReqRetCallback (not
// served): the answer of a request.
package stark.common.basic.retrofit;

public interface INewReqRetCallback {
    /**
     * @param code the answer's code
     * @param msg  its message
     * @param data its data, or null
     */
    void onResult(int code, String msg, Object data);
}
