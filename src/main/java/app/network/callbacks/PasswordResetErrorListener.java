/*
 * The Volley error callback for the reset request closes the progress dialog, shows a fixed alert
 * through the activity's dialogHelper and logs the VolleyError's stack trace. The failure's
 * details go only to the log, not to the user.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.ResetPwdActivity;

public class PasswordResetErrorListener implements Response.ErrorListener {


    public final ResetPwdActivity activity;
    public final ProgressDialog dialog;

    public PasswordResetErrorListener(ResetPwdActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        activity.dialogHelper.showAlert(activity.context, "Reset E-mail/Password", "Unable to reset Email/password...", false);
        error.printStackTrace();
    }
}
