package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.FamilyBalanceActivity;

/**
 * Image load callback for a balance row; success and failure both hide the loading view.
 */
public class FamilyBalanceImageCallback extends c.f.a.e_2.a_2 {

    public final FamilyBalanceActivity.BalanceAdapter.ViewHolder holder;

    public FamilyBalanceImageCallback(FamilyBalanceActivity.BalanceAdapter adapter, FamilyBalanceActivity.BalanceAdapter.ViewHolder holder) {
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
