/*
 * Clears the saved session, forgets the cached school host and starts the login screen as a fresh
 * task.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.gallefen.parentsportal.activities.LoginActivity;

/**
 * Ends the session and returns to the login screen.
 */
public class LogoutHelper {

    public static void logout(Context context) {
        context.getSharedPreferences("KCSMobiParents", Context.MODE_PRIVATE).edit().clear().commit();
        // This also has to be cleared, because SessionManager's constructor reloads the host only
        // while this field is null.
        SessionManager.schoolHost = null;
        Intent intent = new Intent(context, LoginActivity.class);
        // These flags empty the task, so Back cannot return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
