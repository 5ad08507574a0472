package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.AcSetupActivity;

public class OtpErrorListener implements c.a.b.p.a_2 {

    public final AcSetupActivity activity;
    public final ProgressDialog progressDialog;

    public OtpErrorListener(AcSetupActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.alertHelper.showAlert(activity, "OTP Request Failed", "Unable to get otp...", false);
        error.printStackTrace();
    }
}
