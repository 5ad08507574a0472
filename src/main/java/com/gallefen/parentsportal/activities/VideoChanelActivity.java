/*
 * Lets a parent browse the school's videos through two chained spinners and a list. onCreate posts
 * the fixed category ID to get its subcategories. From then on onItemSelected, shared by both
 * spinners, posts the chosen subcategory's ID to get its playlists, or the chosen playlist's ID to
 * get its videos. Each request opens its own progress dialog and hands it to that request's pair
 * of listeners. Spinner positions index subCategoryArray and results directly, so those arrays
 * must stay in the order of the spinner entries; VideoAdapter shows the videos and opens a tapped
 * one's link.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.SubCategoryErrorListener;
import app.network.callbacks.SubCategoryListener;
import app.network.callbacks.VideoChannelErrorListener;
import app.network.callbacks.VideoChannelRequest;
import app.network.callbacks.VideoChannelResponseListener;
import app.network.callbacks.VideoListErrorListener;
import app.network.callbacks.VideoListListener;
import app.network.callbacks.VideoListRequest;
import app.network.callbacks.VideoSubCategoryRequest;
import app.ui.RowAdapter;
import app.ui.RowHolder;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The school's video channel: a subcategory, then one of its playlists, then the playlist's videos.
 */
public class VideoChanelActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /** The video channel's category, whose subcategories the first spinner lists. */
    public static final String categoryID = "1";

    public Context context;
    /**
     * Playlists of the chosen subcategory, read by the playlist spinner's position for
     * youtubePlaylistID.
     */
    public JSONArray results;
    /**
     * Subcategories, read by the first spinner's position for subCategoryID.
     */
    public JSONArray subCategoryArray;
    public JSONArray videoArray;
    public ArrayList<String> subCategoryNames = new ArrayList<String>();
    public ArrayList<String> playlistNames = new ArrayList<String>();
    public Spinner subCategorySpinner;
    public Spinner playlistSpinner;
    /**
     * Videos of the chosen playlist; emptied whenever another playlist is picked.
     */
    public ArrayList<Video> videos = new ArrayList<Video>();
    public VideoAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chanel);
        context = this;
        subCategorySpinner = findViewById(R.id.subCategorySpinner);
        playlistSpinner = findViewById(R.id.playlistSpinner);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both spinners share one listener, and onItemSelected tells them apart by the parent
        // view.
        subCategorySpinner.setOnItemSelectedListener(this);
        playlistSpinner.setOnItemSelectedListener(this);
        ProgressDialog dialog = ProgressDialog.show(this, "Video Channel", "Loading...", true);
        // The body is the single pair categoryID: 1.
        VolleyManager.getInstance(this).requestQueue.add(new VideoSubCategoryRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getVideoSubCategories.php",
                new JSONObject(Collections.singletonMap("categoryID", categoryID)),
                new SubCategoryListener(this, dialog), new SubCategoryErrorListener(this, dialog)));
    }

    /** A chosen subcategory loads its playlists; a chosen playlist loads its videos. */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Opened before the branch, so each selection shows exactly one dialog, handed to
        // whichever listener pair the branch creates.
        ProgressDialog dialog = ProgressDialog.show(this, "Video Channel", "Loading...", true);
        // A spinner reports its first entry as selected once it is given items, so each new list
        // loads its first subcategory or playlist without a tap.
        if (parent == subCategorySpinner) {
            // The last subcategory's playlists go first, so that none of them is chosen against another reply.
            playlistSpinner.setAdapter(null);
            // The spinner position indexes the JSON array directly, so the names shown must follow
            // the array's order.
            String subCategoryID = subCategoryArray.optJSONObject(position).optString("subCategoryID");
            VolleyManager.getInstance(this).requestQueue.add(new VideoChannelRequest(this, Request.Method.POST,
                    SessionManager.schoolHost + "parents/getPlaylists.php",
                    new JSONObject(Collections.singletonMap("subCategoryID", subCategoryID)),
                    new VideoChannelResponseListener(this, dialog), new VideoChannelErrorListener(this, dialog)));
        } else {
            // Emptied at once, so nothing of the previous playlist stays in the list while the new
            // videos load.
            videos.clear();
            String playlistID = results.optJSONObject(position).optString("youtubePlaylistID");
            VolleyManager.getInstance(this).requestQueue.add(new VideoListRequest(this, Request.Method.POST,
                    SessionManager.schoolHost + "parents/getVideos.php",
                    new JSONObject(Collections.singletonMap("youtubePlaylistID", playlistID)),
                    new VideoListListener(this, dialog), new VideoListErrorListener(this, dialog)));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** A video of a playlist. */
    public class Video {
        public final String youtubeChanelID;
        public final String youtubePlaylistID;
        public final String videoLink;
        public final String videoName;
        public final String shortDesc;
        public final String longDesc;
        public final String sortID;
        public final String createDate;
        public final int active;
        public final String imgUrl;

        public Video(String youtubeChanelID, String youtubePlaylistID, String videoLink, String videoName,
                String shortDesc, String longDesc, String sortID, String createDate, int active,
                String imgUrl) {
            this.youtubeChanelID = youtubeChanelID;
            this.youtubePlaylistID = youtubePlaylistID;
            this.videoLink = videoLink;
            this.videoName = videoName;
            this.shortDesc = shortDesc;
            this.longDesc = longDesc;
            this.sortID = sortID;
            this.createDate = createDate;
            this.active = active;
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Each row shows a video's name, short description and thumbnail. A tap opens its link through
     * an ACTION_VIEW intent, so whichever installed app handles the URL plays it.
     */
    public class VideoAdapter extends RowAdapter<Video, RowHolder> {

        public VideoAdapter(ArrayList<Video> items, Context context) {
            super(items, context);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(parent, R.layout.item_video_row);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // Final because the click listener below captures it.
            final Video video = items.get(position);
            holder.bindText(video.videoName, video.shortDesc);
            // Picasso loads the thumbnail asynchronously into the row's image view.
            Picasso.with(context).load(video.imgUrl).into(holder.photo);
            // Set on every bind because holders are recycled, and a listener left from an earlier
            // bind would open the wrong video.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // startActivity is the enclosing activity's method, reachable because
                    // VideoAdapter is an inner class.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.videoLink)));
                }
            });
        }
    }
}
