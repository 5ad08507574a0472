/*
 * Parses the notification reply into NotificationItem objects for NotificationParentsActivity. It
 * closes the progress dialog and stores the "result" array. It shows element 0's ERROR text when
 * present; otherwise it appends every parsed notice to activity.notifications and installs a fresh
 * NotificationAdapter on the recycler view.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.NotificationParentsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListener implements Response.Listener {

    public final NotificationParentsActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        // Closed first, so the dialog goes away even if the JSON is bad.
        progressDialog.dismiss();
        try {
            // Without a "result" key, getJSONArray throws and the outer catch logs it.
            activity.resultArray = jsonObj.getJSONArray("result");

            // Only the first element is checked; an empty array throws here and leaves the screen
            // unchanged.
            if (activity.resultArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.resultArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < activity.resultArray.length(); i++) {
                    // Wrapping each item separately means a notice with a missing field is skipped
                    // while later ones still load.
                    try {
                        JSONObject c = activity.resultArray.getJSONObject(i);
                        NotificationParentsActivity.NotificationItem item = activity.new NotificationItem(
                               c.getString("notificationDate"),
                                c.getInt("isInEnglish"),
                                c.getString("englishTitle"),
                                c.getString("englishNotification"),
                                c.getString("englishAuthority"),
                                c.getString("urduTitle"),
                                c.getString("urduNotification"),
                                c.getString("urduAuthority")
                        );
                        // The list is not cleared here, so a second reply appends to existing
                        // notices.
                        activity.notifications.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A new adapter wraps the full list each time rather than refreshing the old one.
                activity.adapter = activity.new NotificationAdapter(activity.notifications, activity.context);
                activity.recyclerView.setAdapter(activity.adapter);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public NotificationListener(NotificationParentsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
