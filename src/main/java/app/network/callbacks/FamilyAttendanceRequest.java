package app.network.callbacks;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FamilyAttendanceRequest extends c.a.b.v.g {

    public final FamilyAttendanceActivity activity;

    public FamilyAttendanceRequest(FamilyAttendanceActivity activity, int method, String url, JSONObject jsonObject, c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {
        super(method, url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Passing some request headers
     */
    @Override
    public Map<String, String> e() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("User-agent", "My Sections");
        return headers;
    }
}
