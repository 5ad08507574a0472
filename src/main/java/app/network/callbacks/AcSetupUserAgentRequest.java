/*
 * Volley JSON-object request bound to an AcSetupActivity. The method, URL, body and listeners go
 * straight to JsonObjectRequest, and the headers are overridden with a JSON content type and a
 * fixed user-agent string.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.AcSetupActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AcSetupUserAgentRequest extends JsonObjectRequest {

    /**
     * Reference to the issuing screen; the header override below does not use it.
     */
    public final AcSetupActivity activity;

    public AcSetupUserAgentRequest(AcSetupActivity activity, int method, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Passing some request headers
     */
    @Override
    public Map<String, String> getHeaders() {
        // A new map per call holding only the content type and user-agent, so repeated calls never
        // share state.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My useragent");
        return headers;
    }
}
