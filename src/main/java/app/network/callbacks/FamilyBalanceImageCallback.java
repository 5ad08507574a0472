/*
 * Picasso callback for a balance row that sets the holder's loading view to GONE when the image
 * loads and also when it fails, so the indicator is gone after either outcome.
 */
package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.FamilyBalanceActivity;
import com.squareup.picasso.Callback;

public class FamilyBalanceImageCallback extends Callback.EmptyCallback {

    public final FamilyBalanceActivity.BalanceAdapter.ViewHolder holder;

    public FamilyBalanceImageCallback(FamilyBalanceActivity.BalanceAdapter adapter, FamilyBalanceActivity.BalanceAdapter.ViewHolder holder) {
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
