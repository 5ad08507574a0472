/*
 * Volley JSON-object request for the result list screen whose only change from its parent is the
 * header set it sends. The activity reference is stored but not read here.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.ResultListActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Result List Activity
 */
public class ResultListRequest extends JsonObjectRequest {
    public final ResultListActivity activity;

    public ResultListRequest(ResultListActivity context, int method, String url, JSONObject jsonRequest,
                             Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Each call returns a new map with a JSON content type and a fixed user agent; these replace,
     * rather than extend, the headers the parent would send.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My Sections");
        return headers;
    }
}
