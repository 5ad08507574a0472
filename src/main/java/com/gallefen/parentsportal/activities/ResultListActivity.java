/*
 * Shows one kid's exam results. onCreate builds the list view through RowAdapter.showList and adds
 * the kid's ID from the intent to the family parameters. It posts them to the results endpoint
 * with a progress dialog that both listeners receive. ResultAdapter turns each ProfileRecord into
 * a row with a title and a detail.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ProfileRecord;
import app.network.callbacks.ResultListErrorListener;
import app.network.callbacks.ResultListRequest;
import app.network.callbacks.ResultListResponseListener;
import app.ui.RowAdapter;
import app.ui.RowHolder;
import app.util.AlertDialogHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Lists the exam results of the kid that ExamActivity hands on as "studentID".
 */
public class ResultListActivity extends AppCompatActivity {

    public Context context;
    public ArrayList<ProfileRecord> resultList = new ArrayList<ProfileRecord>();
    public ResultAdapter resultAdapter;
    public RecyclerView resultListView;
    public AlertDialogHelper dialogHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        resultListView = RowAdapter.showList(this);
        HashMap<String, String> params = new SessionManager(this).familyParams();
        // A missing extra reads as 0, so the request then asks for student 0.
        params.put("studentID", String.valueOf(getIntent().getIntExtra("studentID", 0)));
        ProgressDialog dialog = ProgressDialog.show(this, "Results", "Loading...", true);
        VolleyManager.getInstance(this).requestQueue.add(new ResultListRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getResults.php", new JSONObject(params),
                new ResultListResponseListener(this, dialog), new ResultListErrorListener(this, dialog)));
    }

    /**
     * Rows use the plain text row layout, and the adapter keeps no state beyond RowAdapter's
     * items.
     */
    public class ResultAdapter extends RowAdapter<ProfileRecord, RowHolder> {

        public ResultAdapter(ArrayList<ProfileRecord> items, Context context) {
            super(items, context);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(parent, R.layout.item_text_row);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            ProfileRecord record = items.get(position);
            // Example: exam First Term, session 2026-27, 431.0 of 500 at 86.2%, grade A, rank "2
            // of 3" and result Pass give the title First Term (2026-27). The detail is Marks:
            // 431.0 / 500 (86.2%), then Grade A, rank 2 of 3: Pass on a new line. The rank is
            // printed as it arrives, so any "of" text comes from the server.
            holder.bindText(record.examName + " (" + record.sesName + ")", "Marks: " + record.obtained + " / "
                    + record.total + " (" + record.per + "%)\nGrade " + record.grade + ", rank " + record.rank
                    + ": " + record.result);
        }
    }
}
