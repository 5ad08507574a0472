package app.network.callbacks;

import android.app.ProgressDialog;

import com.gallefen.parentsportal.activities.VideoChanelActivity;

public class SubCategoryErrorListener implements c.a.b.p.a_2 {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void a(c.a.b.t error) {
        progressDialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "SubCategor's Listing", "Unable to load subcategories for selected Category...", false);
        error.printStackTrace();
    }

    public SubCategoryErrorListener(VideoChanelActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
