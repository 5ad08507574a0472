package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.ResetPwdActivity;

public class PasswordResetErrorListener implements c.a.b.p.a_2 {


    public final ResetPwdActivity activity;
    public final ProgressDialog dialog;

    public PasswordResetErrorListener(ResetPwdActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(c.a.b.t error) {
        dialog.dismiss();
        activity.dialogHelper.showAlert(activity.context, "Reset E-mail/Password", "Unable to reset Email/password...", false);
        error.printStackTrace();
    }
}
