/*
 * Checks that the downloader turns Picasso's network-policy bits into a Cache-Control request
 * header, treats any status of 300 or more as an error, and hands over the body along with its
 * length. Each test loads one fixed image path from a MockWebServer, which is shut down after
 * every test. cacheControlSentFor enqueues one reply, loads it, closes the body and then reads the
 * header that the server recorded.
 */
package com.gallefen.parentsportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.net.Uri;

import app.image.download.OkHttpDownloader;

import com.squareup.picasso.Downloader;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OkHttpDownloaderTest {
    // Picasso's NetworkPolicy flags, whose index is not public
    static final int NO_CACHE = 1;
    static final int NO_STORE = 2;
    /**
     * With this bit the client may answer only from its own cache, so the request never reaches
     * the server.
     */
    static final int OFFLINE = 4;

    MockWebServer server = new MockWebServer();
    /**
     * The client is built with no cache, which is why an OFFLINE load has nothing to answer from.
     */
    OkHttpDownloader downloader = new OkHttpDownloader(new OkHttpClient());

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    Downloader.Response load(int networkPolicy) throws Exception {
        return downloader.load(Uri.parse(server.url("/images/ayesha.png").toString()), networkPolicy);
    }

    String cacheControlSentFor(int networkPolicy) throws Exception {
        server.enqueue(new MockResponse().setBody("x"));
        // The body is closed before the next call, so each call finishes its exchange before
        // another reply is queued.
        load(networkPolicy).getInputStream().close();
        // takeRequest hands out requests in arrival order, so each call reads the request it just
        // caused; getHeader gives null when the header is absent, as with policy 0.
        return server.takeRequest().getHeader("Cache-Control");
    }

    @Test
    public void networkPolicyBecomesCacheControl() throws Exception {
        assertNull(cacheControlSentFor(0));
        assertEquals("no-cache", cacheControlSentFor(NO_CACHE));
        assertEquals("no-store", cacheControlSentFor(NO_STORE));
        assertEquals("no-cache, no-store",
                cacheControlSentFor(NO_CACHE | NO_STORE));
        // Offline only: the client may answer from its cache alone, and it has none.
        try {
            load(OFFLINE);
            fail();
        } catch (Downloader.ResponseException offline) {
            assertEquals("504 Unsatisfiable Request (only-if-cached)", offline.getMessage());
        }
        // Four requests arrived: policies 0, NO_CACHE, NO_STORE and both together; the OFFLINE
        // load added none.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void aStatusOf300OrMoreIsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(300).setBody("moved"));
        try {
            load(0);
            fail();
        } catch (Downloader.ResponseException error) {
            // The message is the status code followed by the reason phrase of the reply.
            assertEquals("300 Redirection", error.getMessage());
        }
    }

    @Test
    public void theBodyArrives() throws Exception {
        server.enqueue(new MockResponse().setBody("png-bytes"));
        Downloader.Response response = load(0);
        // 9 is the byte length of "png-bytes", so the length comes from the reply and not from
        // reading the stream.
        assertEquals(9, response.getContentLength());
        try (InputStream body = response.getInputStream()) {
            assertEquals("png-bytes", new String(body.readAllBytes(), "UTF-8"));
        }
    }
}
