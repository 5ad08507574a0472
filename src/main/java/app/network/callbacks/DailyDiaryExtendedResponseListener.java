/*
 * Handles the JSON reply for the extended daily diary screen. It dismisses the progress dialog,
 * reads the "result" array, and either shows the error text from its first element or rebuilds the
 * activity's itemList from the elements as DetailRecord objects. After the loop it creates a new
 * DiaryAdapter over that list and sets it on the activity's recyclerView, overwriting the
 * activity's adapter field.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import app.model.DetailRecord;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyDiaryExtendedResponseListener implements Response.Listener {

    public final DailyDiaryExtendedActivity activity;
    public final ProgressDialog dialog;

    public DailyDiaryExtendedResponseListener(DailyDiaryExtendedActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a JSONObject reply, which is what a JsonObjectRequest delivers.
        final JSONObject object = (JSONObject) response;
        // Dismissed before parsing, so the dialog closes even when the reply cannot be read.
        dialog.dismiss();
        try {
            // A missing "result" key, or an empty array (getJSONObject(0) throws), lands in the
            // outer catch: the trace is printed and the list and adapter stay as they were.
            JSONArray ja_u = object.getJSONArray("result");
            // Only the first element is checked for an "ERROR" key; when present, nothing else in
            // the array is read.
            if (ja_u.getJSONObject(0).has("ERROR")) {
                activity.alertHelper.showAlert(activity, "Error!", ja_u.getJSONObject(0).getString("ERROR"), false);
            } else {
                // Cleared so a repeat response replaces the earlier records instead of adding to
                // them.
                activity.itemList.clear();

                for (int i = 0; i < ja_u.length(); i++) {
                    // The per-element catch drops only the bad element; e.g. if element 2 of 5
                    // lacks "grNo", the list ends with 4 records.
                    try {
                        JSONObject jo_inside = ja_u.getJSONObject(i);
                        //Get Data from json
                        int familyDetailID = jo_inside.getInt("familyDetailID");

                        // Each getInt or getString throws JSONException when its key is missing,
                        // and getInt also when the value is not a number, which skips the record.
                        int familyID = jo_inside.getInt("familyID");
                        int studentDetailID = jo_inside.getInt("studentDetailID");

                        int studentID = jo_inside.getInt("studentID");
                        int registrationDetailID = jo_inside.getInt("registrationDetailID");

                        int registrationID = jo_inside.getInt("registrationID");
                        int rollNo = jo_inside.getInt("rollNo");
                        int classID = jo_inside.getInt("classID");

                        int secID = jo_inside.getInt("secID");
                        String grNo = jo_inside.getString("grNo");

                        String studentName = jo_inside.getString("studentName");
                        String shortName = jo_inside.getString("shortName");

                        String fatherName = jo_inside.getString("fatherName");
                        String guardian = jo_inside.getString("guardian");

                        String dob = jo_inside.getString("dob");
                        String gender = jo_inside.getString("gender");

                        String pob = jo_inside.getString("pob");
                        String birthCertificateNo = jo_inside.getString("birthCertificateNo");

                        String CNIC = jo_inside.getString("cnic");
                        String address = jo_inside.getString("address");

                        String phone = jo_inside.getString("phone");
                        String mobile1 = jo_inside.getString("mobile1");
                        String mobile2 = jo_inside.getString("mobile2");

                        String email = jo_inside.getString("email");
                        String fax = jo_inside.getString("fax");

                        String registrationStatus = jo_inside.getString("registrationStatus");

                        String classFullName = jo_inside.getString("classFullName");
                        String classShortName = jo_inside.getString("classShortName");

                        String secFullName = jo_inside.getString("secFullName");
                        String secShortName = jo_inside.getString("secShortName");

                        String imgStd = jo_inside.getString("imgStd");

                        // Values go by position, nine ints then 22 strings, so this order has to
                        // follow the DetailRecord constructor's parameters.
                        DetailRecord item = new DetailRecord(familyDetailID, familyID, studentDetailID, studentID, registrationDetailID, registrationID, rollNo, classID, secID, grNo, studentName, shortName, fatherName, guardian, dob, gender, pob, birthCertificateNo, CNIC, address, phone, mobile1, mobile2, email, fax, registrationStatus, classFullName, classShortName, secFullName, secShortName, imgStd);
                        activity.itemList.add(item);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //Finally set data
                activity.adapter = activity.new DiaryAdapter(activity.itemList, activity.context);
                // The adapter is built only after the loop, so the view gets the full parsed list
                // in one step.
                activity.recyclerView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
