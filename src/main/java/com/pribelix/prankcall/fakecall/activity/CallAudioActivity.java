/*
 * Records the microphone into timestamped .3gp files and rebuilds the list from what is on disk.
 * The recorder field is the screen's state: null means idle and non-null means recording.
 * tvRecord, onPause and stopRecording all branch on that field. loadRecordings runs at creation
 * and after every stop, so the rows always mirror the folder. The selected row is found by
 * comparing each file's path with the saved preference.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.recording.model.RecordingItem;
import app.recording.ui.RecordingAdapter;

import com.pribelix.prankcall.fakecall.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen for the call voice. It records the microphone into the recordings folder, lists the
 * recordings there, and lets one be played, selected as audio_path_pref in "call", or deleted.
 */
public class CallAudioActivity extends AppCompatActivity {

    // Shown when the list is empty; DeleteRecordingListener shows it after the last delete.
    public static View emptyView;

    /**
     * The same "call" preferences file the caller screens use; only audio_path_pref is read here.
     */
    public SharedPreferences prefs;
    public File recordingsDir;
    /**
     * The adapter reads this same list on every getView, so it must only change before a
     * notifyDataSetChanged call.
     */
    public ArrayList<RecordingItem> recordings = new ArrayList<>();
    public RecordingAdapter adapter;
    public ListView listView;
    public TextView recordView;
    public MediaRecorder recorder;
    public File recordingFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_audio);

        prefs = getSharedPreferences("call", Context.MODE_PRIVATE);
        // The folder is under getFilesDir, so no storage permission is needed; mkdirs does nothing
        // when the folder already exists.
        recordingsDir = new File(getFilesDir(), "recordings");
        recordingsDir.mkdirs();

        // Each onCreate replaces this static reference with the view of the newest instance.
        emptyView = findViewById(R.id.tvEmpty);
        recordView = findViewById(R.id.tvRecord);
        listView = findViewById(R.id.lvRecordings);
        // onDataChanged reads adapter only when it is called, and by then this assignment has
        // finished.
        adapter = new RecordingAdapter(this, recordings, new RecordingAdapter.RecordingHost(prefs) {
            @Override
            public void onDataChanged() {
                adapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(adapter);
        // Must come after setAdapter and after emptyView is found, because loadRecordings uses
        // both.
        loadRecordings();
    }

    public void ivBack(View view) {
        onBackPressed();
    }

    /**
     * Starts recording, once RECORD_AUDIO is granted, or stops the recording under way.
     */
    public void tvRecord(View view) {
        // A recording under way is stopped first, so a tap while recording never asks for
        // permission.
        if (recorder != null) {
            stopRecording();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Code 200 is handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        } else {
            startRecording();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are only passed to super.
        if (requestCode == 200) {
            // An empty result means the request was interrupted, and it is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                Toast.makeText(this, "Microphone permission is needed to record", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void startRecording() {
        // The millisecond timestamp keeps names unique. While the timestamps have the same number
        // of digits, the name sort in loadRecordings also follows start time.
        recordingFile = new File(recordingsDir, "Recording_" + System.currentTimeMillis() + ".3gp");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then encoder and output file.
        // Otherwise it throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(recordingFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(this, "Could not start recording", Toast.LENGTH_LONG).show();
            return;
        }
        // The label changes only once start has succeeded.
        recordView.setText("Stop Recording");
    }

    public void stopRecording() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio came in: the file holds nothing playable.
            recordingFile.delete();
        }
        // release runs on both paths, and setting recorder to null returns tvRecord and onPause to
        // the idle branch.
        recorder.release();
        recorder = null;
        recordView.setText("Start Recording");
        // Reloads so that a new file appears, or so that a deleted empty one drops off the list.
        loadRecordings();
    }

    /**
     * Rebuilds the list from the recordings folder; the one at audio_path_pref is marked selected.
     */
    public void loadRecordings() {
        // The rows are rebuilt without playing flags, so any playback stops with them.
        adapter.resetPlayback();
        recordings.clear();
        String selectedPath = prefs.getString("audio_path_pref", "");
        // listFiles returns null when the folder cannot be read, which leaves the list empty.
        File[] files = recordingsDir.listFiles();
        if (files != null) {
            // File compares by path, so rows appear in name order.
            Arrays.sort(files);
            for (File file : files) {
                RecordingItem item = new RecordingItem();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                // Only an exact path match is marked, so a saved path whose file is gone marks no
                // row.
                item.selected = item.path.equals(selectedPath);
                recordings.add(item);
            }
        }
        emptyView.setVisibility(recordings.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends the recording, and the file that was written is kept and listed.
        if (recorder != null) {
            stopRecording();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any player the adapter still holds.
        adapter.resetPlayback();
    }
}
