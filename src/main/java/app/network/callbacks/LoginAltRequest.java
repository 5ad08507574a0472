package app.network.callbacks;

import com.gallefen.parentsportal.activities.LoginActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request related to Alternate Login
 */
public class LoginAltRequest extends c.a.b.v.g {
    public final LoginActivity activity;

    public LoginAltRequest(LoginActivity context, int method, String url, JSONObject jsonRequest,
                           c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        activity = context;

    }

    /**
     * Returns the same headers as LoginRequest, with the JSON content type and "My useragent".
     */
    @Override
    public Map<String, String> e() {
        return c.a.a.a.a_2.a(
                "Content-Type", "application/json; charset=utf-8",
                "User-agent", "My useragent"
        );
    }
}
