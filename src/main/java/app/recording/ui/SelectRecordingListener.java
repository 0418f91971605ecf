/*
 * A click leaves exactly one row selected: every flag is cleared before the clicked row is set,
 * and its path is saved under audio_path_pref. The preferences come from the host passed in, while
 * the redraw goes through the adapter's own host.
 */
package app.recording.ui;

import android.view.View;
import android.widget.Toast;

public class SelectRecordingListener implements View.OnClickListener {
    public final RecordingAdapter list;
    public final RecordingAdapter.RecordingHost host;
    public final int position;

    @Override
    public void onClick(View v) {
        for (int i = 0; i < list.recordings.size(); i++) {
            list.recordings.get(i).selected = false;
        }
        list.recordings.get(position).selected = true;
        // apply makes the new value visible in memory at once and writes it to disk later.
        this.host.preferences.edit().putString("audio_path_pref", list.recordings.get(position).path).apply();

        this.list.host.onDataChanged();
        Toast.makeText(this.list.context, "Recording Selected", Toast.LENGTH_LONG).show();
    }

    public SelectRecordingListener(RecordingAdapter list, int position, RecordingAdapter.RecordingHost host) {
        this.list = list;
        this.position = position;
        this.host = host;
    }
}
