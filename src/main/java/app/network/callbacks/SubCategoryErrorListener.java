/*
 * Volley error handler for the subcategory request on VideoChanelActivity. It closes the progress
 * dialog, shows a fixed alert through alertHelper, and logs the error.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

public class SubCategoryErrorListener implements Response.ErrorListener {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed first so the alert is not shown beneath a running spinner.
        progressDialog.dismiss();
        // The final false argument is simply passed on to showAlert.
        activity.alertHelper.showAlert(activity.context, "SubCategor's Listing", "Unable to load subcategories for selected Category...", false);
        // Details are kept to the log.
        error.printStackTrace();
    }

    public SubCategoryErrorListener(VideoChanelActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
