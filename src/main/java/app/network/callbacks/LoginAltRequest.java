/*
 * Volley JSON-object request for the alternate login path whose only change from its parent is the
 * header set it sends. The activity reference is stored but not read here.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request related to Alternate Login
 */
public class LoginAltRequest extends JsonObjectRequest {
    public final LoginActivity activity;

    public LoginAltRequest(LoginActivity context, int method, String url, JSONObject jsonRequest,
                           Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * A new map is built on each call, so a caller that edits the returned map does not change
     * later requests; the parent's headers are replaced, not merged.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My useragent");
        return headers;
    }
}
