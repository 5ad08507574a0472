package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.NotificationParentsActivity;

public class NotificationErrorListener implements c.a.b.p.a_2 {

    public final NotificationParentsActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Balance Listing", "Unable to load notification listing ...", false);
        error.printStackTrace();
    }

    public NotificationErrorListener(NotificationParentsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
