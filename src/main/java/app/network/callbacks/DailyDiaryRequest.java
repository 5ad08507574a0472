/*
 * JsonObjectRequest for the daily diary screen that overrides only getHeaders, returning a new map
 * with a JSON content type and a fixed user agent on each call.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.DailyDiaryActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DailyDiaryRequest extends JsonObjectRequest {

    public final DailyDiaryActivity activity;

    public DailyDiaryRequest(DailyDiaryActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Builds the header map from name and value pairs: Content-Type then
        // User-agent.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My Sections");
        // Returned fresh each time, so changes a caller makes do not reach later requests.
        return headers;
    }
}
