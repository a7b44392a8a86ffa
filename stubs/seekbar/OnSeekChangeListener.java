// Stand-in for the seek-bar library's change listener (not served).
package seekbar;

public interface OnSeekChangeListener {
    void onProgressChanged(SeekBarView seekBar, float progress, boolean fromUser);
}
