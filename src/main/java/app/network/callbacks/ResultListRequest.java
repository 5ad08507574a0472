package app.network.callbacks;

import com.gallefen.parentsportal.activities.ResultListActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Result List Activity
 */
public class ResultListRequest extends c.a.b.v.g {
    public final ResultListActivity activity;

    public ResultListRequest(ResultListActivity context, int method, String url, JSONObject jsonRequest,
                             c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Returns the headers sent with every request of this kind. "My Sections" is sent as the
     * User-agent.
     */
    @Override
    public Map<String, String> e() {
        return c.a.a.a.a_2.a(
                "Content-Type", "application/json; charset=utf-8",
                "User-agent", "My Sections"
        );
    }
}
