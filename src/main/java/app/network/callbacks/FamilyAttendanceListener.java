/*
 * Builds the attendance screen's student list from the Volley reply. It closes the progress dialog
 * and stores the "result" array on the activity. If element 0 has ERROR, it shows that message as
 * a toast. Otherwise each element becomes a Student in activity.students, and a fresh
 * StudentAdapter is attached to the recycler view.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyAttendanceListener implements Response.Listener {

    /**
     * Provides the context, resultArray, students list, adapter slot and recycler view that this
     * handler fills.
     */
    public final FamilyAttendanceActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        // Dismissed before any parsing, so a malformed reply still closes the spinner.
        progressDialog.dismiss();
        try {
            // A reply without "result" throws JSONException, caught at the end, and leaves the
            // list untouched.
            activity.resultArray = jsonObj.getJSONArray("result");

            // Element 0 alone decides error versus data; an empty array throws and nothing is
            // displayed.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < activity.resultArray.length(); i++) {
                    // A per-element try lets one student with a missing field be skipped without
                    // dropping the others.
                    try {
                        JSONObject c = activity.resultArray.getJSONObject(i);
                        // familyID, studentID and registrationID come as strings and are parsed to
                        // int, e.g. "305" becomes 305; the other fields stay strings.
                        FamilyAttendanceActivity.Student student = activity.new Student(
                                Integer.parseInt(c.getString("familyID")),
                                Integer.parseInt(c.getString("studentID")),
                                Integer.parseInt(c.getString("registrationID")),
                                c.getString("studentName"),
                                c.getString("shortName"),
                                c.getString("fatherName"),
                                c.getString("guardian"),
                                c.getString("phone"),
                                c.getString("mobile1"),
                                c.getString("mobile2"),
                                c.getString("email"),
                                c.getString("fax"),
                                c.getString("classShortName"),
                                c.getString("secShortName"),
                                c.getString("todayStatus"),
                                c.getString("monthlyStatus"),
                                c.getString("sessionStatus"),
                                c.getString("imgStd")
                        );
                        // Appended without clearing first, so repeated replies accumulate in the
                        // same list.
                        activity.students.add(student);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A new adapter over the full list replaces any previous one on each successful
                // reply.
                activity.adapter = activity.new StudentAdapter(activity.students, activity.context);
                activity.recyclerView.setAdapter(activity.adapter);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FamilyAttendanceListener(FamilyAttendanceActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
