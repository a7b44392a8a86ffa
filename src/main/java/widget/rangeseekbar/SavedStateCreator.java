/*
 * Rebuilds a SavedState from a Parcel when the view's state is restored. After the
 * SavedState(Parcel) constructor runs, six fields are read in a fixed order, which must match the
 * order in which they were written.
 */
package widget.rangeseekbar;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaygoo.widget.SavedState;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        SavedState state = new SavedState(parcel);
        state.minValue = parcel.readFloat();
        state.maxValue = parcel.readFloat();
        state.minInterval = parcel.readFloat();
        state.stepCount = parcel.readInt();
        state.leftValue = parcel.readFloat();
        state.rightValue = parcel.readFloat();
        return state;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
