package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;

public class FamilyAttendanceErrorListener implements c.a.b.p.a_2 {

    public final FamilyAttendanceActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Student's Listing", "Unable to load listing for student...", false);
        error.printStackTrace();
    }

    public FamilyAttendanceErrorListener(FamilyAttendanceActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
