package com.gallefen.parentsportal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SessionManager;
import app.util.VolleyManager;

import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Runs stubs/school_server.py on a free port for one test, and points the app at it. */
public class StubServer {
    public final Process process;
    public final BufferedReader output;
    public final String url;

    public StubServer() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed so the stub can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", "stubs/school_server.py", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        output = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        // Blocks until the stub listens, so no request is sent early.
        output.readLine(); // printed once it listens
        url = "http://127.0.0.1:" + port + "/";
        // These statics outlive a test, so each new server resets them.
        SessionManager.centralServerUrl = url;
        SessionManager.schoolHost = null;
        if (VolleyManager.instance != null) {
            // The queue of an earlier test is stopped and dropped, so the app builds one for this
            // server.
            VolleyManager.instance.requestQueue.stop();
            VolleyManager.instance = null;
        }
    }

    /** The OTP that the stub printed in place of the SMS. */
    public String readOtp() throws Exception {
        String line = output.readLine();
        // The last word of the line; a line without a space is returned whole.
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    /** A saved session of the stub's family, as a login leaves it. */
    public void saveSession() {
        SessionManager.schoolHost = url;
        prefs().edit().putString("familyID", "1").putString("email", "imran@example.com")
                .putString("password", "parent123").putString("host", url)
                .putString("fatherName", "Imran Ahmed").putString("schoolName", "Nursing Horizon School").commit();
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("KCSMobiParents", 0);
    }

    /** Runs the main looper until the condition holds, as replies arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms looper time plus 10 ms sleep: at least 10 s of waiting before
        // failing.
        for (int i = 0; i < 1000; i++) {
            // The clock moves too, for the delayed messages of background loopers such as Picasso's.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The kid's photo, once the app has saved it under external storage. */
    public static File savedPhoto(int studentID) throws InterruptedException {
        File photo = new File(Environment.getExternalStorageDirectory(), "parentPortal/student" + studentID + ".jpg");
        waitFor(() -> photo.length() > 0);
        return photo;
    }

    /**
     * The titles of a list's rows, once its adapter is set and laid out, and the rows' photos have
     * loaded: their loads end in this test, and save no file in the next one.
     */
    public static List<String> titles(RecyclerView list) throws InterruptedException {
        // Child count equals item count only once every row is laid out, so this suits lists that
        // fit the screen.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View progress = list.getChildAt(i).findViewById(R.id.progress);
            waitFor(() -> progress == null || progress.getVisibility() == View.GONE);
        }
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** The details line of a list's row. */
    public static String details(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.details)).getText().toString();
    }

    /** Stops the server, so that requests to it fail. */
    public void stop() throws InterruptedException {
        process.destroy();
        // Waits for the exit, so the port is closed when the next step runs.
        process.waitFor();
    }
}
