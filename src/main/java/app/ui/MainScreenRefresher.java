package app.ui;

import com.gallefen.parentsportal.MainActivity;

/**
 * Moves the main screen refresh onto the UI thread
 */
public class MainScreenRefresher implements Runnable {
    public final MainActivity mainActivity;

    public MainScreenRefresher(MainActivity context) {
        mainActivity = context;
    }

    /**
     * This may be called from any thread, so all view work is posted to the UI thread.
     */
    @Override
    public void run() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When ad reports true from isLoaded(), the pending action is cleared before ad.show() runs.
                // The refresh below runs either way.
                if (mainActivity.ad != null && mainActivity.ad.isLoaded()) {
                    mainActivity.pendingAction = "";
                    mainActivity.ad.show();

                }

                //Post updating view with latest task
                mainActivity.refresh();

            }
        });
    }
}
