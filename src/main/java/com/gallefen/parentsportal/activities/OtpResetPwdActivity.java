/*
 * Collects a new password twice and sends it with the family ID and one-time password taken from
 * the launching intent's extras. onCreate shows the fatherName extra as the title and wires the
 * submit button. onClick refuses mismatched entries with an alert, sending nothing. Matching
 * entries are posted to the school host, and ResetPasswordListener and OtpResetPwdErrorListener
 * share the progress dialog.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.callbacks.OtpResetPwdErrorListener;
import app.network.callbacks.OtpResetPwdRequest;
import app.network.callbacks.ResetPasswordListener;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * After a login with an OTP, the parent sets a new password; LoginResponseListener hands on the
 * family and the OTP.
 */
public class OtpResetPwdActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();
    public JSONArray resultArray;
    public EditText passwordInput;
    public EditText confirmInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_reset_pwd);
        context = this;
        passwordInput = findViewById(R.id.passwordInput);
        confirmInput = findViewById(R.id.confirmInput);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("fatherName"));
        findViewById(R.id.submitButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String password = passwordInput.getText().toString();
        // Only equality is checked, so two empty boxes match and an empty password is sent.
        if (!password.equals(confirmInput.getText().toString())) {
            alertHelper.showAlert(this, "Reset Password", "The passwords do not match.", false);
            return;
        }
        Bundle extras = getIntent().getExtras();
        HashMap<String, String> params = new HashMap<String, String>();
        // Sent as its decimal text, e.g. 17 becomes "17". Bundle.getInt yields 0 when the key is
        // missing, and the body then carries "0".
        params.put("familyID", String.valueOf(extras.getInt("familyID")));
        // The one-time password is forwarded unchanged from the intent extras.
        params.put("otpPwd", extras.getString("otpPwd"));
        params.put("pwd", password);
        // Shown only after the check passes. Both listeners get it, and they alone can close it.
        ProgressDialog dialog = ProgressDialog.show(this, "Reset Password", "Saving...", true);
        // The URL joins schoolHost directly with the path, so the host must already be set with a
        // trailing separator.
        VolleyManager.getInstance(this).requestQueue.add(new OtpResetPwdRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/resetOtpPassword.php", new JSONObject(params),
                new ResetPasswordListener(this, dialog), new OtpResetPwdErrorListener(this, dialog)));
    }
}
