/*
 * Checks two helpers: FileBitmapTarget writes a loaded bitmap to its file as PNG, and IoThread
 * runs posted tasks on one named background thread behind a single shared handler.
 */
package com.gallefen.parentsportal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.ui.FileBitmapTarget;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.thread.IoThread;

@RunWith(RobolectricTestRunner.class)
public class FileBitmapTargetAndIoThreadTest {

    @Test
    public void fileBitmapTargetWritesThePng() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        new FileBitmapTarget(file).onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK);
        // Polls up to 500 times at 10 ms, about five seconds, until the file holds at least the 8
        // signature bytes, because the test doesn't assume the write is finished when
        // onBitmapLoaded returns.
        for (int i = 0; i < 500 && file.length() < 8; i++) {
            Thread.sleep(10);
        }
        byte[] head = new byte[8];
        try (InputStream in = new FileInputStream(file)) {
            assertEquals(8, in.read(head));
        }
        // The standard 8-byte PNG file signature; a match shows the bitmap was compressed as PNG.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head);
    }

    @Test
    public void ioThreadRunsPostedTasksOffTheMainThread() throws Exception {
        // A one-slot array lets the lambda hand its thread back to the test.
        Thread[] ranOn = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        IoThread.getHandler().post(() -> {
            ranOn[0] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("me.tatarka.support.io", ranOn[0].getName());
        assertNotSame(Looper.getMainLooper().getThread(), ranOn[0]);
        // Two calls return the same handler, so every task goes to the same thread.
        assertSame(IoThread.getHandler(), IoThread.getHandler());
    }
}
