/*
 * Lists one kid's daily diaries. onCreate shows the list screen and posts the family id plus the
 * studentID extra to the school host's diary endpoint. The answer goes to DiaryListener or
 * DailyDiaryErrorListener, both of which get the progress dialog. DiaryItem holds one entry, with
 * a check flag and a photo file name. DiaryAdapter binds each entry into a photo row, creating new
 * listener objects per bind for the check box, the image load and the saved copy.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.DailyDiaryCheckedListener;
import app.network.callbacks.DailyDiaryErrorListener;
import app.network.callbacks.DailyDiaryImageCallback;
import app.network.callbacks.DailyDiaryImageSaveTarget;
import app.network.callbacks.DailyDiaryRequest;
import app.network.callbacks.DiaryListener;
import app.ui.RowAdapter;
import app.ui.RowHolder;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the daily diaries of the kid that DailyDiaryExtendedActivity hands on as "studentID".
 */
public class DailyDiaryActivity extends AppCompatActivity {

    public Context context;
    public JSONArray resultArray;
    /**
     * RowAdapter keeps the list reference it is given, so items added here show up only if the
     * adapter was built on this same list.
     */
    public ArrayList<DiaryItem> diaries = new ArrayList<DiaryItem>();
    public DiaryAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recyclerView = RowAdapter.showList(this);
        // familyParams returns a new map on each call, so adding studentID to it leaves the
        // session untouched.
        HashMap<String, String> params = new SessionManager(this).familyParams();
        // A missing extra defaults to 0, so the request then asks for studentID "0" instead of
        // failing here.
        params.put("studentID", String.valueOf(getIntent().getIntExtra("studentID", 0)));
        ProgressDialog dialog = ProgressDialog.show(this, "Daily Diary", "Loading...", true);
        // The host prefix comes from the static schoolHost, which the SessionManager constructor
        // just above reloaded from preferences if it was null.
        VolleyManager.getInstance(this).requestQueue.add(new DailyDiaryRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getDailyDiary.php", new JSONObject(params),
                new DiaryListener(this, dialog), new DailyDiaryErrorListener(this, dialog)));
    }

    /** One day's diary of a kid. */
    public class DiaryItem {
        public final int familyID;
        public final int studentID;
        public final int registrationID;
        public final String shortName;
        public final String fatherName;
        public final String classShortName;
        public final String secShortName;
        public final String englishDiary;
        public final String extraEnglishNote;
        public final String urduDiary;
        public final String extraUrduNote;
        public final String diaryDate;
        public final String imgStd;
        /** The row's check box state. */
        public boolean checked;
        /** The file name that this kid's saved photo takes. */
        public final String imageName;

        /**
         * Arguments are stored in declaration order. Most of them are Strings, so swapping two
         * still compiles.
         */
        public DiaryItem(int familyID, int studentID, int registrationID, String shortName,
                String fatherName, String classShortName, String secShortName, String englishDiary,
                String extraEnglishNote, String urduDiary, String extraUrduNote, String diaryDate,
                String imgStd) {
            this.familyID = familyID;
            this.studentID = studentID;
            this.registrationID = registrationID;
            this.shortName = shortName;
            this.fatherName = fatherName;
            this.classShortName = classShortName;
            this.secShortName = secShortName;
            this.englishDiary = englishDiary;
            this.extraEnglishNote = extraEnglishNote;
            this.urduDiary = urduDiary;
            this.extraUrduNote = extraUrduNote;
            this.diaryDate = diaryDate;
            this.imgStd = imgStd;
            // Built the same way as DetailRecord.imageName: studentID 7 gives "student7", so all
            // of one kid's diaries share one photo file name.
            imageName = "student" + studentID;
        }
    }

    public class DiaryAdapter extends RowAdapter<DiaryItem, DiaryAdapter.ViewHolder> {

        public DiaryAdapter(ArrayList<DiaryItem> items, Context context) {
            super(items, context);
        }

        public class ViewHolder extends RowHolder {
            public final ProgressBar loadingView;

            public ViewHolder(ViewGroup parent) {
                // item_photo_row supplies the photo, progress bar and check box that bindPhoto and
                // bindCheck work on.
                super(parent, R.layout.item_photo_row);
                // This is another reference to the inherited progressBar, not a second view.
                loadingView = progressBar;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DiaryItem item = items.get(position);
            // The title is the date, two spaces, then the short name. The details put the four
            // diary texts on separate lines, so an empty text leaves a blank line.
            holder.bindText(item.diaryDate + "  " + item.shortName, item.englishDiary + "\n" + item.extraEnglishNote
                    + "\n" + item.urduDiary + "\n" + item.extraUrduNote);
            // bindCheck removes the old listener before setting the state, so a recycled row's
            // previous listener cannot write this item's state into another item.
            holder.bindCheck(item.checked, new DailyDiaryCheckedListener(this, item));
            // Rebinding a recycled row replaces its saveTarget with this item's target. imgStd is
            // used directly as the image URL.
            holder.bindPhoto(context, item.imgStd, new DailyDiaryImageCallback(this, holder),
                    new DailyDiaryImageSaveTarget(this, item));
        }
    }
}
