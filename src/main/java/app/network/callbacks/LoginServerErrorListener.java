package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.LoginActivity;

/**
 * Error Listener for Login Activity
 * Dismissing progress dialog
 */
public class LoginServerErrorListener implements c.a.b.p.a_2 {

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
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.dialogHelper.showAlert(activity, "Sever Connection Faild", "Unable to connect with Acme's Server..", false);
        error.printStackTrace();
    }
}
