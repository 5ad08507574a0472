/*
 * Volley error handler for the notification listing on NotificationParentsActivity. It closes the
 * progress dialog, shows a fixed alert through alertHelper, and logs the error.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.NotificationParentsActivity;

public class NotificationErrorListener implements Response.ErrorListener {

    public final NotificationParentsActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed before the alert, so both are never on screen together.
        progressDialog.dismiss();
        // The alert title is the fixed "Balance Listing" text used here.
        activity.alertHelper.showAlert(activity.context, "Balance Listing", "Unable to load notification listing ...", false);
        // Only the log gets the error details.
        error.printStackTrace();
    }

    public NotificationErrorListener(NotificationParentsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
