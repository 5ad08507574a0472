/*
 * Handles the family info reply. It dismisses the progress dialog, keeps the "result" array on the
 * activity, and shows the first element's "ERROR" text as a toast when that key exists. Otherwise
 * each element becomes a StudentItem added to activity.itemList, and a new FamilyAdapter over the
 * list is then set on the activity's recyclerView. Every field is read as a string, so nothing is
 * parsed to numbers here.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.Family_Info_Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyInfoResponseListener implements Response.Listener {

    public final Family_Info_Activity activity;
    public final ProgressDialog dialog;

    public FamilyInfoResponseListener(Family_Info_Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a JSONObject reply, which is what a JsonObjectRequest produces.
        final JSONObject object = (JSONObject) response;
        // Dismissed before any parsing, so the dialog closes even if the reply turns out to be
        // unreadable.
        dialog.dismiss();
        try {
            // Kept on the activity before the error check, so resultArray reflects the latest
            // reply either way.
            activity.resultArray = object.getJSONArray("result");
            // Only element 0 is examined for "ERROR"; an empty array throws here and falls to the
            // outer catch, leaving the adapter unset.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < activity.resultArray.length(); i++) {
                    // A failure in one element drops only that element; with 5 elements and one
                    // missing "dob", 4 items are added.
                    try {
                        JSONObject jo_inside = activity.resultArray.getJSONObject(i);
                        //Get Data from json
                        String studentID = jo_inside.getString("studentID");

                        // getString also returns numeric JSON values as text, so an id sent as 12
                        // or as "12" reads the same; a missing key throws.
                        String familyID = jo_inside.getString("familyID");
                        String studentName = jo_inside.getString("studentName");

                        String shortName = jo_inside.getString("shortName");
                        String fatherName = jo_inside.getString("fatherName");

                        String guardian = jo_inside.getString("guardian");
                        String dob = jo_inside.getString("dob");

                        String gender = jo_inside.getString("gender");
                        String pob = jo_inside.getString("pob");

                        String birthCertificateNo = jo_inside.getString("birthCertificateNo");
                        String cnic = jo_inside.getString("cnic");

                        String address = jo_inside.getString("address");
                        String phone = jo_inside.getString("phone");

                        String mobile1 = jo_inside.getString("mobile1");
                        String mobile2 = jo_inside.getString("mobile2");

                        String email = jo_inside.getString("email");
                        String fax = jo_inside.getString("fax");

                        String status = jo_inside.getString("status");
                        String registrationID = jo_inside.getString("registrationID");

                        String grNo = jo_inside.getString("grNo");
                        String rollNo = jo_inside.getString("rollNo");

                        String registrationStatus = jo_inside.getString("registrationStatus");
                        String classID = jo_inside.getString("classID");

                        String secID = jo_inside.getString("secID");
                        String classFullName = jo_inside.getString("classFullName");

                        String classShortName = jo_inside.getString("classShortName");
                        String secFullName = jo_inside.getString("secFullName");

                        String secShortName = jo_inside.getString("secShortName");
                        String imgStd = jo_inside.getString("imgStd");

                        // Twenty-nine strings are passed by position; swapping two would still
                        // compile but fill the wrong fields, so the order must follow the
                        // StudentItem constructor.
                        Family_Info_Activity.StudentItem item = activity.new StudentItem(studentID, familyID, studentName, shortName, fatherName,
                                guardian, dob, gender, pob, birthCertificateNo, cnic, address, phone, mobile1, mobile2, email,
                                fax, status, registrationID, grNo, rollNo, registrationStatus, classID, secID, classFullName,
                                classShortName, secFullName, secShortName, imgStd);
                        activity.itemList.add(item);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //Finally set data
                activity.adapter = activity.new FamilyAdapter(activity.itemList, activity.context);
                // Set once after the loop, so the list shows every parsed item in one update.
                activity.recyclerView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
