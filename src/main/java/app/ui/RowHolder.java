package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DetailRecord;

import com.gallefen.parentsportal.nursing_horizon_karachi.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * A list row: two lines of text and, in photo rows, the kid's photo with its progress bar and a
 * check box.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView details;
    public final ImageView photo;
    public final ProgressBar progressBar;
    public final CheckBox check;
    /** Picasso holds targets weakly, so the row keeps its save target until the photo is saved. */
    public Target saveTarget;

    public RowHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        title = itemView.findViewById(R.id.title);
        details = itemView.findViewById(R.id.details);
        photo = itemView.findViewById(R.id.photo);
        progressBar = itemView.findViewById(R.id.progress);
        // A view missing from the layout comes back null. bindKid, bindCheck and bindPhoto need a
        // layout that has photo, progress and check.
        check = itemView.findViewById(R.id.check);
    }

    public void bindText(String titleText, String detailsText) {
        title.setText(titleText);
        details.setText(detailsText);
    }

    /** Keeps the row's check box state in its item through the given listener. */
    public void bindCheck(boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // The old listener is removed first so that setting the state of a reused row does not
        // fire it and change the row's former item.
        check.setOnCheckedChangeListener(null);
        check.setChecked(checked);
        check.setOnCheckedChangeListener(listener);
    }

    /** A kid's row, which opens the given screen for that kid. */
    public void bindKid(final DetailRecord kid, final Class<?> screen) {
        bindText(kid.studentName, "Class " + kid.classShortName + " - " + kid.secShortName + ", Roll No. " + kid.rollNo);
        // Kids' rows hide the check box, so their layout must still contain R.id.check.
        check.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only studentID is passed, as an int extra. DailyDiaryActivity reads it with a
                // default of 0.
                view.getContext().startActivity(new Intent(view.getContext(), screen).putExtra("studentID", kid.studentID));
            }
        });
    }

    /** Loads the photo into the row, the callback hiding the progress bar, and saves it with the target. */
    public void bindPhoto(Context context, String url, Callback callback, Target saveTarget) {
        // Shown on every bind because a reused row may have hidden it for an earlier photo.
        progressBar.setVisibility(View.VISIBLE);
        Picasso.with(context).load(url).into(photo, callback);
        // Kept before the load starts so the target cannot be collected before the save. Binding
        // again replaces it and drops the hold on the earlier target.
        this.saveTarget = saveTarget;
        // The same URL is loaded twice: once into the ImageView and once into the save target.
        Picasso.with(context).load(url).into(saveTarget);
    }
}
