/*
 * Loads the attendance figures of every kid in the family and lists them as photo rows with a
 * check box. onCreate builds the list view, shows a progress dialog and queues a POST whose body
 * is the session's family parameters. FamilyAttendanceListener and FamilyAttendanceErrorListener
 * each receive the activity and that dialog. Student holds one kid's record. StudentAdapter
 * renders each Student's class, section and three attendance statuses, binds its check box to
 * Student.checked and loads its photo from imgStd. The public fields let the callbacks, which hold
 * the activity, reach the list, the adapter and the view.
 */
package com.gallefen.parentsportal.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.AttendanceProgressCallback;
import app.network.callbacks.BitmapSaveTarget;
import app.network.callbacks.CheckedChangeListener;
import app.network.callbacks.FamilyAttendanceErrorListener;
import app.network.callbacks.FamilyAttendanceListener;
import app.network.callbacks.FamilyAttendanceRequest;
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
 * Shows each kid's attendance today, this month and this session.
 */
public class FamilyAttendanceActivity extends AppCompatActivity {

    public Context context;
    public JSONArray resultArray;
    public ArrayList<Student> students = new ArrayList<Student>();
    public StudentAdapter adapter;
    public RecyclerView recyclerView;
    public AlertDialogHelper alertHelper = new AlertDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recyclerView = RowAdapter.showList(this);
        // The dialog lives only in this local and is handed to both listeners, so closing it falls
        // to whichever of them is called.
        ProgressDialog dialog = ProgressDialog.show(this, "Attendance", "Loading...", true);
        // The body is the JSON form of the map familyParams returns. The URL depends on schoolHost
        // already holding the school's base address, trailing separator included, since the path
        // is appended with no separator of its own.
        VolleyManager.getInstance(this).requestQueue.add(new FamilyAttendanceRequest(this, Request.Method.POST,
                SessionManager.schoolHost + "parents/getFamilyAttendance.php",
                new JSONObject(new SessionManager(this).familyParams()),
                new FamilyAttendanceListener(this, dialog), new FamilyAttendanceErrorListener(this, dialog)));
    }

    /** A kid with its attendance figures. */
    public class Student {
        /**
         * IDs are ints in this record, unlike the string IDs of the family info record.
         */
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
        public final String todayStatus;
        public final String monthlyStatus;
        public final String sessionStatus;
        public final String imgStd;
        /** The row's check box state. */
        public boolean checked;
        /** The file name that this kid's saved photo takes. */
        public final String imageName;

        /**
         * Arguments are stored in declaration order. Fifteen String parameters sit side by side,
         * so swapping two still compiles, and callers must match the order exactly.
         */
        public Student(int familyID, int studentID, int registrationID, String studentName,
                String shortName, String fatherName, String guardian, String phone, String mobile1,
                String mobile2, String email, String fax, String classShortName, String secShortName,
                String todayStatus, String monthlyStatus, String sessionStatus, String imgStd) {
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
            this.todayStatus = todayStatus;
            this.monthlyStatus = monthlyStatus;
            this.sessionStatus = sessionStatus;
            this.imgStd = imgStd;
            // Derived only from studentID. Kid 42 gets "student42", so two records with the same
            // ID share one file name.
            imageName = "student" + studentID;
        }
    }

    public class StudentAdapter extends RowAdapter<Student, StudentAdapter.ViewHolder> {

        public StudentAdapter(ArrayList<Student> items, Context context) {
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
            // items is the list given to the constructor, and position is taken to be within its
            // size.
            Student item = items.get(position);
            // Builds a four-line summary. With classShortName "5", secShortName "B" and statuses
            // t, m and s, it reads "Class 5 - B", then "Today: t", "This month: m" and "This
            // session: s". A null field prints as the word null.
            holder.bindText(item.studentName, "Class " + item.classShortName + " - " + item.secShortName
                    + "\nToday: " + item.todayStatus + "\nThis month: " + item.monthlyStatus
                    + "\nThis session: " + item.sessionStatus);
            // The box is set from item.checked on every bind, which keeps a recycled row from
            // showing the previous kid's tick. The listener is handed this item rather than the
            // position.
            holder.bindCheck(item.checked, new CheckedChangeListener(this, item));
            // The progress callback pairs with this holder and the save target with this item,
            // whose imageName names the saved photo file.
            holder.bindPhoto(context, item.imgStd, new AttendanceProgressCallback(this, holder),
                    new BitmapSaveTarget(this, item));
        }
    }
}
