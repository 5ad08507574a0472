/*
 * Robolectric tests of the launcher screen with and without a saved session. They also test the
 * crash path from the default uncaught-exception handler to ErrorActivity and back. Each test gets
 * its own StubServer, and only the tests that need a logged-in family call saveSession. Screens
 * that start others are checked through SignInTest.nextStarted.
 */
package com.gallefen.parentsportal;

import static com.gallefen.parentsportal.StubServer.prefs;
import static com.gallefen.parentsportal.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.ErrorActivity;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;
import com.gallefen.parentsportal.activities.LoginActivity;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
    }

    @After
    public void stopServer() throws Exception {
        // MainActivity leaves a default uncaught-exception handler in place, which the crash test
        // relies on; clearing it keeps it from running in later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server.stop();
    }

    @Test
    public void withoutSessionTheLauncherOpensLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignInTest.nextStarted(main, LoginActivity.class);
        // Without a session the main screen finishes itself after starting login.
        assertTrue(main.isFinishing());
    }

    @Test
    public void withSessionItShowsTheFamilyAndLeadsToTheScreens() throws Exception {
        server.saveSession();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView family = main.findViewById(R.id.familyName);
        waitFor(() -> "Imran Ahmed".equals(family.getText().toString()));

        // The latest dialog is the storage prompt, and its positive button leads to a permission
        // request with the activity's own request code.
        AlertDialog storage = (AlertDialog) ShadowDialog.getLatestDialog();
        storage.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals(main.storagePermissionCode, shadowOf(main).getLastRequestedPermission().requestCode);

        main.findViewById(R.id.attendanceButton).performClick();
        SignInTest.nextStarted(main, FamilyAttendanceActivity.class);

        main.findViewById(R.id.logoutButton).performClick();
        SignInTest.nextStarted(main, LoginActivity.class);
        // Logging out removes familyID from the saved preferences.
        assertFalse(prefs().contains("familyID"));
    }

    @Test
    public void anUncaughtExceptionOpensTheCrashReport() throws Exception {
        server.saveSession();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Allows every permission but turns System.exit into a SecurityException, so the handler's
        // exit can't stop the test JVM and its status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("broken screen"));
        } catch (SecurityException exit) {
            // The handler exits with status 10 once the report has been started.
            assertEquals("exit 10", exit.getMessage());
        } finally {
            // Removed in finally so later tests run without it, whether or not the exit came.
            System.setSecurityManager(null);
        }
        Intent report = SignInTest.nextStarted(main, ErrorActivity.class);
        // The report carries the exception's text, class name first, in the error extra.
        assertTrue(report.getStringExtra("error").contains("java.lang.IllegalStateException: broken screen"));

        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, report).setup().get();
        assertEquals(report.getStringExtra("error"), ((TextView) error.findViewById(R.id.error)).getText().toString());
        // The home button leads back to MainActivity.
        error.findViewById(R.id.homeButton).performClick();
        SignInTest.nextStarted(error, MainActivity.class);
    }
}
