/*
 * Volley error handler for the OTP request on AcSetupActivity. It closes the progress dialog,
 * shows a fixed failure alert, and logs the error.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.AcSetupActivity;

public class OtpErrorListener implements Response.ErrorListener {

    public final AcSetupActivity activity;
    public final ProgressDialog progressDialog;

    public OtpErrorListener(AcSetupActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed before the alert so the spinner does not linger.
        progressDialog.dismiss();
        // Passes the activity itself as the context, where the other error handlers pass
        // activity.context.
        activity.alertHelper.showAlert(activity, "OTP Request Failed", "Unable to get otp...", false);
        error.printStackTrace();
    }
}
