/*
 * Creates one Volley request queue lazily and hands that same instance to every caller of
 * getInstance.
 */
package app.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public class VolleyManager {

    public static VolleyManager instance;
    public final RequestQueue requestQueue;

    public VolleyManager(Context context) {
        // The queue is built on the application context, so it does not hold the activity that
        // first asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * This method is synchronized so that two first calls at once cannot build two queues.
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }
}
