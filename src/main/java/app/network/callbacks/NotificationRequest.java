/*
 * Volley JSON-object request for the notification listing, tied to a NotificationParentsActivity.
 * The constructor forwards method, URL, body and listeners unchanged, and getHeaders supplies a
 * JSON content type and a fixed user-agent.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.NotificationParentsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotificationRequest extends JsonObjectRequest {

    /**
     * Reference to the issuing screen; the header override does not use it.
     */
    public final NotificationParentsActivity activity;

    public NotificationRequest(NotificationParentsActivity activity, int method, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Passing some request headers
     * */
    @Override
    public Map<String, String> getHeaders() {
        // Built anew per call with exactly these two entries.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // Same user-agent text as the family attendance request.
        headers.put("User-agent", "My Sections");
        return headers;
    }
}
