/*
 * Volley error handler for the student listing request on FamilyAttendanceActivity. It closes the
 * progress dialog, shows a fixed alert through the activity's alertHelper, and logs the error.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;

public class FamilyAttendanceErrorListener implements Response.ErrorListener {

    public final FamilyAttendanceActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed first, so the spinner does not stay under the alert.
        progressDialog.dismiss();
        // The final false is passed to alertHelper.showAlert; what it controls is decided there.
        activity.alertHelper.showAlert(activity.context, "Student's Listing", "Unable to load listing for student...", false);
        // The stack trace is logged for debugging; the user only sees the fixed text.
        error.printStackTrace();
    }

    public FamilyAttendanceErrorListener(FamilyAttendanceActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
