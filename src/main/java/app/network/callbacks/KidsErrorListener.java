/*
 * Volley error callback for the kids listing on the extended daily diary screen: closes the
 * progress dialog, shows a fixed "Kids Listing" alert on the activity's context, and prints the
 * stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;

public class KidsErrorListener implements Response.ErrorListener {

    public final DailyDiaryExtendedActivity activity;
    public final ProgressDialog dialog;


    public KidsErrorListener(DailyDiaryExtendedActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so no spinner remains over the alert.
        dialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Kids Listing", "Unable to load listing for Kids...", false);
        error.printStackTrace();
    }
}
