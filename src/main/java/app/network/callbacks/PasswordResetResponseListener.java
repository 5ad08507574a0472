/*
 * Handles the reply to an e-mail or password change; the activity's resetEmailCheck box chooses
 * which one. On a "Success" qryResult, the new value is saved to the KCSMobiParents preferences,
 * the session data is reloaded, the inputs and submit button are disabled, and an alert asks for a
 * new login. A delayed task then runs 3 seconds later. Any other outcome shows a toast and leaves
 * the form editable.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.ResetPwdActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordResetResponseListener implements Response.Listener {

    public final ResetPwdActivity activity;
    public final ProgressDialog dialog;

    public PasswordResetResponseListener(ResetPwdActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject resp = (JSONObject) response;

        dialog.dismiss();

        try {
            activity.resultArray = resp.getJSONArray("result");
            // An ERROR key in the first element shows the server's own message as a toast.
            if (activity.resultArray.getJSONObject(0).has("ERROR"))
                Toast.makeText(activity,activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            else {
                try {
                    if (activity.resultArray.getJSONObject(0).getString("qryResult").equals("Success")) {
                        // Only the field that was reset is written: the checkbox picks the email
                        // key or the password key, and the other stored value is kept.
                        SharedPreferences pref = activity.context.getSharedPreferences("KCSMobiParents", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor =  pref.edit();
                        if (activity.resetEmailCheck.isChecked())
                            editor.putString("email", activity.emailInput.getText().toString());
                        else editor.putString("password", activity.passwordInput.getText().toString());
                        // commit applies the change synchronously, before the session data is
                        // reloaded from the session manager on the next line.
                        editor.commit();
                        activity.sessionData = activity.sessionManager.getSessionData();

                        activity.emailInput.setEnabled(false);
                        activity.passwordInput.setEnabled(false);
                        activity.confirmInput.setEnabled(false);
                        activity.submitButton.setEnabled(false);

                        activity.sessionManager.debugEnabled = false;
                        if (activity.resetEmailCheck.isChecked())
                            activity.dialogHelper.showAlert(activity.context, "Reset E-mail", "E-mail has bee updated Successfully.\nNow you must have to re-login with new E-mail.", false);
                        else  activity.dialogHelper.showAlert(activity.context, "Reset Password", "Password has bee updated Successfully.\nNow you must have to re-login with new password.", false);
                        // The Handler binds to the looper of the thread running this callback.
                        // PaymentHistoryRunnable receives this listener and runs after 3000 ms.
                        new Handler().postDelayed(new PaymentHistoryRunnable(this), 3000);
                    } else {
                        if (activity.resetEmailCheck.isChecked())
                            Toast.makeText(activity.context, "Unable to Reset E-mail", Toast.LENGTH_SHORT).show();
                        else Toast.makeText(activity.context, "Unable to Reset Password", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
