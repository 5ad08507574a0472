/*
 * Volley error callback for the activation screen: when a request fails it closes the waiting
 * dialog, shows a server-connection alert through the activity's alertHelper, and prints the
 * error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.AcSetupActivity;

/**
 * Error Listener for Activation Activity
 * Dismissing progress dialog
 */
public class AcSetupErrorListener implements Response.ErrorListener {

    public final AcSetupActivity activity;
    public final ProgressDialog progressDialog;

    public AcSetupErrorListener(AcSetupActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;
    }

    /*
     * Catching Error response
     * */
    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog goes first so the spinner is not left up beside the alert.
        progressDialog.dismiss();
        activity.alertHelper.showAlert(activity, "Sever Connection Faild", "Unable to connect with Acme's Server..", false);
        error.printStackTrace();
    }
}
