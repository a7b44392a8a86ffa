/*
 * Single-method callback that receives the RangeSeekBar, a float value and an isFromUser flag.
 */
package widget.rangeseekbar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float value, boolean isFromUser);
}
