package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.VideoChanelActivity;

public class VideoListErrorListener implements c.a.b.p.a_2 {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Video's Listing", "Unable to load listing for videos...", false);
        error.printStackTrace();
    }

    public VideoListErrorListener(VideoChanelActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
