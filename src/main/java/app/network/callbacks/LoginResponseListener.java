/*
 * Handles the login reply. It closes the dialog, stores the reply's result array on the activity,
 * and shows the first entry's ERROR text if there is one; otherwise it walks the entries. An entry
 * with isOtpLogin equal to 1 opens the one-time-password reset screen with the school code, family
 * and father fields and the typed password. Any other entry that parses completely is saved
 * through the activity's sessionManager and then opens the main screen, or the password reset
 * screen when debug is on. Both paths finish the login activity and return, so at most one entry
 * is acted on.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.MainActivity;
import com.gallefen.parentsportal.activities.LoginActivity;
import com.gallefen.parentsportal.activities.OtpResetPwdActivity;
import com.gallefen.parentsportal.activities.ResetPwdActivity;

import app.util.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response Listener for Login Activity
 * Dismissing progress dialog
 */
public class LoginResponseListener implements Response.Listener {

    /**
     * Activity whose results, context, kidCount and sessionManager are read or written here, and
     * which is started from and finished on success.
     */
    public final LoginActivity activity;
    public final ProgressDialog progressDialog;
    /**
     * The password typed at login, forwarded as otpPwd on the OTP path, saved in the session, or
     * passed as the otp extra in debug mode.
     */
    public final String password;

    public LoginResponseListener(LoginActivity context, ProgressDialog progressDialog, String passKey) {
        activity = context;
        this.progressDialog = progressDialog;
        password = passKey;
    }

    /*
     * Response to successful login request
     * */
    @Override
    public void onResponse(Object response) {
        // The cast expects the request to deliver a JSONObject; any other type throws
        // ClassCastException out of this callback.
        JSONObject jsonObject = (JSONObject) response;

        //Dismissing the progress dialog
        progressDialog.dismiss();

        // The outer try covers a missing result key and an empty array: getJSONObject(0) on an
        // empty array throws JSONException, which is only logged, so the user stays on the login
        // screen with the dialog already gone.
        try {
            activity.results = jsonObject.getJSONArray("result");
            // Only entry 0 is checked for the ERROR marker, and its text is shown as it arrives.
            if (activity.results.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.results.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();

            } else {
                //Parse and load universal data
                for (int i = 0; i < activity.results.length(); i++) {
                    // The inner try lets one malformed entry be skipped: with entries [bad, good],
                    // entry 0 throws at its first missing key and entry 1 becomes the session.
                    try {
                        JSONObject details = activity.results.getJSONObject(i);
                        // Only the value 1 takes the OTP path; any other integer goes on to the
                        // full profile read.
                        int isOtpLogin = details.getInt("isOtpLogin");
                        // These four fields are read before the OTP branch because that branch
                        // needs them too, so a missing one skips the entry even when it is an OTP
                        // login.
                        String schoolCode = details.getString("schoolCode");
                        int familyID = details.getInt("familyID");
                        String fatherName = details.getString("fatherName");
                        String fatherEmail = details.getString("fatherEmail");

                        // The OTP branch reads none of the profile fields below and saves no
                        // session.
                        if (isOtpLogin == 1) {
                            Bundle passingBundle = new Bundle();
                            passingBundle.putString("schoolCode", schoolCode);
                            passingBundle.putInt("familyID", familyID);
                            passingBundle.putString("fatherName", fatherName);
                            passingBundle.putString("fatherEmail", fatherEmail);
                            passingBundle.putString("otpPwd", password);
                            // The target screen receives the bundle built above; its keys are the
                            // names it must read them back under.
                            final Intent newIntent = new Intent(activity, OtpResetPwdActivity.class);
                            newIntent.putExtras(passingBundle);
                            // CLEAR_TOP with NEW_TASK starts the target in a new task and clears
                            // anything above it there, and finish() then drops the login screen.
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(newIntent);
                            activity.finish();
                            // Ends the callback so no later entry is looked at.
                            return;
                        }

                        // The count comes from the activity, not the reply, so the session stores
                        // whatever value the activity holds at this moment.
                        int kidCount = activity.kidCount;
                        // Each read below must succeed; one missing or wrongly typed key aborts
                        // this entry before saveSession, so a half-parsed entry is never stored.
                        int sesID = details.getInt("sesID");
                        String studentIDs = details.getString("studentIDs");
                        String registrationIDs = details.getString("registrationIDs");
                        String studentNames = details.getString("studentNames");
                        String guardian = details.getString("guardian");
                        String classes = details.getString("classes");

                        //FATHER DETAILS
                        String fatherCNIC = details.getString("fatherCNIC");
                        String fatherAddress = details.getString("fatherAddress");
                        String fatherPhone = details.getString("fatherPhone");
                        String fatherFax = details.getString("fatherFax");
                        String fatherMobile1 = details.getString("fatherMobile1");
                        String fatherMobile2 = details.getString("fatherMobile2");
                        String fatherOfficeAddress = details.getString("fatherOfficeAddress");
                        String fatherOfficePhone = details.getString("fatherOfficePhone");
                        String fatherOfficeMobile1 = details.getString("fatherOfficeMobile1");
                        String fatherOfficeMobile2 = details.getString("fatherOfficeMobile2");

                        //MOTHER Details
                        String motherName = details.getString("motherName");
                        String motherCNIC = details.getString("motherCNIC");
                        String motherPhone = details.getString("motherPhone");
                        String motherEmail = details.getString("motherEmail");
                        String motherMobile1 = details.getString("motherMobile1");
                        String motherMobile2 = details.getString("motherMobile2");
                        String motherOfficeAddress = details.getString("motherOfficeAddress");
                        String motherOfficePhone = details.getString("motherOfficePhone");
                        String motherOfficeMobile1 = details.getString("motherOfficeMobile1");
                        String motherOfficeMobile2 = details.getString("motherOfficeMobile2");

                        //School details
                        String schoolName = details.getString("schoolName");
                        String schoolAddress = details.getString("schoolAddress");
                        // After this read the entry is complete. In the saveSession call most
                        // arguments are Strings, so a swapped position would compile and store
                        // data under the wrong field; the order must match that method's
                        // parameters.
                        String schoolContact = details.getString("schoolContact");

                        //Set Session for the profile...
                        activity.sessionManager.saveSession(
                                schoolCode,
                                schoolName,
                                schoolAddress,
                                schoolContact,
                                familyID,
                                kidCount,
                                sesID,
                                password,
                                studentIDs,
                                registrationIDs,
                                studentNames,
                                fatherName,
                                guardian,
                                classes,
                                fatherCNIC,
                                fatherAddress,
                                fatherPhone,
                                fatherFax,
                                fatherEmail,
                                fatherMobile1,
                                fatherMobile2,
                                fatherOfficeAddress,
                                fatherOfficePhone,
                                fatherOfficeMobile1,
                                fatherOfficeMobile2,
                                motherName,
                                motherCNIC,
                                motherPhone,
                                motherEmail,
                                motherMobile1,
                                motherMobile2,
                                motherOfficeAddress,
                                motherOfficePhone,
                                motherOfficeMobile1,
                                motherOfficeMobile2
                        );

                        // The static debug flag picks the target: normally the main screen,
                        // otherwise the reset screen with the password passed as otp.
                        Intent newIntent;
                        if (!SessionManager.debugEnabled) {
                            newIntent = new Intent(activity, MainActivity.class);
                        } else {
                            Bundle passingBundle = new Bundle();
                            passingBundle.putString("otp", password);
                            newIntent = new Intent(activity, ResetPwdActivity.class);
                            newIntent.putExtras(passingBundle);
                        }
                        // Same flags as the OTP path, so the screen opened after login does not
                        // leave the login screen reachable behind it.
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(newIntent);
                        // The first complete entry is the session; later entries are not handled.
                        activity.finish();
                        return;

                    } catch (JSONException e) {
                        // Only this entry is dropped; if every entry fails, nothing is saved and
                        // no screen opens.
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            // Reached for a missing result array, an empty array or an unreadable ERROR value;
            // this method shows no message in that case.
            e.printStackTrace();
        }
    }
}
