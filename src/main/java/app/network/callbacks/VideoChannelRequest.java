package app.network.callbacks;

import com.gallefen.parentsportal.activities.VideoChanelActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Video Channel Activity
 */
public class VideoChannelRequest extends c.a.b.v.g {
    public final VideoChanelActivity activity;

    public VideoChannelRequest(VideoChanelActivity context, int method, String url, JSONObject jsonRequest,
                               c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Returns the headers for this request. The User-agent sent is "My subCategories".
     */
    @Override
    public Map<String, String> e() {
        return c.a.a.a.a_2.a(
                "Content-Type", "application/json; charset=utf-8",
                "User-agent", "My subCategories"
        );
    }
}
