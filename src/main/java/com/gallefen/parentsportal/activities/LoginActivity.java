/*
 * Runs login as two chained requests. onClick either opens AcSetupActivity or shows a dialog and
 * posts the school code, read from a string resource, to the central server. The activity and
 * dialog go to LoginHostResponseListener and LoginServerErrorListener. attemptLogin is the second
 * step: it posts the typed e-mail and password to SessionManager.schoolHost, so it only reaches
 * the right server once that host is set. Views and the session manager are held in public fields
 * so code holding the activity can use them.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.network.callbacks.LoginAltRequest;
import app.network.callbacks.LoginErrorListener;
import app.network.callbacks.LoginRequest;
import app.network.callbacks.LoginResponseListener;
import app.network.callbacks.LoginHostResponseListener;
import app.network.callbacks.LoginServerErrorListener;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs a parent in: the central server answers the school's host, then the school's server checks
 * the e-mail and password.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public SessionManager sessionManager;
    public AlertDialogHelper dialogHelper = new AlertDialogHelper();
    public JSONArray results;
    public JSONArray resultArray;
    public int kidCount;
    public EditText emailInput;
    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_login);
        context = this;
        sessionManager = new SessionManager(this);
        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        findViewById(R.id.loginButton).setOnClickListener(this);
        findViewById(R.id.setupButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the login and setup buttons register this listener, so any click that is not setup
        // is taken as login.
        if (view.getId() == R.id.setupButton) {
            startActivity(new Intent(this, AcSetupActivity.class));
            return;
        }
        // Kept in a local and handed to both listeners, which alone can close it.
        ProgressDialog dialog = ProgressDialog.show(this, "Login", "Connecting...", true);
        // The school code goes as a one-entry JSON body keyed schoolCode. The URL is built from
        // centralServerUrl, not schoolHost, because the host is what this request asks for.
        VolleyManager.getInstance(this).requestQueue.add(new LoginAltRequest(this, Request.Method.POST,
                SessionManager.centralServerUrl + "kcs/getSchoolHost.php",
                new JSONObject(Collections.singletonMap("schoolCode", getString(R.string.school_code))),
                new LoginHostResponseListener(this, dialog), new LoginServerErrorListener(this, dialog)));
    }

    /** Sends the typed e-mail and password to the school's host. */
    public static void attemptLogin(LoginActivity activity) {
        // Read once into a local because the same text goes both into the body and to
        // LoginResponseListener.
        String password = activity.passwordInput.getText().toString();
        HashMap<String, String> params = new HashMap<String, String>();
        // The typed e-mail is sent as is, with no trimming, so stray spaces are sent too.
        params.put("email", activity.emailInput.getText().toString());
        params.put("pwd", password);
        // The method is static, so the dialog is shown on the activity passed in, and both
        // listeners get it.
        ProgressDialog dialog = ProgressDialog.show(activity, "Login", "Logging in...", true);
        VolleyManager.getInstance(activity).requestQueue.add(new LoginRequest(activity, Request.Method.POST,
                SessionManager.schoolHost + "parents/login.php", new JSONObject(params),
                new LoginResponseListener(activity, dialog, password), new LoginErrorListener(activity, dialog)));
    }
}
