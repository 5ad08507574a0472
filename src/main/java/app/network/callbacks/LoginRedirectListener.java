/*
 * Dialog click handler used after a successful OTP request. When the positive button is pressed,
 * it opens LoginActivity through the setup activity reached via the AuthResponseListener, then
 * finishes that activity.
 */
package app.network.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallefen.parentsportal.activities.LoginActivity;

/**
 * Dialog listener that redirects to the login activity after a successful OTP request.
 */
public class LoginRedirectListener implements DialogInterface.OnClickListener {

    /**
     * The route to the activity that starts login and is then closed.
     */
    public final AuthResponseListener authListener;
    public LoginRedirectListener(AuthResponseListener authResponseListener) {
        this.authListener = authResponseListener;
    }
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Other buttons do nothing, so only OK navigates.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(authListener.activity, LoginActivity.class);
            // CLEAR_TOP drops activities above an existing LoginActivity instead of stacking a
            // second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            authListener.activity.startActivity(intent);
            // Finishing the setup screen keeps back navigation from returning to it.
            authListener.activity.finish();
        }
    }
}
