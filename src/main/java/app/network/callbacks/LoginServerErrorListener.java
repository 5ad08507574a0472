/*
 * Volley error callback used on the login screen for server-side failures such as no reply: it
 * closes the waiting dialog, shows a server-connection alert through the activity's dialogHelper,
 * and prints the error's stack trace.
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
public class LoginServerErrorListener implements Response.ErrorListener {

    public final LoginActivity activity;
    public final ProgressDialog progressDialog;

    public LoginServerErrorListener(LoginActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;
    }

    /*
     * Catching error response ; eg. server not responding
     * */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed before the alert so the two are not shown together.
        progressDialog.dismiss();
        activity.dialogHelper.showAlert(activity, "Sever Connection Faild", "Unable to connect with Acme's Server..", false);
        error.printStackTrace();
    }
}
