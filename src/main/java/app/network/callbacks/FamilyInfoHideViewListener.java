/*
 * A Picasso callback tied to one ViewHolder of the family adapter. EmptyCallback supplies no-op
 * defaults, and GONE also frees the bar's layout space.
 */
package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.Family_Info_Activity;
import com.squareup.picasso.Callback;

// Hides the item's progress bar whether the image load succeeds or fails.
public class FamilyInfoHideViewListener extends Callback.EmptyCallback {

    /**
     * The holder is kept so the asynchronous load can reach this row's progressBar once it
     * finishes.
     */
    public final Family_Info_Activity.FamilyAdapter.ViewHolder holder;

    public FamilyInfoHideViewListener(Family_Info_Activity.FamilyAdapter adapter, Family_Info_Activity.FamilyAdapter.ViewHolder holder) {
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
