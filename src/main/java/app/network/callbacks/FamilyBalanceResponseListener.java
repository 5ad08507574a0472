/*
 * Handles the family balance reply. It dismisses the progress dialog, stores the "result" array on
 * the activity, and shows the first element's "ERROR" text as a toast if it has one. Otherwise
 * each element becomes a BalanceItem appended to activity.itemList, and after the loop a new
 * BalanceAdapter over that list is set on the activity's recyclerView.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.FamilyBalanceActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyBalanceResponseListener implements Response.Listener {

    public final FamilyBalanceActivity activity;
    public final ProgressDialog dialog;

    public FamilyBalanceResponseListener(FamilyBalanceActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the reply being a JSONObject, as a JsonObjectRequest delivers.
        final JSONObject object = (JSONObject) response;
        dialog.dismiss();
        try {
            // Stored on the activity before the error check, so resultArray holds the latest reply
            // even when it is an error.
            activity.resultArray = object.getJSONArray("result");
            // An empty array makes getJSONObject(0) throw; the outer catch prints it and no
            // adapter is set.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                // Each element is parsed on its own; one that fails is dropped and the rest still
                // load, e.g. 3 valid elements out of 4 give 3 items.
                for (int i = 0; i < activity.resultArray.length(); i++) {
                    try {
                        JSONObject jo_inside = activity.resultArray.getJSONObject(i);
                        //Get Data from json
                        int familyID = Integer.parseInt(jo_inside.getString("familyID"));

                        // These ids and the balance arrive as strings; a value that is no whole
                        // number, such as an empty balance, skips this record like a missing field.
                        int studentID = Integer.parseInt(jo_inside.getString("studentID"));
                        int registrationID = Integer.parseInt(jo_inside.getString("registrationID"));
                        String studentName = jo_inside.getString("studentName");
                        String shortName = jo_inside.getString("shortName");

                        String fatherName = jo_inside.getString("fatherName");
                        String guardian = jo_inside.getString("guardian");

                        String phone = jo_inside.getString("phone");
                        String mobile1 = jo_inside.getString("mobile1");
                        String mobile2 = jo_inside.getString("mobile2");

                        String email = jo_inside.getString("email");
                        String fax = jo_inside.getString("fax");

                        String classShortName = jo_inside.getString("classShortName");
                        String secShortName = jo_inside.getString("secShortName");
                        // parseInt accepts a leading minus sign, so a "balance" of "-200" gives
                        // -200.
                        int balance = Integer.parseInt(jo_inside.getString("balance"));

                        String balanceDetail = jo_inside.getString("balanceDetail");
                        String feeDetail = jo_inside.getString("feeDetail");

                        String imgStd = jo_inside.getString("imgStd");

                        // Eighteen values are passed by position, so this order has to follow the
                        // BalanceItem constructor's parameters.
                        FamilyBalanceActivity.BalanceItem item = activity.new BalanceItem(familyID, studentID, registrationID, studentName, shortName, fatherName, guardian, phone, mobile1, mobile2, email, fax, classShortName,
                                secShortName, balance, balanceDetail, feeDetail, imgStd);
                        activity.itemList.add(item);


                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                //Finally set data
                activity.adapter = activity.new BalanceAdapter(activity.itemList, activity.context);
                // The adapter is set only after every element has been tried, so the view switches
                // to the whole list at once.
                activity.recyclerView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
