/*
 * Writes each checked state change of a compound button into its BalanceItem's checked field, so
 * the selection is held by the data item rather than by the view.
 */
package app.network.callbacks;

import android.widget.CompoundButton;

import com.gallefen.parentsportal.activities.FamilyBalanceActivity;

public class FamilyBalanceCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final FamilyBalanceActivity.BalanceItem item;

    public FamilyBalanceCheckedListener(FamilyBalanceActivity.BalanceAdapter adapter, FamilyBalanceActivity.BalanceItem item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.checked = isChecked;
    }
}
