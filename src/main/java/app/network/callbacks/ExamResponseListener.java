/*
 * Handles the JSON reply of a Volley request by turning each object of its "result" array into a
 * DetailRecord and showing the list in the exam activity. The progress dialog is closed first. An
 * "ERROR" key in the first element ends processing with an alert. Otherwise the activity's
 * studentList is rebuilt from scratch and a new ExamAdapter is bound to its list view. The
 * listener reads and writes the activity's studentList, studentAdapter and studentListView
 * directly, so it shares that state with the activity.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import app.model.DetailRecord;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.ExamActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamResponseListener implements Response.Listener {

    public final ExamActivity activity;
    public final ProgressDialog dialog;

    public ExamResponseListener(ExamActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        // Volley passes the reply as Object, and the cast assumes the request was a JSON-object
        // request; any other type throws a ClassCastException out of the listener.
        final JSONObject resp = (JSONObject) response;

        // The dialog is dismissed before parsing, so it closes even when the reply carries an
        // error or cannot be parsed.
        dialog.dismiss();

        try {
            JSONArray jsonArray = resp.getJSONArray("result");
            // The server reports failure as an array whose first object holds an ERROR message. An
            // empty array makes getJSONObject(0) throw, and the outer catch only logs that,
            // leaving the previous list and adapter in place.
            if (jsonArray.getJSONObject(0).has("ERROR")) {
                activity.dialogHelper.showAlert(activity,"Error!", jsonArray.getJSONObject(0).getString("ERROR"), false);
                return;
            }

            // The list is cleared first, so a repeated reply replaces the earlier entries instead
            // of appending duplicates.
            activity.studentList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is parsed on its own, so a missing or mistyped key skips only that
                // student. For example, a reply of three objects where the second lacks rollNo
                // yields a list of two.
                try {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    int familyDetailID = obj.getInt("familyDetailID");
                    int familyID = obj.getInt("familyID");
                    int studentDetailID = obj.getInt("studentDetailID");
                    int studentID = obj.getInt("studentID");
                    int registrationDetailID = obj.getInt("registrationDetailID");
                    int registrationID = obj.getInt("registrationID");
                    int rollNo = obj.getInt("rollNo");
                    int classID = obj.getInt("classID");
                    int secID = obj.getInt("secID");
                    String grNo = obj.getString("grNo");
                    String studentName = obj.getString("studentName");
                    String shortName = obj.getString("shortName");
                    String fatherName = obj.getString("fatherName");
                    String guardian = obj.getString("guardian");
                    String dob = obj.getString("dob");
                    String gender = obj.getString("gender");
                    String pob = obj.getString("pob");
                    String birthCertificateNo = obj.getString("birthCertificateNo");
                    String cnic = obj.getString("cnic");
                    String address = obj.getString("address");
                    String phone = obj.getString("phone");
                    String mobile1 = obj.getString("mobile1");
                    String mobile2 = obj.getString("mobile2");
                    String email = obj.getString("email");
                    String fax = obj.getString("fax");
                    String registrationStatus = obj.getString("registrationStatus");
                    String classFullName = obj.getString("classFullName");
                    String classShortName = obj.getString("classShortName");
                    String secFullName = obj.getString("secFullName");
                    String secShortName = obj.getString("secShortName");
                    String imgStd = obj.getString("imgStd");

                    DetailRecord records = new DetailRecord(familyDetailID, familyID, studentDetailID, studentID, registrationDetailID, registrationID,
                            rollNo, classID, secID, grNo, studentName, shortName, fatherName, guardian, dob,
                            gender, pob, birthCertificateNo, cnic, address, phone, mobile1, mobile2, email,
                            fax, registrationStatus, classFullName, classShortName, secFullName, secShortName, imgStd);
                    activity.studentList.add(records);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A new inner-class adapter is built over the same list on each reply, rather than
            // notifying the existing one.
            activity.studentAdapter = activity.new ExamAdapter(activity.studentList, activity.context);
            activity.studentListView.setAdapter(activity.studentAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
