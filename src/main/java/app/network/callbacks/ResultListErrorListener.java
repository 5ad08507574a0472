/*
 * The Volley error callback for the results listing dismisses the progress dialog, shows a fixed
 * alert through the activity's dialogHelper and logs the VolleyError. resultList and the list view
 * are left untouched.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.ResultListActivity;

public class ResultListErrorListener implements Response.ErrorListener {
    public final ResultListActivity activity;
    public final ProgressDialog dialog;

    public ResultListErrorListener(ResultListActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        activity.dialogHelper.showAlert(activity.context, "Results\' Listing", "Unable to load listing for Results...", false);
        error.printStackTrace();
    }
}
