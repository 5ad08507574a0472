/*
 * Volley error callback for the family balance load: closes the progress dialog, shows a fixed
 * "Student's Listing" alert on the activity's context, then prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.FamilyBalanceActivity;

public class FamilyBalanceErrorListener implements Response.ErrorListener {

    public final FamilyBalanceActivity activity;
    public final ProgressDialog dialog;

    public FamilyBalanceErrorListener(FamilyBalanceActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing first keeps the spinner from staying over the alert.
        dialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Student's Listing", "Unable to load listing for student...", false);
        error.printStackTrace();
    }
}
