// Stand-in for the maker's framework interface stark.common.basic.media.audio.IAudioPlayer (not
// served).
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    interface IListener {
        /**
         * @param playTime position in milliseconds
         * @param duration length in milliseconds
         */
        void onUpdatePlayTime(int playTime, int duration);

        void onPlayChange(boolean isPlaying);
    }
}
