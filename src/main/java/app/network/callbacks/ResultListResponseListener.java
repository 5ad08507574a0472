/*
 * Parses the "result" array of a results-listing reply into ProfileRecord objects, one for each
 * exam entry, and binds them to the activity's list view through a new ResultAdapter. The progress
 * dialog is closed first. An ERROR key in the first element shows the server's message in an alert
 * and binds nothing. The listener writes the activity's resultList, resultAdapter and
 * resultListView directly.
 */
package app.network.callbacks;

import android.app.ProgressDialog;

import app.model.ProfileRecord;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.ResultListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultListResponseListener implements Response.Listener {

    public final ResultListActivity activity;
    public final ProgressDialog dialog;

    public ResultListResponseListener(ResultListActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject resp = (JSONObject) response;

        dialog.dismiss();

        try {
            JSONArray jsonArray = resp.getJSONArray("result");
            // An empty array makes getJSONObject(0) throw. The outer catch only logs it, so no
            // adapter is set.
            if (jsonArray.getJSONObject(0).has("ERROR"))
                activity.dialogHelper.showAlert(activity, "Error!", jsonArray.getJSONObject(0).getString("ERROR"), false);
            else {
                // resultList is not cleared here, so a second reply to the same activity appends
                // its records after the earlier ones.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element has its own catch: an object that lacks a key, or holds a
                    // non-numeric total, obtained or per, is logged and skipped, and the rest are
                    // kept.
                    try {
                        JSONObject obj = jsonArray.getJSONObject(i);

                        int sesID = obj.getInt("sesID");
                        int campusID = obj.getInt("campusID");
                        int classID = obj.getInt("classID");
                        int secID = obj.getInt("secID");
                        int examID = obj.getInt("examID");
                        int familyID = obj.getInt("familyID");
                        int studentID = obj.getInt("studentID");
                        int registrationDetailID = obj.getInt("registrationDetailID");
                        String examName = obj.getString("examName");
                        String sesName = obj.getString("sesName");
                        String classFullName = obj.getString("classFullName");
                        String classShortName = obj.getString("classShortName");
                        String secFullName = obj.getString("secFullName");
                        String secShortName = obj.getString("secShortName");
                        // total is read as an int, while obtained and per are doubles, for example
                        // 500, 412.5 and 82.5. A fractional total such as 499.5 is truncated to
                        // 499 by getInt.
                        int total = obj.getInt("total");
                        double obtained = obj.getDouble("obtained");
                        double per = obj.getDouble("per");
                        String grade = obj.getString("grade");
                        String rank = obj.getString("rank");
                        String result = obj.getString("result");
                        String imgStd = obj.getString("imgStd");

                        ProfileRecord records = new ProfileRecord(sesID, campusID, classID, secID, examID, familyID, studentID, registrationDetailID, examName, sesName, classFullName, classShortName, secFullName, secShortName, total, obtained, per, grade, rank, result, imgStd);
                        activity.resultList.add(records);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is built only after the loop, so it receives every parsed record at
                // once.
                activity.resultAdapter = activity.new ResultAdapter(activity.resultList, activity.context);
                activity.resultListView.setAdapter(activity.resultAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
