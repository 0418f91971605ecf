/*
 * On a long press, a confirmation dialog opens; choosing YES deletes the row's file, calls
 * resetPlayback, removes the item from the adapter's list, shows the shared empty view when no
 * recordings remain, and asks the host to redraw. The position is fixed when the listener is
 * built, so it must still match the list index at confirmation time; an index past the end raises
 * IndexOutOfBoundsException, which shows an error toast.
 */
package app.recording.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.pribelix.prankcall.fakecall.activity.CallAudioActivity;

import java.io.File;

public class DeleteRecordingListener implements View.OnLongClickListener {
    public final RecordingAdapter list;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(list.activity)
                .setTitle("Delete Recording !")
                .setMessage("Are you sure you want to delete this recording ?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The file is deleted before the item leaves the list, and the list is
                            // changed only after resetPlayback has run.
                            new File(list.recordings.get(
                                    position).path
                            ).delete();
                            list.resetPlayback();
                            Toast.makeText(list.context, "Recording Deleted"
                                    , Toast.LENGTH_LONG
                            ).show();

                            // Removes by element, not by index, so the first occurrence of this
                            // same item object is dropped.
                            list.recordings.remove(
                                    list.recordings.get(position)
                            );
                            // Once the last recording is gone, the shared empty view is made
                            // visible.
                            if (list.recordings.size() < 1) {
                                CallAudioActivity.emptyView.setVisibility(View.VISIBLE);
                            }
                            list.host.onDataChanged();
                        } catch (IndexOutOfBoundsException ex) {
                            Toast.makeText(list.context, "opps somehting went wrong..", Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            //ignored
                        }
                    }
                }).setNegativeButton("NO", null).show();
        // Returning false leaves the long press unconsumed, so a click listener on the same view
        // can still fire when the finger lifts.
        return false;
    }

    public DeleteRecordingListener(RecordingAdapter list, int position) {
        this.list = list;
        this.position = position;
    }
}
