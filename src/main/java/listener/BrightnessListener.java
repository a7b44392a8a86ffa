/*
 * Listens to a seek bar and writes the slider position straight into the system screen brightness
 * setting. It asks for write-settings access when the user starts dragging without it.
 */
package listener;

import android.content.ContentResolver;
import android.provider.Settings;
import android.widget.SeekBar;

import com.blankj.utilcode.util.Utils;

import flc.ast.fragment.ToolFragment;

public final class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
    public final ToolFragment fragment;

    public BrightnessListener(ToolFragment toolFragment) {
        this.fragment = toolFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ToolFragment toolFragment = this.fragment;
        // Without write-settings access the change is dropped silently. The request for access is
        // made in onStartTrackingTouch.
        if (!Settings.System.canWrite(toolFragment.mContext)) {
            return;
        }
        ContentResolver contentResolver = Utils.getApp().getContentResolver();
        // progress is written as it is, with no scaling to the range of the brightness setting.
        Settings.System.putInt(contentResolver, "screen_brightness", progress);
        // Notifying the URI of the setting lets observers of screen_brightness pick up the new
        // value.
        contentResolver.notifyChange(Settings.System.getUriFor("screen_brightness"), null);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ToolFragment toolFragment = this.fragment;
        if (!Settings.System.canWrite(toolFragment.mContext)) {
            ToolFragment.requestWriteSettings(toolFragment);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
