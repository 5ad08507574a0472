package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;

// Hides the item's progress bar whether the image load succeeds or fails.
public class HideViewAnimationListener extends c.f.a.e_2.a_2 {

    public final DailyDiaryExtendedActivity.DiaryAdapter.ViewHolder holder;

    public HideViewAnimationListener(DailyDiaryExtendedActivity.DiaryAdapter adapter, DailyDiaryExtendedActivity.DiaryAdapter.ViewHolder holder) {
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
