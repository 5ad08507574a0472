package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.ExamActivity;

/**
 * Error Listener for Exam Activity
 * Dismissing progress dialog
 */
public class ExamErrorListener implements c.a.b.p.a_2 {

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
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.dialogHelper.showAlert(activity.context, "Kids Listing", "Unable to load listing for Kids...", false);
        error.printStackTrace();
    }
}
