/*
 * Volley error callback for payment history: dismisses the progress dialog, shows a fixed alert
 * titled "Balance Listing" on the activity's context, and prints the error's stack trace.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallefen.parentsportal.activities.PaymentHistoryActivity;

public class PaymentHistoryErrorListener implements Response.ErrorListener {

    public final PaymentHistoryActivity activity;
    public final ProgressDialog dialog;

    public PaymentHistoryErrorListener(PaymentHistoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed first so the spinner does not stay behind the alert.
        dialog.dismiss();
        activity.alertHelper.showAlert(activity.context, "Balance Listing", "Unable to load balnce listing for student...", false);
        error.printStackTrace();
    }
}
