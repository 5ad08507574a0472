/*
 * Picasso callback that hides a student row's progress bar once its image load finishes. Success
 * and failure both hide it, so the spinner never stays on screen after either outcome.
 */
package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;
import com.squareup.picasso.Callback;

public class AttendanceProgressCallback extends Callback.EmptyCallback {

    /**
     * The row whose progress bar is hidden; it is fixed at construction for one image load.
     */
    public final FamilyAttendanceActivity.StudentAdapter.ViewHolder holder;
    public AttendanceProgressCallback(FamilyAttendanceActivity.StudentAdapter adapter, FamilyAttendanceActivity.StudentAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        holder.progressBar.setVisibility(View.GONE);    }

    @Override
    public void onError() {
        // Same as success, so a failed load does not leave the spinner running.
        holder.progressBar.setVisibility(View.GONE);    }

}
