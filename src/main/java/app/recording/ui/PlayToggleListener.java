/*
 * A click toggles playback for one row. If the row was stopped, every row's playing flag is
 * cleared, and a new MediaPlayer is prepared on the row's path and started with a
 * PlaybackCompletionListener for the same position. If the row was playing, only its flag is
 * cleared. resetPlayback runs first in both cases, and the host redraws at the end.
 */
package app.recording.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class PlayToggleListener implements View.OnClickListener {
    public final RecordingAdapter list;
    public final int position;

    @Override
    public void onClick(View v) {
        File file = new File(list.recordings.get(position).path);
        list.resetPlayback();
        // The condition reads the clicked row, not row i, so all flags are cleared only when the
        // clicked row is stopped; a playing row keeps its flag for the else branch.
        for (int i = 0; i < list.recordings.size(); i++) {
            if (!list.recordings.get(position).playing) {
                list.recordings.get(i).playing = false;
            }
        }
        if (!list.recordings.get(position).playing) {
            list.recordings.get(position).playing = true;
            list.player = new MediaPlayer();

            try {
                list.player.stop();
            } catch (Exception ex) {
                //ignored
            }
            list.player.reset();

            list.player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // A file that can't be prepared leaves the row stopped and its player released.
            try {
                list.player.setDataSource(list.recordings.get(position).path);
                list.player.prepare();

                // The completion listener captures the same position so it clears this row's flag
                // when the audio ends.
                list.player.setOnCompletionListener(new PlaybackCompletionListener(list, position));
                list.player.start();
            } catch (IOException e) {
                e.printStackTrace();
                list.recordings.get(position).playing = false;
                list.resetPlayback();
            }
        } else {
            // resetPlayback was already called above, so this branch only clears the flag.
            list.recordings.get(position).playing = false;
        }

        this.list.host.onDataChanged();
    }

    public PlayToggleListener(RecordingAdapter list, int position) {
        this.list = list;
        this.position = position;
    }
}
