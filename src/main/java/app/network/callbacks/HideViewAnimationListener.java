/*
 * A Picasso callback bound to one DiaryAdapter ViewHolder of the daily diary screen. EmptyCallback
 * leaves nothing else to implement, and GONE also frees the bar's layout space.
 */
package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;
import com.squareup.picasso.Callback;

// Hides the item's progress bar whether the image load succeeds or fails.
public class HideViewAnimationListener extends Callback.EmptyCallback {

    /**
     * The holder is kept so the asynchronous load can reach this row's progressBar once it ends.
     */
    public final DailyDiaryExtendedActivity.DiaryAdapter.ViewHolder holder;

    public HideViewAnimationListener(DailyDiaryExtendedActivity.DiaryAdapter adapter, DailyDiaryExtendedActivity.DiaryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
