package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.ResultListActivity;

public class ResultListErrorListener implements c.a.b.p.a_2 {
    public final ResultListActivity activity;
    public final ProgressDialog dialog;

    public ResultListErrorListener(ResultListActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(c.a.b.t error) {
        dialog.dismiss();
        activity.dialogHelper.showAlert(activity.context, "Results\' Listing", "Unable to load listing for Results...", false);
        error.printStackTrace();
    }
}
