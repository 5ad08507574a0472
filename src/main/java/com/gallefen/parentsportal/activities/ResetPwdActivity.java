/*
 * Changes the parent's login e-mail or password on the school server. onCreate reads the saved
 * session once and wires the submit button to onClick. onClick starts from the session manager's
 * family parameters and adds the stored e-mail and password. It then adds either the new e-mail or
 * the new password, as the checkbox chooses. The map becomes the JSON body of a POST on the shared
 * Volley queue, and the reply and the error go to the password-reset listeners, which get the
 * progress dialog opened just before.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.network.callbacks.PasswordResetErrorListener;
import app.network.callbacks.PasswordResetResponseListener;
import app.network.callbacks.SettingsRequest;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings: a new login e-mail, or a new password, after which the parent logs in again.
 */
public class ResetPwdActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public SessionManager sessionManager;
    /**
     * Read once in onCreate; onClick takes the e-mail and password from it as the credentials that
     * the request carries.
     */
    public HashMap<String, String> sessionData;
    public AlertDialogHelper dialogHelper = new AlertDialogHelper();
    public JSONArray resultArray;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmInput;
    public Button submitButton;
    public CheckBox resetEmailCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        context = this;
        sessionManager = new SessionManager(this);
        sessionData = sessionManager.getSessionData();
        resetEmailCheck = findViewById(R.id.resetEmailCheck);
        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        confirmInput = findViewById(R.id.confirmInput);
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> params = sessionManager.familyParams();
        params.put("email", sessionData.get("email"));
        params.put("pwd", sessionData.get("password"));
        // A checked box sends only newEmail, and this branch neither reads nor compares the
        // password fields.
        if (resetEmailCheck.isChecked()) {
            params.put("newEmail", emailInput.getText().toString());
        } else if (passwordInput.getText().toString().equals(confirmInput.getText().toString())) {
            // Reached only when both fields hold the same text, which includes both being empty.
            params.put("newPwd", passwordInput.getText().toString());
        } else {
            dialogHelper.showAlert(this, "Reset Password", "The passwords do not match.", false);
            return;
        }
        ProgressDialog dialog = ProgressDialog.show(this, "Settings", "Saving...", true);
        VolleyManager.getInstance(this).requestQueue.add(new SettingsRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/resetSettings.php", new JSONObject(params),
                new PasswordResetResponseListener(this, dialog), new PasswordResetErrorListener(this, dialog)));
    }
}
