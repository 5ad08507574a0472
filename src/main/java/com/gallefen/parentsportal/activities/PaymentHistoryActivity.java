/*
 * Fetches the family's fee payments and lists each as a text-only row. onCreate builds the list
 * view, shows a progress dialog and posts the session's family parameters.
 * PaymentHistoryResponseListener and PaymentHistoryErrorListener each get the activity and that
 * dialog. PaymentItem holds one payment, every field as text. PaymentAdapter shows the particulars
 * with the fee, the section fee, the amount received with its date, and the receipt number. The
 * list, adapter and view are public fields that the callbacks can reach through the activity.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.PaymentHistoryErrorListener;
import app.network.callbacks.PaymentHistoryRequest;
import app.network.callbacks.PaymentHistoryResponseListener;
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
 * Lists the fees that the family has paid.
 */
public class PaymentHistoryActivity extends AppCompatActivity {

    public Context context;
    public JSONArray resultArray;
    public ArrayList<PaymentItem> itemList = new ArrayList<PaymentItem>();
    public PaymentAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recyclerView = RowAdapter.showList(this);
        // The dialog is handed to both listeners and to nothing else, so one of them must close
        // it.
        ProgressDialog dialog = ProgressDialog.show(this, "Payment History", "Loading...", true);
        // The family parameters become the JSON body. schoolHost must hold the base address with a
        // trailing separator, since the path is added directly.
        VolleyManager.getInstance(this).requestQueue.add(new PaymentHistoryRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getPaymentHistory.php",
                new JSONObject(new SessionManager(this).familyParams()),
                new PaymentHistoryResponseListener(this, dialog), new PaymentHistoryErrorListener(this, dialog)));
    }

    /** A fee that was paid. */
    public class PaymentItem {
        /**
         * Every field is a String, so amounts are shown exactly as given, with no summing,
         * rounding or currency formatting.
         */
        public final String familyID;
        public final String registrationID;
        public final String feeDetailID;
        public final String particulars;
        public final String actualSecFee;
        public final String studentFee;
        public final String receivedFee;
        public final String receiptID;
        public final String receivedValueDate;

        /**
         * Nine String parameters in a fixed order. Swapping two fees, for instance studentFee and
         * actualSecFee, compiles and would show the wrong amount under each label.
         */
        public PaymentItem(String familyID, String registrationID, String feeDetailID, String particulars,
                String actualSecFee, String studentFee, String receivedFee, String receiptID,
                String receivedValueDate) {
            this.familyID = familyID;
            this.registrationID = registrationID;
            this.feeDetailID = feeDetailID;
            this.particulars = particulars;
            this.actualSecFee = actualSecFee;
            this.studentFee = studentFee;
            this.receivedFee = receivedFee;
            this.receiptID = receiptID;
            this.receivedValueDate = receivedValueDate;
        }
    }

    public class PaymentAdapter extends RowAdapter<PaymentItem, RowHolder> {

        public PaymentAdapter(ArrayList<PaymentItem> items, Context context) {
            super(items, context);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The text-row layout, since a payment row has no photo or check box.
            return new RowHolder(parent, R.layout.item_text_row);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            PaymentItem item = items.get(position);
            // With particulars "Tuition", studentFee "2000", actualSecFee "2500", receivedFee
            // "2000", date d and receipt r, the row reads "Tuition" over "Fee: Rs. 2000 (section
            // fee Rs. 2500)", "Received: Rs. 2000 on d" and "Receipt No. r". A null field prints
            // as null.
            holder.bindText(item.particulars, "Fee: Rs. " + item.studentFee + " (section fee Rs. " + item.actualSecFee
                    + ")\nReceived: Rs. " + item.receivedFee + " on " + item.receivedValueDate
                    + "\nReceipt No. " + item.receiptID);
        }
    }
}
