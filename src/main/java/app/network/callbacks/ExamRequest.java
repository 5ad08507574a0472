package app.network.callbacks;

import com.gallefen.parentsportal.activities.ExamActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Exam Activity
 */
public class ExamRequest extends c.a.b.v.g {
    public final ExamActivity activity;

    public ExamRequest(ExamActivity context, int method, String url, JSONObject jsonRequest,
                       c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Returns the headers for this request. The JSON content type and the "My Sections" User-agent
     * are the same as in ResultListRequest.
     */
    @Override
    public Map<String, String> e() {
        return c.a.a.a.a_2.a(
                "Content-Type", "application/json; charset=utf-8",
                "User-agent", "My Sections"
        );
    }

}
