/*
 * Volley error callback for the family info screen: dismisses the progress dialog, shows a fixed
 * student listing alert on the activity's context, and prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.Family_Info_Activity;

public class FamilyInfoErrorListener implements Response.ErrorListener {

    public final Family_Info_Activity activity;
    public final ProgressDialog dialog;


    public FamilyInfoErrorListener(Family_Info_Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed before the alert so the two are not on screen together.
        dialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Student's Listing", "Unable to load listing for student...", false);
        error.printStackTrace();
    }
}
