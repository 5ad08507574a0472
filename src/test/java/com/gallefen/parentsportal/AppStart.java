package com.gallefen.parentsportal;

import static com.gallefen.parentsportal.StubServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app, with Robolectric as its host, against the running stub server, and prints the
 * texts of each screen that it shows: the manifest's launcher activity, and the screens it opens.
 * With -Demail and -Dpassword it logs in on the login screen. Run by the README's start command;
 * the default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Limited to this app's package so that the manifest's own launcher activity is found.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The component name is set here because show() reads the class name from it.
        Activity screen = show(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        String email = System.getProperty("email");
        // The login runs only with -Demail and only when the first screen shown has a login
        // button.
        if (email != null && screen.findViewById(R.id.loginButton) != null) {
            ((EditText) screen.findViewById(R.id.emailInput)).setText(email);
            ((EditText) screen.findViewById(R.id.passwordInput)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.loginButton).performClick();
            Activity login = screen;
            // Waits until the login screen starts its next activity.
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            show(shadowOf(login).getNextStartedActivity());
        }
        // Clears the app's default uncaught-exception handler, which opens the crash report and
        // exits with status 10 (see MainScreenTest), so it does not outlive the run.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Starts the activity, prints its texts, and goes on to the activity that it starts at once. */
    static Activity show(Intent intent) throws Exception {
        // buildActivity takes a class, so the intent's class name is resolved and checked to be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        Thread.sleep(500); // a refresh from another thread
        waitFor(() -> true);
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A screen is followed only when it both started another and finished itself, as the
        // launcher does when it forwards to login; otherwise it is the screen returned.
        return next != null && activity.isFinishing() ? show(next) : activity;
    }

    /**
     * Hidden views are skipped along with their children.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so it is tested first and prints its hint in brackets, not its
        // text.
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
