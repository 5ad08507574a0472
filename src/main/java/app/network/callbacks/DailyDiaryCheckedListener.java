/*
 * Copies a compound button's checked state into the given DiaryItem each time it changes, so the
 * item rather than the view records the user's last choice.
 */
package app.network.callbacks;

import android.widget.CompoundButton;

import com.gallefen.parentsportal.activities.DailyDiaryActivity;

public class DailyDiaryCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DailyDiaryActivity.DiaryItem holder;

    public DailyDiaryCheckedListener(DailyDiaryActivity.DiaryAdapter adapter, DailyDiaryActivity.DiaryItem holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.checked = isChecked;
    }
}
