/*
 * Volley JSON-object request for the login screen whose only change from its parent is the header
 * set it sends. The activity reference is stored but not read here.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Login Activity
 */
public class LoginRequest extends JsonObjectRequest {
    public final LoginActivity activity;

    public LoginRequest(LoginActivity context, int method, String url, JSONObject jsonRequest,
                        Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Returns a new map per call holding a JSON content type and a fixed user agent; these replace
     * the parent's headers instead of being added to them.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My useragent");
        return headers;
    }
}
