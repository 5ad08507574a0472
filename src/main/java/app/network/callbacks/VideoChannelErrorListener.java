/*
 * Volley error callback for the video channel screen: on a failed playlist request it closes the
 * waiting dialog, shows a playlist alert through the activity's alertHelper using its context
 * field, and prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

/**
 * Error Listener for Video Channel Activity
 * Dismissing progress dialog
 */
public class VideoChannelErrorListener implements Response.ErrorListener {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    public VideoChannelErrorListener(VideoChanelActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;

    }

    /*
     * Catching error response
     * */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the alert is the only thing left on screen.
        progressDialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Play List", "Unable to load Play list for selected Subcategory...", false);

        error.printStackTrace();
    }
}
