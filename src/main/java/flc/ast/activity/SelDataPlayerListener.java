/*
 * Reacts to audio player events for a SelDataActivity. It ignores play-time updates, and when
 * playback stops it resets the activity's play position and pushes that position to the audio
 * adapter.
 */
package flc.ast.activity;

import stark.common.basic.media.audio.IAudioPlayer;

public final class SelDataPlayerListener implements IAudioPlayer.IListener {
    public final SelDataActivity activity;

    public SelDataPlayerListener(SelDataActivity selDataActivity) {
        this.activity = selDataActivity;
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onUpdatePlayTime(int playTime, int duration) {
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onPlayChange(boolean isPlaying) {
        // Only a stop (isPlaying false) resets. The adapter gets the reset position and redraws every row.
        if (!isPlaying) {
            SelDataActivity selDataActivity = this.activity;
            SelDataActivity.resetPlayPos(selDataActivity);
            // The adapter field is assigned after resetPlayPos, so it receives the reset value,
            // not the old position.
            SelDataActivity.getAudioAdapter(selDataActivity).selectedCount = SelDataActivity.getPlayPos(selDataActivity);
            SelDataActivity.getAudioAdapter(selDataActivity).notifyDataSetChanged();
        }
    }
}
