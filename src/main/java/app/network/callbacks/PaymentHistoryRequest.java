/*
 * JsonObjectRequest for the payment history screen with one override: getHeaders returns a fresh
 * map holding a JSON content type and the "My Sections" user agent.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.PaymentHistoryActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaymentHistoryRequest extends JsonObjectRequest {

    public final PaymentHistoryActivity activity;

    public PaymentHistoryRequest(PaymentHistoryActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Rebuilt on each call, so one request's header map is never shared with another.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My Sections");
        return headers;
    }
}
