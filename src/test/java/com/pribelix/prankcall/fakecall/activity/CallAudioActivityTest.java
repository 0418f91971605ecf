/*
 * Drives the recordings screen over a real folder of two empty files, checking listing, playback,
 * selection, deletion and recording. setUp creates the folder under the app files directory and
 * registers each file path with ShadowMediaPlayer, so a player pointed at it can prepare and
 * start. launch builds the activity and keeps its list. row, cell and text read one list row,
 * draining the main looper first so adapter changes are laid out. Tests that need a different
 * folder or a failing file change it before calling launch.
 */
package com.pribelix.prankcall.fakecall.activity;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelix.prankcall.fakecall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/** Job 7: the call voice screen, with recordings a.3gp and b.3gp in the folder. */
@RunWith(RobolectricTestRunner.class)
public class CallAudioActivityTest {
    private File dir, a, b;
    private CallAudioActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // This is the folder the screen is expected to list and record into; the record test
        // checks the recorder's output parent against this path.
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recordings");
        dir.mkdirs();
        a = new File(dir, "a.3gp");
        b = new File(dir, "b.3gp");
        // The files stay empty: ShadowMediaPlayer plays from the registered info, a 1000 ms
        // duration with no preparation delay, not from the bytes.
        for (File f : new File[]{a, b}) {
            f.createNewFile();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private void launch() {
        activity = Robolectric.buildActivity(CallAudioActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.lvRecordings);
    }

    private View row(int i) {
        // Idling first lets a list refresh posted after a click or a delete rebuild the rows
        // before getChildAt reads them.
        shadowOf(getMainLooper()).idle();
        return list.getChildAt(i);
    }

    private TextView cell(int i, int id) {
        return (TextView) row(i).findViewById(id);
    }

    private String text(int row, int id) {
        return cell(row, id).getText().toString();
    }

    @Test
    public void listsPlaysStopsAndSelects() {
        launch();
        assertEquals(2, list.getChildCount());
        assertEquals("a.3gp", text(0, R.id.tvRecordingName));
        assertEquals("b.3gp", text(1, R.id.tvRecordingName));
        // emptyView is static, so this reads the view of the most recently launched activity.
        assertEquals(View.GONE, CallAudioActivity.emptyView.getVisibility());

        cell(0, R.id.tvPlay).performClick();
        // The player is kept in a local so its state can still be read after the second click
        // stops it.
        MediaPlayer player = activity.adapter.player;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(a.getAbsolutePath()), shadowOf(player).getDataSource());
        assertEquals("Stop", text(0, R.id.tvPlay));
        assertEquals("Play", text(1, R.id.tvPlay));
        cell(0, R.id.tvPlay).performClick();
        // END is the shadow state after release, so stopping also releases the player rather than
        // pausing it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals("Play", text(0, R.id.tvPlay));

        cell(1, R.id.tvSelect).performClick();
        // audio_path_pref in the call preferences is the key the call screen tests seed with their
        // voice clip, so selecting a row picks the clip a call plays.
        assertEquals(b.getAbsolutePath(), activity.getSharedPreferences("call", Context.MODE_PRIVATE)
                .getString("audio_path_pref", null));
        assertEquals("Select", text(0, R.id.tvSelect));
        assertEquals("Selected", text(1, R.id.tvSelect));
    }

    @Test
    public void unreadableRecordingStaysStopped() {
        // Registering an IOException for a's path makes setDataSource throw for that file; the row
        // must then stay on Play and no player may remain.
        ShadowMediaPlayer.addException(DataSource.toDataSource(a.getAbsolutePath()), new IOException("unreadable"));
        launch();
        cell(0, R.id.tvPlay).performClick();
        assertEquals("Play", text(0, R.id.tvPlay));
        assertNull(activity.adapter.player);
    }

    @Test
    public void deleteOnlyAfterYes() {
        launch();
        row(0).performLongClick();
        // Tapping the negative button must leave both the file and its row; only the positive
        // button deletes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.exists());
        assertEquals(2, list.getChildCount());

        row(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete, b moves up to row 0 and only one row remains; text idles first, so the
        // refreshed list is what gets read.
        assertEquals("b.3gp", text(0, R.id.tvRecordingName));
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void emptyFolderShowsEmptyView() {
        a.delete();
        b.delete();
        launch();
        // With both files deleted before launch, the empty view is shown instead of rows.
        assertEquals(View.VISIBLE, CallAudioActivity.emptyView.getVisibility());
    }

    @Test
    public void recordButtonAsksThenRecordsIntoFolder() {
        launch();
        View record = activity.findViewById(R.id.tvRecord);
        record.performClick();
        // Without RECORD_AUDIO the first click only requests the permission and creates no
        // recorder.
        assertNull(activity.recorder);
        assertEquals(RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        record.performClick();
        // The recorder is kept in a local because the third click clears the field while its
        // released state must still be checked.
        MediaRecorder recorder = activity.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // Only the parent folder is compared; the file name the screen picks is left open.
        assertEquals(dir.getAbsolutePath(), new File(shadowOf(recorder).getOutputPath()).getParent());
        record.performClick();
        assertNull(activity.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }
}
