/*
 * JsonObjectRequest for the password reset screen that only overrides getHeaders, returning a new
 * map with a JSON content type and a user agent string of its own.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.OtpResetPwdActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OtpResetPwdRequest extends JsonObjectRequest {

    public final OtpResetPwdActivity activity;

    public OtpResetPwdRequest(OtpResetPwdActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call keeps requests from sharing header changes.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My Android Settings");
        return headers;
    }
}
