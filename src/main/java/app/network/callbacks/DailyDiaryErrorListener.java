/*
 * Volley error callback for the daily diary load: it closes the progress dialog, shows a fixed
 * alert on the activity's context, and prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.DailyDiaryActivity;

public class DailyDiaryErrorListener implements Response.ErrorListener {

    public final DailyDiaryActivity activity;
    public final ProgressDialog dialog;


    public DailyDiaryErrorListener(DailyDiaryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so the spinner does not stay on screen behind the alert.
        dialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Daily Diary", "Unable to load Daily Diary...", false);
        error.printStackTrace();
    }
}
