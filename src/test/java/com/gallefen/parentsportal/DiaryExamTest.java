/*
 * Robolectric tests that walk from the kids' lists into the diary and the exam results, check the
 * notices, and check both kinds of failure. Each runs against a fresh StubServer with a saved
 * session. Each screen is built and set up, and titles and details read its RecyclerView rows. A
 * tapped row's intent is taken with SignInTest.nextStarted and used to build the next screen.
 */
package com.gallefen.parentsportal;

import static com.gallefen.parentsportal.StubServer.details;
import static com.gallefen.parentsportal.StubServer.savedPhoto;
import static com.gallefen.parentsportal.StubServer.titles;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.gallefen.parentsportal.activities.DailyDiaryActivity;
import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;
import com.gallefen.parentsportal.activities.ExamActivity;
import com.gallefen.parentsportal.activities.NotificationParentsActivity;
import com.gallefen.parentsportal.activities.ResultListActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiaryExamTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        // Saved before any screen is built, since the screens build their requests from the
        // session's family parameters.
        server.saveSession();
    }

    @After
    public void stopServer() throws Exception {
        // Stopped after each test, so every test starts its own server.
        server.stop();
    }

    @Test
    public void kidsListLeadsToTheKidsDiary() throws Exception {
        DailyDiaryExtendedActivity kids = Robolectric.buildActivity(DailyDiaryExtendedActivity.class).setup().get();
        assertEquals(Arrays.asList("Ayesha Imran", "Bilal Imran"), titles(kids.recyclerView));
        savedPhoto(12).delete(); // saved by the kids' list; the diary saves it again
        // The second row is Bilal, whose student ID is 12, as the next check shows.
        kids.recyclerView.getChildAt(1).performClick();
        Intent diaryIntent = SignInTest.nextStarted(kids, DailyDiaryActivity.class);
        assertEquals(12, diaryIntent.getIntExtra("studentID", 0));

        DailyDiaryActivity diary = Robolectric.buildActivity(DailyDiaryActivity.class, diaryIntent).setup().get();
        assertEquals(Arrays.asList("2026-12-11  Bilal"), titles(diary.recyclerView));
        assertEquals("Colour the fruit on page 6.\n\nحروف تہجی لکھیں۔\n", details(diary.recyclerView, 0));
        // Looked up again after the deletion above, so it finds the file the diary wrote.
        savedPhoto(12);
    }

    @Test
    public void examsLeadToTheKidsResults() throws Exception {
        ExamActivity exams = Robolectric.buildActivity(ExamActivity.class).setup().get();
        assertEquals(Arrays.asList("Ayesha Imran", "Bilal Imran"), titles(exams.studentListView));
        savedPhoto(12);
        exams.studentListView.getChildAt(0).performClick();
        Intent resultsIntent = SignInTest.nextStarted(exams, ResultListActivity.class);

        ResultListActivity results = Robolectric.buildActivity(ResultListActivity.class, resultsIntent).setup().get();
        assertEquals(Arrays.asList("First Term (2026-27)", "Mid Term (2026-27)"), titles(results.resultListView));
        // 431.0 of 500 is 86.2%, shown as the adapter formats it; the rank text 2 of 3 comes from
        // the reply.
        assertEquals("Marks: 431.0 / 500 (86.2%)\nGrade A, rank 2 of 3: Pass", details(results.resultListView, 0));
    }

    @Test
    public void notificationsShowInTheirLanguage() throws Exception {
        NotificationParentsActivity screen = Robolectric.buildActivity(NotificationParentsActivity.class).setup().get();
        assertEquals(Arrays.asList("2026-12-01  Winter vacation", "2026-12-08  والدین کی میٹنگ"),
                titles(screen.recyclerView));
        assertEquals("ہفتہ 13 دسمبر کو صبح 9 بجے۔\nپرنسپل", details(screen.recyclerView, 1));
    }

    @Test
    public void anErrorReplyAlertsTheServersText() throws Exception {
        // Student 99 makes the stub answer with an error reply instead of results.
        Intent intent = new Intent().putExtra("studentID", 99);
        Robolectric.buildActivity(ResultListActivity.class, intent).setup();
        assertEquals("No records found", ((TextView) SignInTest.latestAlert("Error!")
                .findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aFailedRequestAlerts() throws Exception {
        // With the server down the request gets no reply at all, and the screen's alert is titled
        // Kids Listing.
        server.stop();
        Robolectric.buildActivity(ExamActivity.class).setup();
        SignInTest.latestAlert("Kids Listing");
    }
}
