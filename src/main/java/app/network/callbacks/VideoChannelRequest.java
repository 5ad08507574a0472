/*
 * Volley JSON-object request for the video channel screen whose only change from its parent is the
 * header set it sends. The activity reference is stored but not read here.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Video Channel Activity
 */
public class VideoChannelRequest extends JsonObjectRequest {
    public final VideoChanelActivity activity;

    public VideoChannelRequest(VideoChanelActivity context, int method, String url, JSONObject jsonRequest,
                               Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * A new map is built per call holding a JSON content type and this screen's own user agent
     * value; it replaces the parent's headers instead of merging with them.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My subCategories");
        return headers;
    }
}
