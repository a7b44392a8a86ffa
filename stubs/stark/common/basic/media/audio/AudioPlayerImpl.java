// Stand-in for the maker's framework class stark.common.basic.media.audio.AudioPlayerImpl (not
// served): plays one audio file or uri with MediaPlayer and reports to its listener.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

public class AudioPlayerImpl implements IAudioPlayer {
    private static final String TAG = "AudioPlayerImpl";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private String mPath;
    private IListener mListener;

    /**
     * Reports the play time every second while playing.
     */
    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (mListener != null) {
                    mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /**
     * Resumes when path is the one paused; otherwise starts path (a file path or a uri) from the
     * beginning, once prepared.
     */
    public void play(String path) {
        if (mPlayer != null && path.equals(mPath)) {
            start();
            return;
        }
        stop();
        mPath = path;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> start());
        mPlayer.setOnCompletionListener(mp -> notifyPlayChange(false));
        try {
            if (path.contains("://")) {
                mPlayer.setDataSource(Utils.getApp(), Uri.parse(path));
            } else {
                mPlayer.setDataSource(path);
            }
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "can't play " + path, e);
            stop();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            notifyPlayChange(false);
        }
    }

    /**
     * Ends playback and frees the player.
     */
    public void stop() {
        if (mPlayer == null) {
            return;
        }
        boolean wasPlaying = mPlayer.isPlaying();
        mPlayer.release();
        mPlayer = null;
        mPath = null;
        if (wasPlaying) {
            notifyPlayChange(false);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void start() {
        mPlayer.start();
        notifyPlayChange(true);
        mHandler.removeCallbacks(mUpdateTask);
        mHandler.post(mUpdateTask);
    }

    private void notifyPlayChange(boolean isPlaying) {
        if (mListener != null) {
            mListener.onPlayChange(isPlaying);
        }
    }
}
