/*
 * Robolectric tests for the family screens (info, attendance, balance and payment history), each
 * built against a fresh StubServer with a saved session. Most read the rows through titles and
 * details and check the student photo file through savedPhoto. One feeds rows straight to the
 * balance listener, and two check the error reply and the failed request.
 */
package com.gallefen.parentsportal;

import static com.gallefen.parentsportal.StubServer.details;
import static com.gallefen.parentsportal.StubServer.savedPhoto;
import static com.gallefen.parentsportal.StubServer.titles;
import static com.gallefen.parentsportal.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import app.network.callbacks.FamilyBalanceResponseListener;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;
import com.gallefen.parentsportal.activities.FamilyBalanceActivity;
import com.gallefen.parentsportal.activities.Family_Info_Activity;
import com.gallefen.parentsportal.activities.PaymentHistoryActivity;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyScreensTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.saveSession();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void familyInfoListsTheKidsAndSavesTheirPhotos() throws Exception {
        Family_Info_Activity screen = Robolectric.buildActivity(Family_Info_Activity.class).setup().get();
        assertEquals(Arrays.asList("Ayesha Imran", "Bilal Imran"), titles(screen.recyclerView));
        assertTrue(details(screen.recyclerView, 0).startsWith("Class Class Three - Section A\nGR No. GR-2011"));

        savedPhoto(11);

        // Tapping the row's check box must mark the matching item as checked.
        screen.recyclerView.getChildAt(0).findViewById(R.id.check).performClick();
        assertTrue(screen.itemList.get(0).checked);
    }

    @Test
    public void attendanceShowsEachKidsFigures() throws Exception {
        FamilyAttendanceActivity screen = Robolectric.buildActivity(FamilyAttendanceActivity.class).setup().get();
        assertEquals(Arrays.asList("Ayesha Imran", "Bilal Imran"), titles(screen.recyclerView));
        // The counts 2 of 3 days this month and 3 of 4 this session come from the stub's
        // attendance reply, laid out by the screen.
        assertEquals("Class III - A\nToday: Present (2026-12-11)\nThis month: 2 of 3 days present"
                + "\nThis session: 3 of 4 days present", details(screen.recyclerView, 0));
        savedPhoto(12);
    }

    @Test
    public void balanceShowsWhatEachKidOwes() throws Exception {
        FamilyBalanceActivity screen = Robolectric.buildActivity(FamilyBalanceActivity.class).setup().get();
        assertEquals(Arrays.asList("Ayesha Imran", "Bilal Imran"), titles(screen.recyclerView));
        assertTrue(details(screen.recyclerView, 1).startsWith("Class I - B\nBalance: Rs. 1500\n"));
        savedPhoto(12);
    }

    @Test
    public void aKidWithAnEmptyBalanceIsSkippedAndTheOthersShow() throws Exception {
        FamilyBalanceActivity screen = Robolectric.buildActivity(FamilyBalanceActivity.class).setup().get();
        // Called for its wait on the first load; the checks below count on that load having left
        // two items.
        titles(screen.recyclerView);
        // Blanks the balance of the first stored row in place and reuses the second row as it is.
        JSONArray rows = new JSONArray().put(screen.resultArray.getJSONObject(0).put("balance", ""))
                .put(screen.resultArray.getJSONObject(1));
        // Called directly with a reply of the form {result: rows}, with a throwaway dialog for the
        // listener to take.
        new FamilyBalanceResponseListener(screen, ProgressDialog.show(screen, "", ""))
                .onResponse(new JSONObject().put("result", rows));
        // Two items from the first load, none for the row with the empty balance and one for
        // Bilal's row make 3, with Bilal last.
        assertEquals(3, screen.itemList.size());
        assertEquals("Bilal Imran", screen.itemList.get(2).studentName);
    }

    @Test
    public void paymentHistoryListsThePaidFees() throws Exception {
        PaymentHistoryActivity screen = Robolectric.buildActivity(PaymentHistoryActivity.class).setup().get();
        assertEquals(Arrays.asList("Tuition fee November 2026", "Tuition fee November 2026",
                "Tuition fee December 2026"), titles(screen.recyclerView));
        // The third row, index 2, is the December fee.
        assertEquals("Fee: Rs. 4000 (section fee Rs. 4000)\nReceived: Rs. 2500 on 2026-12-05\nReceipt No. R-3390",
                details(screen.recyclerView, 2));
    }

    @Test
    public void anErrorReplyIsToasted() throws Exception {
        // Family 99 makes the stub reply with an error instead of balances.
        StubServer.prefs().edit().putString("familyID", "99").commit();
        FamilyBalanceActivity screen = Robolectric.buildActivity(FamilyBalanceActivity.class).setup().get();
        waitFor(() -> "No records found".equals(ShadowToast.getTextOfLatestToast()));
        // No adapter means the error reply left the list unset.
        assertEquals(null, screen.recyclerView.getAdapter());
    }

    @Test
    public void aFailedRequestAlerts() throws Exception {
        server.stop();
        // With the server stopped the request gets no reply, and the alert shown is titled
        // Student's Listing.
        Robolectric.buildActivity(FamilyAttendanceActivity.class).setup();
        SignInTest.latestAlert("Student's Listing");
    }
}
