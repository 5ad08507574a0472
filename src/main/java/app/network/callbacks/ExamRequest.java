/*
 * Volley JSON-object request for the exam screen whose only change from its parent is the header
 * set it sends. The activity reference is stored but not read here.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.ExamActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Exam Activity
 */
public class ExamRequest extends JsonObjectRequest {
    public final ExamActivity activity;

    public ExamRequest(ExamActivity context, int method, String url, JSONObject jsonRequest,
                       Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Builds a fresh map on each call with a JSON content type and a fixed user agent, replacing
     * the parent's header set rather than adding to it.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My Sections");
        return headers;
    }

}
