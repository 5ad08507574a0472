/*
 * Runs the dashboard. onCreate first installs a crash handler and a Picasso singleton. It then
 * sends anyone without a saved familyID to login; otherwise it wires each button and asks about
 * storage. SCREEN_BUTTONS and SCREENS are parallel arrays, so the button at index i opens the
 * activity at index i. Each resume posts a MainScreenRefresher to IoThread's handler, and refresh
 * fills the family, school and kid text from the saved session.
 */
package com.gallefen.parentsportal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.image.download.OkHttpDownloader;
import app.ui.CrashReportHandler;
import app.ui.MainScreenRefresher;
import app.ui.StoragePermissionListener;
import app.util.LogoutHelper;
import app.util.SessionManager;

import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;
import com.gallefen.parentsportal.activities.ExamActivity;
import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;
import com.gallefen.parentsportal.activities.FamilyBalanceActivity;
import com.gallefen.parentsportal.activities.Family_Info_Activity;
import com.gallefen.parentsportal.activities.LoginActivity;
import com.gallefen.parentsportal.activities.NotificationParentsActivity;
import com.gallefen.parentsportal.activities.PaymentHistoryActivity;
import com.gallefen.parentsportal.activities.ResetPwdActivity;
import com.gallefen.parentsportal.activities.VideoChanelActivity;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import support.thread.IoThread;

/**
 * The dashboard: the logged-in family, and a button for each screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This must stay index-aligned with SCREENS. For example, the ninth entry, settingsButton,
     * opens ResetPwdActivity. Adding a button without its screen would index past the end of
     * SCREENS.
     */
    public static final int[] SCREEN_BUTTONS = {R.id.familyInfoButton, R.id.attendanceButton, R.id.balanceButton,
            R.id.paymentsButton, R.id.diaryButton, R.id.examsButton, R.id.notificationsButton, R.id.videosButton,
            R.id.settingsButton};
    public static final Class<?>[] SCREENS = {Family_Info_Activity.class, FamilyAttendanceActivity.class,
            FamilyBalanceActivity.class, PaymentHistoryActivity.class, DailyDiaryExtendedActivity.class,
            ExamActivity.class, NotificationParentsActivity.class, VideoChanelActivity.class, ResetPwdActivity.class};
    /**
     * The flag is static, so the singleton is set at most once per process. Picasso throws
     * IllegalStateException if a singleton is set a second time.
     */
    public static boolean picassoInstalled = false;

    public InterstitialAd ad;
    /** The action that waits for the ad to be shown; none while no ad is loaded. */
    public String pendingAction = "";
    public final int storagePermissionCode = 1;
    public SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed first, so a failure anywhere later in onCreate also reaches the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
        if (!picassoInstalled) {
            // The flag is set before the attempt, so a failed install is not tried again by a
            // later onCreate.
            picassoInstalled = true;
            // Every image that the screens load goes through OkHttpDownloader.
            try {
                Picasso.setSingletonInstance(new Picasso.Builder(getApplicationContext())
                        .downloader(new OkHttpDownloader(new OkHttpClient())).build());
            } catch (IllegalStateException restoredScreenFirst) {
                // A screen restored before this one has already built Picasso's default.
            }
        }
        sessionManager = new SessionManager(this);
        // After logout clears the preferences, getSessionData is empty, so a missing familyID
        // means no one is logged in. The return stops onCreate before the layout is set, so no
        // buttons get wired on a finishing screen.
        if (!sessionManager.getSessionData().containsKey("familyID")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ad = new InterstitialAd(this);
        // Every button shares this activity as its listener, and onClick tells them apart by view
        // id.
        for (int id : SCREEN_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.logoutButton).setOnClickListener(this);
        // The dialog only asks the user. Any grant is left to StoragePermissionListener when Allow
        // is pressed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("Storage")
                    .setMessage("Allow the app to save the kids' photos on this device.")
                    .setPositiveButton("Allow", new StoragePermissionListener(this))
                    .create()
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once finish() has been called, no refresh is posted for the closing dashboard.
        if (!isFinishing()) {
            IoThread.getHandler().post(new MainScreenRefresher(this));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.logoutButton) {
            // Logout starts login in a cleared task, and finish() also ends this activity
            // directly.
            LogoutHelper.logout(this);
            finish();
            return;
        }
        // Linear scan over the nine ids; at most one matches, so at most one screen starts. The
        // logout id never gets here because of the early return above.
        for (int i = 0; i < SCREEN_BUTTONS.length; i++) {
            if (SCREEN_BUTTONS[i] == view.getId()) {
                startActivity(new Intent(this, SCREENS[i]));
            }
        }
    }

    /** Shows the family of the saved session. */
    public void refresh() {
        // Keys missing from the session come back as null. The kid line joins two of them into one
        // string, so a missing one shows as the text null.
        HashMap<String, String> session = sessionManager.getSessionData();
        ((TextView) findViewById(R.id.familyName)).setText(session.get("fatherName"));
        ((TextView) findViewById(R.id.schoolName)).setText(session.get("schoolName"));
        ((TextView) findViewById(R.id.kidNames)).setText(session.get("studentNames") + "\n" + session.get("classes"));
    }
}
