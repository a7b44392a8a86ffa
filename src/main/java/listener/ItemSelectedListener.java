/*
 * A single-method callback; index is the position of the picked item in the slider.
 */
package listener;

/**
 * Told which item of a FunctionSliderView the user picked.
 */
public interface ItemSelectedListener {
    void onItemSelected(int index);
}
