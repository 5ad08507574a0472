/*
 * Fetches the school's notifications for the family and lists them as text-only rows. onCreate
 * builds the list view, shows a progress dialog and posts the session's family parameters.
 * NotificationListener and NotificationErrorListener each get the activity and that dialog.
 * NotificationItem holds a date and both an English and an Urdu version of title, text and
 * authority. NotificationAdapter picks one version per row from the isInEnglish flag. The list,
 * adapter and view are public fields, reachable by the callbacks through the activity.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.NotificationErrorListener;
import app.network.callbacks.NotificationListener;
import app.network.callbacks.NotificationRequest;
import app.ui.RowAdapter;
import app.ui.RowHolder;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the school's notifications to the family.
 */
public class NotificationParentsActivity extends AppCompatActivity {

    public Context context;
    public JSONArray resultArray;
    public ArrayList<NotificationItem> notifications = new ArrayList<NotificationItem>();
    public NotificationAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recyclerView = RowAdapter.showList(this);
        // The spinner is shared by both listeners, the only holders of it after onCreate returns.
        ProgressDialog dialog = ProgressDialog.show(this, "Notifications", "Loading...", true);
        // The body is the JSON form of the family parameters. schoolHost must already end in a
        // separator, because the path is appended straight onto it.
        VolleyManager.getInstance(this).requestQueue.add(new NotificationRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getNotifications.php",
                new JSONObject(new SessionManager(this).familyParams()),
                new NotificationListener(this, dialog), new NotificationErrorListener(this, dialog)));
    }

    /** A notification, written in English when isInEnglish is 1, else in Urdu. */
    public class NotificationItem {
        /**
         * Kept as text and shown unchanged at the head of each title line.
         */
        public final String notificationDate;
        /**
         * An int flag, not a boolean. Only the value 1 selects English.
         */
        public final int isInEnglish;
        public final String englishTitle;
        public final String englishNotification;
        public final String englishAuthority;
        public final String urduTitle;
        public final String urduNotification;
        public final String urduAuthority;

        /**
         * Takes all three English fields before all three Urdu ones. The parameters are Strings of
         * the same type, so a swap compiles unnoticed.
         */
        public NotificationItem(String notificationDate, int isInEnglish, String englishTitle,
                String englishNotification, String englishAuthority, String urduTitle,
                String urduNotification, String urduAuthority) {
            this.notificationDate = notificationDate;
            this.isInEnglish = isInEnglish;
            this.englishTitle = englishTitle;
            this.englishNotification = englishNotification;
            this.englishAuthority = englishAuthority;
            this.urduTitle = urduTitle;
            this.urduNotification = urduNotification;
            this.urduAuthority = urduAuthority;
        }
    }

    /**
     * These rows bind only text, with no photo or check box, so the base RowHolder serves without
     * a subclass.
     */
    public class NotificationAdapter extends RowAdapter<NotificationItem, RowHolder> {

        public NotificationAdapter(ArrayList<NotificationItem> items, Context context) {
            super(items, context);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The text-row layout, with no photo slot, unlike the photo-row screens.
            return new RowHolder(parent, R.layout.item_text_row);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            NotificationItem item = items.get(position);
            // isInEnglish 1 shows the English fields. 0, 2 or any other value falls to the Urdu
            // ones, and the other language's fields are never read for that row.
            if (item.isInEnglish == 1) {
                // The title line is the date, two spaces, then the title. The body is the text
                // with the authority on the next line, e.g. "D  T" over "N" and "A". A null field
                // prints as null.
                holder.bindText(item.notificationDate + "  " + item.englishTitle,
                        item.englishNotification + "\n" + item.englishAuthority);
            } else {
                holder.bindText(item.notificationDate + "  " + item.urduTitle,
                        item.urduNotification + "\n" + item.urduAuthority);
            }
        }
    }
}
