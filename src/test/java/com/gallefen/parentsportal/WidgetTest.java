/*
 * Checks the home-screen widget end to end: creating a widget for MobiWidgetProvider starts
 * SensorService, which fetches figures from a StubServer and pushes them into the widget's views.
 * The ProviderUpdates shadow routes updates addressed to a provider onto each of its widget ids,
 * so those figures reach a view that the test can read. The test then checks the balance,
 * collection, attendance and SMS texts and the session's cached flag. Finally it destroys the
 * service and expects the service's worker thread to end.
 */
package com.gallefen.parentsportal;

import static com.gallefen.parentsportal.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.util.SessionManager;

import com.gallefen.parentsportal.nursing_horizon_karachi.R;
import com.gallefen.parentsportal.utils.SensorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.ProviderUpdates.class)
public class WidgetTest {
    StubServer server;

    /** Robolectric updates widgets by id only; a provider's update goes to each of its widgets here. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds gives the ids created for this provider, and every one of them gets
            // the same views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    static String text(int widget, int id) {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // getViewFor gives the view that Robolectric built from the widget's latest RemoteViews.
        View view = shadowOf(manager).getViewFor(widget);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theWidgetShowsTheFiguresThatTheServerComputed() throws Exception {
        server.saveSession();
        SessionManager.schoolHost = null; // as after a restart: the saved session brings the host back
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Creating the widget runs the provider's update, which starts the service intent read
        // below.
        int widget = shadowOf(manager).createWidget(MobiWidgetProvider.class, R.layout.mobi_widget);
        // Robolectric records started services without running them, so the test builds and runs
        // the service itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SensorService.class.getName(), start.getComponent().getClassName());

        // Only create() runs; the work is started by the direct onHandleIntent call below rather
        // than through onStartCommand.
        ServiceController<SensorService> controller = Robolectric.buildService(SensorService.class, start).create();
        SensorService service = controller.get();
        service.onHandleIntent(start);
        // The balance is awaited first; the other figures are then read at once, as they are
        // expected in the same update.
        waitFor(() -> text(widget, R.id.tvBalance).equals("6000"));
        assertEquals("11000", text(widget, R.id.tvCollection));
        assertEquals("62%", text(widget, R.id.tvAttendance));
        assertEquals("0", text(widget, R.id.tvSMS));
        assertTrue(service.sessionInfo.cachedFlag);

        // IntentService keeps its worker's looper in the private mServiceLooper field, from which
        // the worker thread is taken.
        Thread worker = ReflectionHelpers.<Looper>getField(service, "mServiceLooper").getThread();
        controller.destroy();
        // Waits at most 5000 ms for the worker to finish after the service is destroyed.
        worker.join(5000);
        assertFalse("the service's worker thread ends with it", worker.isAlive());
    }
}
