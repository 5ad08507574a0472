/*
 * Sets up an account with two requests on the shared Volley queue. The submit click posts the
 * school code from resources to the central server's host look-up. continueSetup then posts the
 * typed mobile number to the school host to ask for an OTP. Each step makes its own progress
 * dialog and hands it to both of its listeners. continueSetup builds its URL from
 * SessionManager.schoolHost, so it needs the host to be set already; while the host is null, the
 * URL starts with the text null.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.network.callbacks.AcSetupErrorListener;
import app.network.callbacks.AcSetupRequest;
import app.network.callbacks.AcSetupResponseListener;
import app.network.callbacks.AcSetupUserAgentRequest;
import app.network.callbacks.AuthResponseListener;
import app.network.callbacks.OtpErrorListener;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Account setup: asks the school for a one-time password sent to the registered mobile number.
 */
public class AcSetupActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public JSONArray results;
    public JSONArray resultArray;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();
    public EditText mobileInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_setup);
        context = this;
        mobileInput = findViewById(R.id.mobileInput);
        findViewById(R.id.submitButton).setOnClickListener(this);
    }

    /** Asks the central server for the school's host first. */
    @Override
    public void onClick(View view) {
        // The dialog is not kept in a field, so only the two listeners hold a reference they can
        // close it with.
        ProgressDialog dialog = ProgressDialog.show(this, "Account Setup", "Connecting...", true);
        // A JSONObject built from a single-entry map gives a one-key body, schoolCode, whose value
        // comes from the school_code string resource.
        VolleyManager.getInstance(this).requestQueue.add(new AcSetupRequest(this, Request.Method.POST,
                SessionManager.centralServerUrl + "kcs/getSchoolHost.php",
                new JSONObject(Collections.singletonMap("schoolCode", getString(R.string.school_code))),
                new AcSetupResponseListener(this, dialog), new AcSetupErrorListener(this, dialog)));
    }

    /** Requests the OTP for the typed mobile number from the school's host. */
    public static void continueSetup(AcSetupActivity activity) {
        // Static, so it needs nothing beyond the activity passed in to start the second step.
        ProgressDialog dialog = ProgressDialog.show(activity, "Account Setup", "Requesting OTP...", true);
        // mobileInput is read when this step runs, so the number sent is whatever is in the field
        // at that moment, not when submit was pressed.
        VolleyManager.getInstance(activity).requestQueue.add(new AcSetupUserAgentRequest(activity,
                Request.Method.POST, SessionManager.schoolHost + "parents/requestOtp.php",
                new JSONObject(Collections.singletonMap("mobile", activity.mobileInput.getText().toString())),
                new AuthResponseListener(activity, dialog), new OtpErrorListener(activity, dialog)));
    }
}
