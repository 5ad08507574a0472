/*
 * Volley JSON-object request for the video listing, tied to a VideoChanelActivity. It forwards all
 * request settings to JsonObjectRequest and overrides the headers with a JSON content type and a
 * fixed user-agent.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoListRequest extends JsonObjectRequest {

    /**
     * Holds the issuing screen; nothing in the header code reads it.
     */
    public final VideoChanelActivity activity;
    public VideoListRequest(VideoChanelActivity activity, int method, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Passing some request headers
     * */
    @Override
    public Map<String, String> getHeaders() {
        // A new map per call holding exactly two entries.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The user-agent text is specific to the video listing call.
        headers.put("User-agent", "My Videos");
        return headers;
    }
}
