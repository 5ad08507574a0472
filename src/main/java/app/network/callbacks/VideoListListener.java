/*
 * Turns the video listing reply into Video objects on VideoChanelActivity. It closes the progress
 * dialog and stores the "result" array as videoArray. It toasts element 0's ERROR if present;
 * otherwise it appends each parsed video to activity.videos and attaches a new VideoAdapter to the
 * recycler view.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListListener implements Response.Listener {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        // Closed first, so a failed parse still removes the dialog.
        progressDialog.dismiss();
        try {
            // A missing "result" key throws and skips the rest.
            activity.videoArray = jsonObj.getJSONArray("result");

            // Only element 0 is checked for ERROR; an empty array throws and leaves the list as it
            // was.
            if (activity.videoArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.videoArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < activity.videoArray.length(); i++) {
                    // Each element has its own try, so one malformed video is skipped without
                    // losing the rest.
                    try {
                        JSONObject c = activity.videoArray.getJSONObject(i);
                        // Every field is a string except "active", which is read as an int.
                        VideoChanelActivity.Video video = activity.new Video(
                                c.getString("youtubeChanelID"),
                                c.getString("youtubePlaylistID"),
                                c.getString("videoLink"),
                                c.getString("videoName"),
                                c.getString("shortDesc"),
                                c.getString("longDesc"),
                                c.getString("sortID"),
                                c.getString("createDate"),
                                c.getInt("active"),
                                c.getString("imgUrl")
                        );
                        // Added without clearing, so videos from earlier replies stay in the list.
                        activity.videos.add(video);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A new adapter is built over the full list on every successful reply.
                activity.adapter = activity.new VideoAdapter(activity.videos, activity.context);
                activity.recyclerView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public VideoListListener(VideoChanelActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
