package app.network.callbacks;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertController;

import com.gallefen.parentsportal.activities.AcSetupActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the OTP request response and shows the matching dialog.
 */
public class AuthResponseListener implements c.a.b.p.b_2 {

    public final AcSetupActivity activity;
    public final ProgressDialog progressDialog;

    public AuthResponseListener(AcSetupActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        progressDialog.dismiss();
        try {
            b.a.k.g.a_2 builder = new b.a.k.g.a_2(activity.context);

            activity.resultArray = jsonObj.getJSONArray("result");

            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                builder.a.f = "Invalid Authentication!";
                builder.a.h = "Provided information is invalid as per our record...";
                InvalidAuthDialogListener invalidAuthDialogListener = new InvalidAuthDialogListener(this);
                AlertController.b_2 params = builder.a;
                params.i = "OK";
                params.j = invalidAuthDialogListener;
                builder.a().show();
            } else if (activity.resultArray.getJSONObject(0).has("SUCCESS")) {
                builder.a.f = "OTP REQUEST";
                builder.a.h = "A One Time Password (OTP) will be sent to you soon, if provided Mobile No is registered in our database";
                LoginRedirectListener loginRedirectListener = new LoginRedirectListener(this);
                AlertController.b_2 params = builder.a;
                params.i = "OK";
                params.j = loginRedirectListener;
                builder.a().show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
