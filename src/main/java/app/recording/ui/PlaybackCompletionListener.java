/*
 * When playback finishes, the row's playing flag is cleared and the host is asked to redraw; any
 * exception from the redraw is swallowed inside the callback.
 */
package app.recording.ui;

import android.media.MediaPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordingAdapter list;
    public final int position;

    @Override
    public void onCompletion(MediaPlayer mp) {
        list.recordings.get(position).playing = false;
        try {
            list.host.onDataChanged();
        } catch (Exception e) {
            // ignored
        }
    }

    public PlaybackCompletionListener(RecordingAdapter list, int position) {
        this.list = list;
        this.position = position;
    }
}
