/*
 * Keeps a student's selected flag in step with its row checkbox by copying each checked-state
 * change onto the Student object.
 */
package app.network.callbacks;

import android.widget.CompoundButton;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The model object that receives the checkbox state.
     */
    public final FamilyAttendanceActivity.Student holder;

    public CheckedChangeListener(FamilyAttendanceActivity.StudentAdapter adapter, FamilyAttendanceActivity.Student holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes straight to the model, so the flag survives the row view being recycled for
        // another student.
        holder.checked = isChecked;
    }
}
