package app.network.callbacks;

import com.gallefen.parentsportal.activities.LoginActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request for Login Activity
 */
public class LoginRequest extends c.a.b.v.g {
    public final LoginActivity activity;

    public LoginRequest(LoginActivity context, int method, String url, JSONObject jsonRequest,
                        c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Returns the headers for this request, with "My useragent" as the User-agent. LoginAltRequest
     * sends the same pair.
     */
    @Override
    public Map<String, String> e() {
        return c.a.a.a.a_2.a(
                "Content-Type", "application/json; charset=utf-8",
                "User-agent", "My useragent"
        );
    }
}
