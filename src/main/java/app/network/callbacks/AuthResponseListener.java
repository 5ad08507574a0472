/*
 * Handles the Volley reply to the OTP request on the setup screen. It closes the progress dialog
 * and stores the "result" array on the activity. It then inspects only the first element to pick
 * between an error dialog and a success dialog whose OK button leads to login.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.AcSetupActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the OTP request response and shows the matching dialog.
 */
public class AuthResponseListener implements Response.Listener {

    /**
     * Screen whose context builds the dialogs and whose resultArray receives the reply;
     * LoginRedirectListener also reads it to start login.
     */
    public final AcSetupActivity activity;
    public final ProgressDialog progressDialog;

    public AuthResponseListener(AcSetupActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        // Dismissed before parsing, so the spinner closes even when the JSON turns out malformed.
        progressDialog.dismiss();
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

            // Kept on the activity rather than locally, so other code on that screen can read the
            // last reply.
            activity.resultArray = jsonObj.getJSONArray("result");

            // Only element 0 decides the outcome; an empty array makes getJSONObject(0) throw,
            // which lands in the catch below with no dialog shown.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                builder.setTitle("Invalid Authentication!");
                builder.setMessage("Provided information is invalid as per our record...");
                // Its OK button only closes the dialog, leaving the user on the setup screen to
                // retry.
                InvalidAuthDialogListener invalidAuthDialogListener = new InvalidAuthDialogListener(this);
                builder.setPositiveButton("OK", invalidAuthDialogListener);
                builder.create().show();
            } else if (activity.resultArray.getJSONObject(0).has("SUCCESS")) {
                builder.setTitle("OTP REQUEST");
                builder.setMessage("A One Time Password (OTP) will be sent to you soon, if provided Mobile No is registered in our database");
                // Passing this lets the redirect listener reach the activity through
                // authListener.activity.
                LoginRedirectListener loginRedirectListener = new LoginRedirectListener(this);
                builder.setPositiveButton("OK", loginRedirectListener);
                builder.create().show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
