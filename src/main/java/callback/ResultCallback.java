package callback;

/**
 * The same API result callback as resultcallback.ResultCallback, under the name the segmentation
 * API uses.
 */
public interface ResultCallback extends resultcallback.ResultCallback {
}
