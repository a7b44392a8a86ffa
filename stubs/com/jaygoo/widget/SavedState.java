// Stand-in for Jay-Goo RangeSeekBar's com.jaygoo.widget.SavedState (JitPack only, not served):
// the saved range and values of widget.rangeseekbar.RangeSeekBar.
package com.jaygoo.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import widget.rangeseekbar.SavedStateCreator;

/**
 * a min value, b max value, c minimum interval, d step count, e and f the two thumbs' values.
 * Written in the order SavedStateCreator reads them.
 */
public class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public float a, b, c;
    public int d;
    public float e, f;

    public SavedState(Parcel source) {
        super(source);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(a);
        out.writeFloat(b);
        out.writeFloat(c);
        out.writeInt(d);
        out.writeFloat(e);
        out.writeFloat(f);
    }
}
