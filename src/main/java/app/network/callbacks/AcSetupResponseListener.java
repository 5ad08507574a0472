package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.AcSetupActivity;

import app.util.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response Listener for Activation Activity
 * Dismissing progress dialog
 */
public class AcSetupResponseListener implements Response.Listener {

    public final AcSetupActivity activity;
    public final ProgressDialog progressDialog;

    public AcSetupResponseListener(AcSetupActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;
    }

    /*
     * Response to Successful activation request
     * */
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            activity.results = jsonObject.getJSONArray("result");

            //Handling error check in various condition
            // An empty result array throws here and goes to the outer catch, so the length check
            // below never sees zero.
            if (activity.results.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, "Unable to Conect with Acme's Server.....", Toast.LENGTH_SHORT).show();

            } else if (activity.results.length() > 0) {
                for (int i = 0; i < activity.results.length(); i++) {
                    try {
                        JSONObject details = activity.results.getJSONObject(i);
                        SessionManager.schoolHost = details.getString("kcsHostName"); //Reading and storing Hostname in SessionManager for further Volley Requests
                        // continueSetup runs once, with the host name of the first entry that has one.
                        AcSetupActivity.continueSetup(activity);
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }
            }

        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed after the catch, so it closes even when parsing fails.
        progressDialog.dismiss();
    }

}
