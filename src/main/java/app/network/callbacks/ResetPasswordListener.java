/*
 * Handles the password reset reply on OtpResetPwdActivity. It closes the progress dialog and reads
 * the "result" array. An ERROR in element 0 becomes a toast. On SUCCESS, it saves the typed
 * password to shared preferences, shows an alert, and schedules a logout three seconds later
 * through ReLoginRunnable. Any other reply gets a generic failure toast.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.OtpResetPwdActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordListener implements Response.Listener {

    public final OtpResetPwdActivity activity;
    /**
     * Dismissed at the start of onResponse, before any outcome is decided.
     */
    public final ProgressDialog progressDialog;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        // Closing it first keeps it from covering the toast or alert below.
        progressDialog.dismiss();
        try {
            // Stored on the activity; a reply without "result" throws and is only logged.
            activity.resultArray = jsonObj.getJSONArray("result");

            // Only the first element decides; an empty array throws and nothing is shown.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity, activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    if (activity.resultArray.getJSONObject(0).has("SUCCESS")) {
                        // Private mode keeps the preferences file readable only by this app.
                        android.content.SharedPreferences.Editor editor = activity.context
                                .getSharedPreferences("KCSMobiParents", Context.MODE_PRIVATE).edit();
                        // Taken from the input field at the time of the reply, so edits made while
                        // the request was pending are what get saved.
                        editor.putString("password", activity.passwordInput.getText().toString());
                        // commit writes synchronously before the alert and logout are scheduled.
                        editor.commit();
                        activity.alertHelper.showAlert(activity.context, "Reset Password", "Password has been updated Successfully.\nNow you must have to re-login with new password.", false);
                        // The no-argument Handler posts to the current thread's looper; after 3000
                        // ms (3 seconds) ReLoginRunnable logs the user out.
                        new Handler().postDelayed(new ReLoginRunnable(this), 3000);
                    } else {
                        // Reached when element 0 has neither ERROR nor SUCCESS.
                        Toast.makeText(activity.context, "Unable to Reset Password", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ResetPasswordListener(OtpResetPwdActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
