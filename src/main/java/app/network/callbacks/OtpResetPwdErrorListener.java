/*
 * Volley error callback for the password reset call: dismisses the progress dialog, shows a fixed
 * "Reset Password" alert on the activity's context, then prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.OtpResetPwdActivity;

public class OtpResetPwdErrorListener implements Response.ErrorListener {

    public final OtpResetPwdActivity activity;
    public final ProgressDialog dialog;

    public OtpResetPwdErrorListener(OtpResetPwdActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closing first keeps the dialog from covering the alert.
        dialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Reset Password", "Unable to reset password...", false);
        error.printStackTrace();
    }
}
