/*
 * Tests the video channel screen's chained choices against a StubServer that has a saved session.
 * The subcategory spinner fills first, then the playlist spinner for the first subcategory, then
 * the video rows for the first playlist. Choosing another playlist reloads the rows, and clicking
 * a row opens a VIEW intent on that video's URL. A subcategory without playlists toasts and leaves
 * no playlist selected.
 */
package com.gallefen.parentsportal;

import static com.gallefen.parentsportal.StubServer.titles;
import static com.gallefen.parentsportal.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.gallefen.parentsportal.activities.VideoChanelActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        // The screen needs a saved session and school host before it can make its requests.
        server.saveSession();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Waits only for an adapter to be set, then returns each item's toString in adapter order.
     */
    static List<String> items(Spinner spinner) throws InterruptedException {
        waitFor(() -> spinner.getAdapter() != null);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    @Test
    public void subcategoryThenPlaylistThenVideos() throws Exception {
        VideoChanelActivity channel = Robolectric.buildActivity(VideoChanelActivity.class).setup().get();
        assertEquals(Arrays.asList("Science", "Mathematics", "Art"), items(channel.subCategorySpinner));
        assertEquals(Arrays.asList("Plants", "Weather"), items(channel.playlistSpinner));
        assertEquals(Arrays.asList("How seeds grow", "Leaves and light"), titles(channel.recyclerView));

        // The second argument turns off animation; the selection listener's reload is driven by
        // the waits below.
        channel.playlistSpinner.setSelection(1, false);
        // Waiting for the new list first matters, because the old two rows still match their
        // adapter's count and titles would return them.
        waitFor(() -> channel.videos.size() == 1);
        assertEquals(Arrays.asList("Clouds and rain"), titles(channel.recyclerView));
        channel.recyclerView.getChildAt(0).performClick();
        // The click is checked with no wait, so the viewer's intent must already be queued.
        Intent open = shadowOf(channel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The video's link is the server url followed by "videos/weather-1".
        assertEquals(server.url + "videos/weather-1", open.getDataString());
    }

    @Test
    public void aSubcategoryWithoutPlaylistsIsToastedAndLeavesNoPlaylistToChoose() throws Exception {
        VideoChanelActivity channel = Robolectric.buildActivity(VideoChanelActivity.class).setup().get();
        // Both spinners are filled before the change, so the first load is over before another
        // subcategory is chosen.
        items(channel.subCategorySpinner);
        items(channel.playlistSpinner);
        // Index 2 is "Art", the third subcategory.
        channel.subCategorySpinner.setSelection(2, false);
        waitFor(() -> "No records found".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is selected, so the playlist spinner is left with no items to choose.
        assertNull(channel.playlistSpinner.getSelectedItem());
    }
}
