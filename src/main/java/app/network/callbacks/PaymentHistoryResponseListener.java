/*
 * Handles the payment history reply. It dismisses the progress dialog, stores the "result" array
 * on the activity, and shows the first element's "ERROR" text as a toast if present. Otherwise
 * each element becomes a PaymentItem of nine strings appended to activity.itemList, and a new
 * PaymentAdapter over the list is then set on the activity's recyclerView.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.PaymentHistoryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryResponseListener implements Response.Listener {

    public final PaymentHistoryActivity activity;
    public final ProgressDialog dialog;

    public PaymentHistoryResponseListener(PaymentHistoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject object = (JSONObject) response;
        dialog.dismiss();
        try {
            activity.resultArray = object.getJSONArray("result");
            // Only element 0 is checked for "ERROR"; an empty array throws here, the outer catch
            // prints it, and no adapter is set.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < activity.resultArray.length(); i++) {
                    // The per-element catch skips an element that lacks any of the nine keys, and
                    // the loop goes on to the next one.
                    try {
                        JSONObject jo_inside = activity.resultArray.getJSONObject(i);
                        //Get Data from json
                        String familyID = jo_inside.getString("familyID");
                        String registrationID = jo_inside.getString("registrationID");
                        String feeDetailID = jo_inside.getString("feeDetailID");
                        String particulars = jo_inside.getString("particulars");
                        String actualSecFee = jo_inside.getString("actualSecFee");
                        String studentFee = jo_inside.getString("studentFee");
                        String receivedFee = jo_inside.getString("receivedFee");
                        String receiptID = jo_inside.getString("receiptID");
                        String receivedValueDate = jo_inside.getString("receivedValueDate");

                        // Arguments go by position, so this order must follow the PaymentItem
                        // constructor.
                        PaymentHistoryActivity.PaymentItem item = activity.new PaymentItem(familyID, registrationID, feeDetailID, particulars, actualSecFee, studentFee, receivedFee, receiptID, receivedValueDate);
                        activity.itemList.add(item);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //Finally set data
                activity.adapter = activity.new PaymentAdapter(activity.itemList, activity.context);
                // Set after the loop so the list appears complete in a single update.
                activity.recyclerView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
