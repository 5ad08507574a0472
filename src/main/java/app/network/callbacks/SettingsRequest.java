/*
 * A Volley JSON-object request used by the reset screen. It stores its activity and sends a fixed
 * header map whose User-agent differs from the one FamilyInfoRequest sends.
 */
package app.network.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.activities.ResetPwdActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingsRequest extends JsonObjectRequest {


    public final ResetPwdActivity activity;

    public SettingsRequest(ResetPwdActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so exactly these two headers are sent and nothing from
        // the base class is merged in.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My Android Settings");
        return headers;
    }
}
