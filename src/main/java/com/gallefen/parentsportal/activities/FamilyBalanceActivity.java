/*
 * Loads the fee balance of every kid in the family and lists each as a photo row with a check box.
 * onCreate builds the list view, shows a progress dialog and queues a POST with the session's
 * family parameters. FamilyBalanceResponseListener and FamilyBalanceErrorListener each get the
 * activity and that dialog. BalanceItem holds one kid's record with an integer balance and two
 * detail texts. BalanceAdapter renders those, binds the check box to BalanceItem.checked and loads
 * the photo from imgStd. All shared state sits in public fields that callbacks holding the
 * activity can reach.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.FamilyBalanceCheckedListener;
import app.network.callbacks.FamilyBalanceErrorListener;
import app.network.callbacks.FamilyBalanceImageCallback;
import app.network.callbacks.FamilyBalanceImageSaveTarget;
import app.network.callbacks.FamilyBalanceRequest;
import app.network.callbacks.FamilyBalanceResponseListener;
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
 * Shows the fee balance that each kid owes.
 */
public class FamilyBalanceActivity extends AppCompatActivity {

    public Context context;
    public JSONArray resultArray;
    public ArrayList<BalanceItem> itemList = new ArrayList<BalanceItem>();
    public BalanceAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recyclerView = RowAdapter.showList(this);
        // Shown before the request is queued, so it is up while the request is in flight. Both
        // listeners get this same instance.
        ProgressDialog dialog = ProgressDialog.show(this, "Balance", "Loading...", true);
        // schoolHost is read at call time and joined directly to the path. It must already hold
        // the school's base address ending in a separator.
        VolleyManager.getInstance(this).requestQueue.add(new FamilyBalanceRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getFamilyBalance.php",
                new JSONObject(new SessionManager(this).familyParams()),
                new FamilyBalanceResponseListener(this, dialog), new FamilyBalanceErrorListener(this, dialog)));
    }

    /** A kid with the balance it owes. */
    public class BalanceItem {
        public final int familyID;
        public final int studentID;
        public final int registrationID;
        public final String studentName;
        public final String shortName;
        public final String fatherName;
        public final String guardian;
        public final String phone;
        public final String mobile1;
        public final String mobile2;
        public final String email;
        public final String fax;
        public final String classShortName;
        public final String secShortName;
        /**
         * A whole number with no decimal part, printed exactly as held, so -200 shows as "Rs.
         * -200".
         */
        public final int balance;
        public final String balanceDetail;
        public final String feeDetail;
        public final String imgStd;
        /** The row's check box state. */
        public boolean checked;
        /** The file name that this kid's saved photo takes. */
        public final String imageName;

        /**
         * Fourteen String parameters plus the int balance, which sits between secShortName and
         * balanceDetail. A caller that shifts one argument still compiles.
         */
        public BalanceItem(int familyID, int studentID, int registrationID, String studentName,
                String shortName, String fatherName, String guardian, String phone, String mobile1,
                String mobile2, String email, String fax, String classShortName, String secShortName,
                int balance, String balanceDetail, String feeDetail, String imgStd) {
            this.familyID = familyID;
            this.studentID = studentID;
            this.registrationID = registrationID;
            this.studentName = studentName;
            this.shortName = shortName;
            this.fatherName = fatherName;
            this.guardian = guardian;
            this.phone = phone;
            this.mobile1 = mobile1;
            this.mobile2 = mobile2;
            this.email = email;
            this.fax = fax;
            this.classShortName = classShortName;
            this.secShortName = secShortName;
            this.balance = balance;
            this.balanceDetail = balanceDetail;
            this.feeDetail = feeDetail;
            this.imgStd = imgStd;
            // Built from studentID alone, e.g. 42 gives "student42", the same name the attendance
            // record gives kid 42.
            imageName = "student" + studentID;
        }
    }

    public class BalanceAdapter extends RowAdapter<BalanceItem, BalanceAdapter.ViewHolder> {

        public BalanceAdapter(ArrayList<BalanceItem> items, Context context) {
            super(items, context);
        }

        public class ViewHolder extends RowHolder {
            /**
             * A second name for the RowHolder's progressBar. It is final, so it keeps whatever
             * view that field held when this constructor ran.
             */
            public final ProgressBar loadingView;

            public ViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_photo_row);
                // Read after super returns, so it takes the value the RowHolder constructor left
                // in progressBar.
                loadingView = progressBar;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // items is the list passed to the constructor, and position is taken to be within its
            // size.
            BalanceItem item = items.get(position);
            // With class "5", section "B" and balance 1500, the text reads "Class 5 - B", then
            // "Balance: Rs. 1500", then balanceDetail and feeDetail on lines of their own. A null
            // detail prints as null.
            holder.bindText(item.studentName, "Class " + item.classShortName + " - " + item.secShortName
                    + "\nBalance: Rs. " + item.balance + "\n" + item.balanceDetail + "\n" + item.feeDetail);
            // The box state comes from the item on every bind, so a recycled row never keeps
            // another kid's tick. The listener gets the item itself.
            holder.bindCheck(item.checked, new FamilyBalanceCheckedListener(this, item));
            // The image callback is tied to this holder, and the save target to this item and its
            // imageName.
            holder.bindPhoto(context, item.imgStd, new FamilyBalanceImageCallback(this, holder),
                    new FamilyBalanceImageSaveTarget(this, item));
        }
    }
}
