/*
 * Holds one thumb's value, indicator text and min and max flags. IndicatorDrawer reads value and
 * indicatorText to build its label, and toString leaves value out.
 */
package widget.rangeseekbar;

/**
 * SeekBar当前状态
 */
public final class RangeSeekBarState {
    public String indicatorText;
    public boolean isMax;
    public boolean isMin;
    public float value;

    @Override
    public final String toString() {
        return "indicatorText: " + indicatorText + " ,isMin: " + isMin + " ,isMax: " + isMax;
    }
}
