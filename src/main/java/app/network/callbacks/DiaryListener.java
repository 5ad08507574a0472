/*
 * Turns the daily diary reply into DiaryItem objects on a DailyDiaryActivity. It dismisses the
 * progress dialog and stores the "result" array on the activity. If the first element carries
 * ERROR, its message is shown as a toast; otherwise every element is parsed, appended to
 * activity.diaries, and shown through a new DiaryAdapter on the recycler view.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.DailyDiaryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaryListener implements Response.Listener {

    public final DailyDiaryActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        // Dismissed first, so the dialog closes even if parsing fails.
        progressDialog.dismiss();
        try {
            // Stored on the activity for its own later use; a missing "result" key throws and
            // skips everything below.
            activity.resultArray = jsonObj.getJSONArray("result");

            // Only element 0 is checked for ERROR; an empty array throws here and nothing is
            // shown.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                // The server's own ERROR text becomes the toast message.
                Toast.makeText(activity.context, activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < activity.resultArray.length(); i++) {
                    // The per-item try means one element missing a key is skipped while the rest
                    // are still added.
                    try {
                        JSONObject c = activity.resultArray.getJSONObject(i);
                        // The three IDs arrive as strings and are converted, e.g. "57" becomes 57.
                        DailyDiaryActivity.DiaryItem item = activity.new DiaryItem(
                                Integer.parseInt(c.getString("familyID")),
                                Integer.parseInt(c.getString("studentID")),
                                Integer.parseInt(c.getString("registrationID")),
                                c.getString("shortName"),
                                c.getString("fatherName"),
                                c.getString("classShortName"),
                                c.getString("secShortName"),
                                c.getString("englishDiary"),
                                c.getString("extraEnglishNote"),
                                c.getString("urduDiary"),
                                c.getString("extraUrduNote"),
                                c.getString("diaryDate"),
                                c.getString("imgStd")
                        );
                        // Appended without clearing, so a second reply adds to the entries already
                        // in the list.
                        activity.diaries.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A new adapter is built over the whole list each time instead of notifying the
                // old one.
                activity.adapter = activity.new DiaryAdapter(activity.diaries, activity.context);
                activity.recyclerView.setAdapter(activity.adapter);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public DiaryListener(DailyDiaryActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
