/*
 * The reply's "result" array is stored on the activity. The first element that yields a
 * kcsHostName sets the static SessionManager.schoolHost, which is shared process-wide, and then
 * LoginActivity.attemptLogin is called once.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.LoginActivity;

import app.util.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the school host from the central server's reply, then logs in there.
 */
public class LoginHostResponseListener implements Response.Listener {

    public final LoginActivity activity;
    public final ProgressDialog dialog;

    public LoginHostResponseListener(LoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject resp = (JSONObject) response;

        try {
            activity.resultArray = resp.getJSONArray("result");
            // An ERROR key in the first element only shows a toast, and no login is attempted.
            if (activity.resultArray.getJSONObject(0).has("ERROR"))
                Toast.makeText(activity.context, "Unable to Conect with ExampleCo\' Server.....", Toast.LENGTH_SHORT).show();
            else {
                // This test always passes here, because reading element 0 above would already have
                // thrown on an empty array.
                if (activity.resultArray.length() > 0) {
                    for (int i = 0; i < activity.resultArray.length(); i++) {
                        try {
                            // If kcsHostName is missing, or attemptLogin throws a
                            // NullPointerException, the error is logged and the next element is
                            // tried. For example, [{}, {"kcsHostName":"h"}] logs in with "h".
                            JSONObject obj = activity.resultArray.getJSONObject(i);
                            SessionManager.schoolHost = obj.getString("kcsHostName");

                            LoginActivity.attemptLogin(activity);
                            break;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the error toast and after the caught parse failures alike, so the dialog
        // closes whether or not a login was started.
        dialog.dismiss();
    }
}
