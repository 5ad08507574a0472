/*
 * Volley error handler for the video listing on VideoChanelActivity. It dismisses the progress
 * dialog, shows a fixed alert through alertHelper, and logs the error.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

public class VideoListErrorListener implements Response.ErrorListener {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so only the alert remains visible.
        progressDialog.dismiss();
        // The false flag goes to showAlert unchanged.
        activity.alertHelper.showAlert(activity.context, "Video's Listing", "Unable to load listing for videos...", false);
        // The stack trace goes only to the log.
        error.printStackTrace();
    }

    public VideoListErrorListener(VideoChanelActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
