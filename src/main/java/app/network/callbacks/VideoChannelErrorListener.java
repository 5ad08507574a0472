package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.VideoChanelActivity;

/**
 * Error Listener for Video Channel Activity
 * Dismissing progress dialog
 */
public class VideoChannelErrorListener implements c.a.b.p.a_2 {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    public VideoChannelErrorListener(VideoChanelActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;

    }

    /*
     * Catching error response
     * */
    @Override
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.dialogHelper.showAlert(activity.context, "Play List", "Unable to load Play list for selected Subcategory...", false);

        error.printStackTrace();
    }
}
