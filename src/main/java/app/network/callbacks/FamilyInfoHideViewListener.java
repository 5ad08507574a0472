package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.Family_Info_Activity;

// Hides the item's progress bar whether the image load succeeds or fails.
public class FamilyInfoHideViewListener extends c.f.a.e_2.a_2 {

    public final Family_Info_Activity.FamilyAdapter.ViewHolder holder;

    public FamilyInfoHideViewListener(Family_Info_Activity.FamilyAdapter adapter, Family_Info_Activity.FamilyAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
