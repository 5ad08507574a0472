/*
 * Lists the family's kids in photo rows, and tapping one opens DailyDiaryActivity with that kid's
 * studentID. onCreate posts the family id to the school host's kids endpoint. The answer goes to
 * DailyDiaryExtendedResponseListener or KidsErrorListener, both of which get the progress dialog.
 * Each row is bound through RowHolder.bindKid and bindPhoto.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DetailRecord;
import app.network.callbacks.DailyDiaryExtendedRequest;
import app.network.callbacks.DailyDiaryExtendedResponseListener;
import app.network.callbacks.HideViewAnimationListener;
import app.network.callbacks.KidsErrorListener;
import app.network.callbacks.StudentPhotoSaveCallback;
import app.ui.RowAdapter;
import app.ui.RowHolder;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the family's kids; choosing one opens its daily diary.
 */
public class DailyDiaryExtendedActivity extends AppCompatActivity {

    public Context context;
    /**
     * RowAdapter keeps the list reference it is given, so records show up only if the adapter was
     * built on this same list.
     */
    public ArrayList<DetailRecord> itemList = new ArrayList<DetailRecord>();
    public DiaryAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recyclerView = RowAdapter.showList(this);
        ProgressDialog dialog = ProgressDialog.show(this, "Daily Diary", "Loading...", true);
        // The body holds only familyID. With no saved session, that value is an empty string.
        VolleyManager.getInstance(this).requestQueue.add(new DailyDiaryExtendedRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getKids.php",
                new JSONObject(new SessionManager(this).familyParams()),
                new DailyDiaryExtendedResponseListener(this, dialog), new KidsErrorListener(this, dialog)));
    }

    public class DiaryAdapter extends RowAdapter<DetailRecord, DiaryAdapter.ViewHolder> {

        public DiaryAdapter(ArrayList<DetailRecord> items, Context context) {
            super(items, context);
        }

        public class ViewHolder extends RowHolder {
            public ViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_photo_row);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DetailRecord kid = items.get(position);
            // bindKid hides the check box and sets a click that passes studentID as the extra
            // DailyDiaryActivity reads.
            holder.bindKid(kid, DailyDiaryActivity.class);
            // A recycled row gets a new load callback and save target for this kid, and imgStd is
            // used as the URL exactly as stored.
            holder.bindPhoto(context, kid.imgStd, new HideViewAnimationListener(this, holder),
                    new StudentPhotoSaveCallback(this, kid));
        }
    }
}
