/*
 * Drives the app's sign-in screens through Robolectric against a StubServer that starts fresh
 * before each test and stops after it. The helpers type into fields, wait for the newest shown
 * alert and check its title, and wait for the next started activity and check its class. Every
 * wait goes through StubServer.waitFor, which idles the main looper until replies from network
 * threads have been handled. The tests cover account setup with an OTP, a login that saves the
 * session into shared preferences, a wrong password, an unreachable server, and password and
 * e-mail resets from the settings screen.
 */
package com.gallefen.parentsportal;

import static com.gallefen.parentsportal.StubServer.prefs;
import static com.gallefen.parentsportal.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallefen.parentsportal.activities.AcSetupActivity;
import com.gallefen.parentsportal.activities.LoginActivity;
import com.gallefen.parentsportal.activities.OtpResetPwdActivity;
import com.gallefen.parentsportal.activities.ResetPwdActivity;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * The cast fails if the id names a view that is not an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static AlertDialog latestAlert(String title) throws InterruptedException {
        // Checking the type before the cast below means that a non-alert dialog keeps the wait
        // going instead of throwing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read from appcompat's own title view, so a different alert fails here at
        // once.
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    static Intent nextStarted(Activity activity, Class<?> expected) throws InterruptedException {
        // A one-element array lets the lambda store the intent it sees, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue and gives null until
        // one is started, so each call sees a later start.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static LoginActivity login(String email, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.emailInput, email);
        type(login, R.id.passwordInput, password);
        // The click returns before the server answers; callers wait for the outcome.
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void accountSetupOtpLoginAndNewPassword() throws Exception {
        AcSetupActivity setup = Robolectric.buildActivity(AcSetupActivity.class).setup().get();
        type(setup, R.id.mobileInput, "03001234567");
        setup.findViewById(R.id.submitButton).performClick();
        // Confirming the OTP request is what moves the setup screen on to login.
        latestAlert("OTP REQUEST").getButton(Dialog.BUTTON_POSITIVE).performClick();
        nextStarted(setup, LoginActivity.class);

        // StubServer.readOtp takes the last space-separated word of the server's next output line.
        String otp = server.readOtp();
        // Logging in with the OTP as the password opens the OTP reset screen, not the main screen.
        Intent reset = nextStarted(login("imran@example.com", otp), OtpResetPwdActivity.class);
        assertEquals(otp, reset.getStringExtra("otpPwd"));
        // A login by OTP saves no session yet.
        assertFalse(prefs().contains("familyID"));

        // Building with the captured intent gives the reset screen its otpPwd extra.
        OtpResetPwdActivity newPassword = Robolectric.buildActivity(OtpResetPwdActivity.class, reset).setup().get();
        type(newPassword, R.id.passwordInput, "fresh-secret");
        type(newPassword, R.id.confirmInput, "fresh-secret");
        newPassword.findViewById(R.id.submitButton).performClick();
        latestAlert("Reset Password");
        // Moves the main looper's clock on three seconds, so messages posted with a delay up to
        // then run before the next start is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        nextStarted(newPassword, LoginActivity.class);
    }

    @Test
    public void unregisteredMobileIsRefused() throws Exception {
        AcSetupActivity setup = Robolectric.buildActivity(AcSetupActivity.class).setup().get();
        type(setup, R.id.mobileInput, "03009999999");
        setup.findViewById(R.id.submitButton).performClick();
        // The server refuses this number, and dismissing its alert must start nothing.
        latestAlert("Invalid Authentication!").getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(null, shadowOf(setup).getNextStartedActivity());
    }

    @Test
    public void loginSavesTheSessionAndOpensTheMainScreen() throws Exception {
        nextStarted(login("imran@example.com", "parent123"), MainActivity.class);
        assertEquals("1", prefs().getString("familyID", null));
        assertEquals("imran@example.com", prefs().getString("email", null));
        assertEquals("parent123", prefs().getString("password", null));
        // The saved host is the server's url, which StubServer set as the central server url.
        assertEquals(server.url, prefs().getString("host", null));
        // The session keeps the family's student names joined with ", ".
        assertEquals("Ayesha Imran, Bilal Imran", prefs().getString("studentNames", null));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LoginActivity login = login("imran@example.com", "guess");
        // The toast carries the error text that the server sent back.
        waitFor(() -> "Invalid e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().contains("familyID"));
    }

    @Test
    public void unreachableServerAlerts() throws Exception {
        // The server process is ended before the click, so the login request cannot connect.
        server.stop();
        login("imran@example.com", "parent123");
        // The title and message are compared exactly as the app shows them.
        AlertDialog alert = latestAlert("Sever Connection Faild");
        assertEquals("Unable to connect with Acme's Server..",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void settingsResetPasswordThenLogsOut() throws Exception {
        // saveSession writes the session preferences and sets the school host, so the settings
        // screen opens as if after a login.
        server.saveSession();
        ResetPwdActivity settings = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(settings, R.id.passwordInput, "new-secret");
        type(settings, R.id.confirmInput, "new-secret");
        settings.findViewById(R.id.submitButton).performClick();
        latestAlert("Reset Password");
        // The new password is already saved once the alert shows.
        assertEquals("new-secret", prefs().getString("password", null));
        // Checked before the clock is moved on, while the screen is still shown.
        assertFalse(settings.submitButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        nextStarted(settings, LoginActivity.class);
        // The move back to login also removes the saved session.
        assertFalse(prefs().contains("familyID"));
    }

    @Test
    public void settingsResetEmail() throws Exception {
        server.saveSession();
        ResetPwdActivity settings = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        // Ticking the box turns the submit into an e-mail reset, which reads the e-mail field.
        settings.resetEmailCheck.setChecked(true);
        type(settings, R.id.emailInput, "imran@school.example");
        settings.findViewById(R.id.submitButton).performClick();
        latestAlert("Reset E-mail");
        assertEquals("imran@school.example", prefs().getString("email", null));
        // Both the saved preferences and the screen's in-memory session hold the new address.
        assertEquals("imran@school.example", settings.sessionData.get("email"));
    }
}
