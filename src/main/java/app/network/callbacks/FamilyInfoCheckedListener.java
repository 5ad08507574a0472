/*
 * Copies a compound button's checked state into the StudentItem it was built for, so that item's
 * checked field follows the button each time it is toggled.
 */
package app.network.callbacks;

import android.widget.CompoundButton;

import com.gallefen.parentsportal.activities.Family_Info_Activity;

public class FamilyInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Family_Info_Activity.StudentItem holder;

    public FamilyInfoCheckedListener(Family_Info_Activity.FamilyAdapter adapter, Family_Info_Activity.StudentItem holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        holder.checked = b;
    }
}
