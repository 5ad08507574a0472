package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;

public class AttendanceProgressCallback extends c.f.a.e_2.a_2 {

    public final FamilyAttendanceActivity.StudentAdapter.ViewHolder holder;
    public AttendanceProgressCallback(FamilyAttendanceActivity.StudentAdapter adapter, FamilyAttendanceActivity.StudentAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.progressBar.setVisibility(View.GONE);    }

    @Override
    public void b() {
        holder.progressBar.setVisibility(View.GONE);    }

}
