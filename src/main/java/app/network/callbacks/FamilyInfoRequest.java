package app.network.callbacks;

import com.gallefen.parentsportal.activities.Family_Info_Activity;

import java.util.Map;

import org.json.JSONObject;

public class FamilyInfoRequest extends c.a.b.v.g {


    public final Family_Info_Activity activity;

    public FamilyInfoRequest(Family_Info_Activity activity, int method, String url, JSONObject jsonRequest, c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> e() {
        return c.a.a.a.a_2.a("Content-Type", "application/json; charset=utf-8", "User-agent", "My Sections");
    }
}
