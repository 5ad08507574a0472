package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.AcSetupActivity;

/**
 * Error Listener for Activation Activity
 * Dismissing progress dialog
 */
public class AcSetupErrorListener implements c.a.b.p.a_2 {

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
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.dialogHelper.showAlert(activity, "Sever Connection Faild", "Unable to connect with Acme's Server..", false);
        error.printStackTrace();
    }
}
