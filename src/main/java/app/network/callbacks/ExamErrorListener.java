/*
 * Volley error callback for the exam screen: on a failed request it closes the waiting dialog,
 * shows a listing alert through the activity's dialogHelper using the activity's context field,
 * and prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.ExamActivity;

/**
 * Error Listener for Exam Activity
 * Dismissing progress dialog
 */
public class ExamErrorListener implements Response.ErrorListener {

    public final ExamActivity activity;
    public final ProgressDialog progressDialog;

    public ExamErrorListener(ExamActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;
    }

    /*
     * Catching error response
     * */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        // The alert is shown before the trace is printed.
        activity.dialogHelper.showAlert(activity.context, "Kids Listing", "Unable to load listing for Kids...", false);
        error.printStackTrace();
    }
}
