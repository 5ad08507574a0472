/*
 * Fetches the family's kids with their full particulars and lists each as a photo row with a check
 * box. onCreate builds the list view, shows a progress dialog and queues a POST with the session's
 * family parameters. FamilyInfoResponseListener and FamilyInfoErrorListener share that dialog and
 * the activity. StudentItem holds every field as text. FamilyAdapter shows class, section, GR and
 * roll numbers, father, birth details and registration status, ties the check box to
 * StudentItem.checked and loads the photo from imgStd. Callbacks holding the activity reach the
 * list, the adapter and the view through public fields.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.FamilyInfoCheckedListener;
import app.network.callbacks.FamilyInfoErrorListener;
import app.network.callbacks.FamilyInfoHideViewListener;
import app.network.callbacks.FamilyInfoPhotoSaveCallback;
import app.network.callbacks.FamilyInfoRequest;
import app.network.callbacks.FamilyInfoResponseListener;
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
 * Lists the family's kids with their particulars.
 */
public class Family_Info_Activity extends AppCompatActivity {

    public Context context;
    public JSONArray resultArray;
    public ArrayList<StudentItem> itemList = new ArrayList<StudentItem>();
    public FamilyAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recyclerView = RowAdapter.showList(this);
        // The local dialog is passed to both listeners, the only holders left that can close it.
        ProgressDialog dialog = ProgressDialog.show(this, "Family Info", "Loading...", true);
        // The family parameters become the JSON body. The URL needs schoolHost to hold the base
        // address with a trailing separator, since the path is appended directly.
        VolleyManager.getInstance(this).requestQueue.add(new FamilyInfoRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getFamilyInfo.php",
                new JSONObject(new SessionManager(this).familyParams()),
                new FamilyInfoResponseListener(this, dialog), new FamilyInfoErrorListener(this, dialog)));
    }

    /** A kid of the family, as family info answers it. */
    public class StudentItem {
        /**
         * Every field, IDs included, is a String here, so nothing is parsed as a number and each
         * value is kept as the caller passed it.
         */
        public final String studentID;
        public final String familyID;
        public final String studentName;
        public final String shortName;
        public final String fatherName;
        public final String guardian;
        /**
         * Kept as text, and shown unchanged after "Born" in the row.
         */
        public final String dob;
        public final String gender;
        public final String pob;
        public final String birthCertificateNo;
        public final String cnic;
        public final String address;
        public final String phone;
        public final String mobile1;
        public final String mobile2;
        public final String email;
        public final String fax;
        public final String status;
        public final String registrationID;
        public final String grNo;
        public final String rollNo;
        public final String registrationStatus;
        public final String classID;
        public final String secID;
        public final String classFullName;
        public final String classShortName;
        public final String secFullName;
        public final String secShortName;
        public final String imgStd;
        /** The row's check box state. */
        public boolean checked;
        /** The file name that this kid's saved photo takes. */
        public final String imageName;

        /**
         * Twenty-nine String parameters in a row, with studentID before familyID, the reverse of
         * the attendance and balance records. Any swapped pair still compiles, so callers must
         * follow this order exactly.
         */
        public StudentItem(String studentID, String familyID, String studentName, String shortName,
                String fatherName, String guardian, String dob, String gender, String pob,
                String birthCertificateNo, String cnic, String address, String phone, String mobile1,
                String mobile2, String email, String fax, String status, String registrationID, String grNo,
                String rollNo, String registrationStatus, String classID, String secID,
                String classFullName, String classShortName, String secFullName, String secShortName,
                String imgStd) {
            this.studentID = studentID;
            this.familyID = familyID;
            this.studentName = studentName;
            this.shortName = shortName;
            this.fatherName = fatherName;
            this.guardian = guardian;
            this.dob = dob;
            this.gender = gender;
            this.pob = pob;
            this.birthCertificateNo = birthCertificateNo;
            this.cnic = cnic;
            this.address = address;
            this.phone = phone;
            this.mobile1 = mobile1;
            this.mobile2 = mobile2;
            this.email = email;
            this.fax = fax;
            this.status = status;
            this.registrationID = registrationID;
            this.grNo = grNo;
            this.rollNo = rollNo;
            this.registrationStatus = registrationStatus;
            this.classID = classID;
            this.secID = secID;
            this.classFullName = classFullName;
            this.classShortName = classShortName;
            this.secFullName = secFullName;
            this.secShortName = secShortName;
            this.imgStd = imgStd;
            // studentID is a String here, so "42" gives "student42", the same name the other
            // records give kid 42. A null ID gives "studentnull".
            imageName = "student" + studentID;
        }
    }

    public class FamilyAdapter extends RowAdapter<StudentItem, FamilyAdapter.ViewHolder> {

        public FamilyAdapter(ArrayList<StudentItem> items, Context context) {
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
            // items comes from the constructor, and position is taken to be within its size.
            StudentItem item = items.get(position);
            // Uses the full class and section names, not the short ones. Class "Five", section
            // "Blue", GR "101" and roll "7" give "Class Five - Blue" and "GR No. 101, Roll No. 7",
            // followed by the father line, "Born d in p" and "Status: s". Null fields print as
            // null.
            holder.bindText(item.studentName, "Class " + item.classFullName + " - " + item.secFullName
                    + "\nGR No. " + item.grNo + ", Roll No. " + item.rollNo + "\nFather: " + item.fatherName
                    + "\nBorn " + item.dob + " in " + item.pob + "\nStatus: " + item.registrationStatus);
            // The check box is reset from item.checked on each bind, so recycled rows show the
            // right state. The listener receives the item.
            holder.bindCheck(item.checked, new FamilyInfoCheckedListener(this, item));
            // The hide-view listener is bound to this holder, and the photo save callback to this
            // item and its imageName.
            holder.bindPhoto(context, item.imgStd, new FamilyInfoHideViewListener(this, holder),
                    new FamilyInfoPhotoSaveCallback(this, item));
        }
    }
}
