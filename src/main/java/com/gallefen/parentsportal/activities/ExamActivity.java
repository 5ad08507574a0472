/*
 * Fetches the family's kids from the school server once, when the screen is created, and shows
 * them as photo rows. onCreate gets the list view from RowAdapter.showList, opens a progress
 * dialog and queues one POST whose body is the session's family parameters. The reply goes to
 * ExamResponseListener and a failure to ExamErrorListener, each handed the activity and the same
 * dialog. ExamAdapter turns each DetailRecord in its items into a row bound to ResultListActivity.
 * The fields are public, so those callbacks, which hold the activity, can reach them.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DetailRecord;
import app.network.callbacks.ExamErrorListener;
import app.network.callbacks.ExamImageCallback;
import app.network.callbacks.ExamRequest;
import app.network.callbacks.ExamResponseListener;
import app.network.callbacks.ImageSaveTarget;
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
 * Lists the family's kids; choosing one opens its exam results.
 */
public class ExamActivity extends AppCompatActivity {

    public Context context;
    public ArrayList<DetailRecord> studentList = new ArrayList<DetailRecord>();
    public ExamAdapter studentAdapter;
    public RecyclerView studentListView;
    public AlertDialogHelper dialogHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        studentListView = RowAdapter.showList(this);
        // Indeterminate spinner held only in a local; both listeners get this instance, so
        // whichever of them runs holds the only reference that can close it.
        ProgressDialog dialog = ProgressDialog.show(this, "Exams", "Loading...", true);
        // schoolHost is a static string joined straight onto the path, so it must already hold the
        // school's base address with its trailing separator. Otherwise the request goes to a
        // malformed URL.
        VolleyManager.getInstance(this).requestQueue.add(new ExamRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getKids.php",
                new JSONObject(new SessionManager(this).familyParams()),
                new ExamResponseListener(this, dialog), new ExamErrorListener(this, dialog)));
    }

    public class ExamAdapter extends RowAdapter<DetailRecord, ExamAdapter.ViewHolder> {

        public ExamAdapter(ArrayList<DetailRecord> items, Context context) {
            super(items, context);
        }

        public class ViewHolder extends RowHolder {
            public ViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_photo_row);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row gets the same holder and photo layout.
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DetailRecord kid = items.get(position);
            // ResultListActivity is bound to the row together with this kid's record.
            holder.bindKid(kid, ResultListActivity.class);
            // A fresh progress callback tied to this holder and a save target tied to this kid are
            // made on every bind. A recycled holder therefore gets callbacks for its new kid, not
            // the one it showed before.
            holder.bindPhoto(context, kid.imgStd, new ExamImageCallback(this, holder), new ImageSaveTarget(this, kid));
        }
    }
}
