/*
 * Fills the playlist spinner of the video channel screen from a Volley reply. It closes the
 * progress dialog, stores the result array on the activity, and shows the first entry's ERROR text
 * when there is one. Otherwise it rebuilds the activity's playlistNames from each entry's
 * playlistName and puts a new adapter on the spinner.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response Listener for Video Channel Activity
 * Dismissing progress dialog
 */
public class VideoChannelResponseListener implements Response.Listener {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    public VideoChannelResponseListener(VideoChanelActivity context, ProgressDialog progressDialog) {
        activity = context;
        this.progressDialog = progressDialog;

    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        //Dismissing the progress dialog
        progressDialog.dismiss();

        try {
            // A missing key, or an empty array reaching getJSONObject(0), throws to the outer
            // catch.
            activity.results = jsonObject.getJSONArray("result");
            if (activity.results.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.results.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();

            } else {
                // Cleared first so a repeated request replaces the names instead of appending to
                // the last list.
                activity.playlistNames.clear();
                for (int i = 0; i < activity.results.length(); i++) {
                    try {
                        JSONObject playlist = activity.results.getJSONObject(i);
                        String playlistName = playlist.getString("playlistName");
                        activity.playlistNames.add(playlistName);

                    } catch (JSONException e) {
                        // An entry without playlistName is skipped; the spinner still gets every
                        // name that did parse.
                        e.printStackTrace();
                    }
                }
                // A fresh adapter is built over the activity's list on each reply, showing the
                // names in reply order.
                ArrayAdapter adapter = new ArrayAdapter(activity.context, android.R.layout.simple_spinner_dropdown_item, activity.playlistNames);
                activity.playlistSpinner.setAdapter(adapter);
            }
        } catch (JSONException e) {
            // On this path the spinner keeps whatever adapter it had before.
            e.printStackTrace();
        }

    }
}
