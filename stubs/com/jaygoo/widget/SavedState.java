// Stand-in for Jay-Goo RangeSeekBar's com.jaygoo.widget.SavedState (JitPack only, not served):
// the saved range and values of widget.rangeseekbar.RangeSeekBar.
package com.jaygoo.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import widget.rangeseekbar.SavedStateCreator;

/**
 * The range, its minimum interval and step count, and the two thumbs' values, written in the order
 * SavedStateCreator reads them.
 */
public class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public float minValue, maxValue, minInterval;
    public int stepCount;
    public float leftValue, rightValue;

    /**
     * Reads only the base state and leaves the six values at zero, unlike RangeSeekBar's
     * SavedState, which also reads them here.
     */
    public SavedState(Parcel source) {
        super(source);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(minValue);
        out.writeFloat(maxValue);
        out.writeFloat(minInterval);
        out.writeInt(stepCount);
        out.writeFloat(leftValue);
        out.writeFloat(rightValue);
    }
}
