/*
 * Picasso callback that hides the holder's loading view on both success and error, so the
 * placeholder indicator is removed whichever way the image load ends.
 */
package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.DailyDiaryActivity;
import com.squareup.picasso.Callback;

public class DailyDiaryImageCallback extends Callback.EmptyCallback {

    public final DailyDiaryActivity.DiaryAdapter.ViewHolder holder;

    public DailyDiaryImageCallback(DailyDiaryActivity.DiaryAdapter adapter, DailyDiaryActivity.DiaryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        holder.loadingView.setVisibility(View.GONE);
    }
}
