/*
 * Volley error callback for a login request: on failure it closes the waiting dialog, shows a
 * login-failed alert through the activity's dialogHelper, and prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.LoginActivity;

/**
 * Error Listener for Login Activity
 * Dismissing progress dialog
 */
public class LoginErrorListener implements Response.ErrorListener {

    public final LoginActivity activity;
    public final ProgressDialog progressDialog;


    public LoginErrorListener(LoginActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;
    }

    /*
     * Error response on failed login request
     * */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing first keeps the progress dialog from covering the alert.
        progressDialog.dismiss();
        activity.dialogHelper.showAlert(activity, "Login failed..", "Unable to log you in...", false);
        error.printStackTrace();
    }
}
