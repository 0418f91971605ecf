/*
 * List adapter over a list it holds by reference, so the activity's clear and add calls show up
 * here after notifyDataSetChanged. Every getView call rebuilds the row's labels and colours from
 * the item's playing and selected flags. It also attaches new listeners that carry that row's
 * position. The player field is public and holds at most one MediaPlayer; resetPlayback is the
 * only code here that clears it.
 */
package app.recording.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.recording.model.RecordingItem;

import com.pribelix.prankcall.fakecall.R;

import java.util.List;

/**
 * Rows of the recordings list: name, a play/stop control, a select control, and a long press that
 * deletes. The listeners capture each row's position when the row is drawn.
 */
public class RecordingAdapter extends BaseAdapter {
    /**
     * activity and context hold the same object; context is used for inflating rows.
     */
    public final Activity activity;
    public final Context context;
    public final List<RecordingItem> recordings;
    public final RecordingHost host;
    /**
     * Null while nothing is playing; resetPlayback returns it to null.
     */
    public MediaPlayer player;

    public RecordingAdapter(Activity activity, List<RecordingItem> recordings, RecordingHost host) {
        this.activity = activity;
        this.context = activity;
        this.recordings = recordings;
        this.host = host;
    }

    @Override
    public int getCount() {
        return recordings.size();
    }

    @Override
    public Object getItem(int position) {
        return recordings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the ids of later items shift when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text, colours and listeners, so every one of them is reset
        // below for the item at this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recording, parent, false);
        }
        RecordingItem item = recordings.get(position);
        ((TextView) convertView.findViewById(R.id.tvRecordingName)).setText(item.name);

        TextView play = convertView.findViewById(R.id.tvPlay);
        // Example: a playing item shows a red "Stop", and an idle one shows a green "Play".
        play.setText(item.playing ? "Stop" : "Play");
        play.setTextColor(item.playing ? Color.RED : Color.rgb(0x38, 0x8E, 0x3C));
        // A new listener replaces the recycled row's old one, so a tap acts on this position and
        // not on the row's previous one.
        play.setOnClickListener(new PlayToggleListener(this, position));

        TextView select = convertView.findViewById(R.id.tvSelect);
        select.setText(item.selected ? "Selected" : "Select");
        select.setTextColor(item.selected ? Color.BLUE : Color.GRAY);
        select.setOnClickListener(new SelectRecordingListener(this, position, host));

        convertView.setOnLongClickListener(new DeleteRecordingListener(this, position));
        return convertView;
    }

    /**
     * Stops and releases the current player, if any.
     */
    public void resetPlayback() {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player was never started or is in an
                // error state; the catch lets release still run.
                player.stop();
            } catch (Exception ex) {
                //ignored
            }
            player.release();
            player = null;
        }
    }

    /**
     * The screen that shows the list: holds the "call" preferences and redraws the rows.
     */
    public abstract static class RecordingHost {
        public final SharedPreferences preferences;

        public RecordingHost(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * CallAudioActivity's host answers this with adapter.notifyDataSetChanged.
         */
        public abstract void onDataChanged();
    }
}
