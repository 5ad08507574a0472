package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.DailyDiaryActivity;

/**
 * Image load callback for a diary row; both outcomes hide the row's loading view so it never spins
 * forever.
 */
public class DailyDiaryImageCallback extends c.f.a.e_2.a_2 {

    public final DailyDiaryActivity.DiaryAdapter.ViewHolder holder;

    public DailyDiaryImageCallback(DailyDiaryActivity.DiaryAdapter adapter, DailyDiaryActivity.DiaryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.loadingView.setVisibility(View.GONE);
    }
}
