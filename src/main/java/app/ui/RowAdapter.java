package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.ArrayList;

/**
 * An adapter of a screen's list: one row for each item.
 */
public abstract class RowAdapter<T, VH extends RowHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The caller's list is kept as given, not copied. getItemCount follows it, so the adapter must
     * be told of any change for the rows to match.
     */
    public final ArrayList<T> items;
    public final Context context;

    public RowAdapter(ArrayList<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows the list screen's layout and returns its list. */
    public static RecyclerView showList(Activity activity) {
        // Replaces the activity's whole content view, so call it before the activity looks up any
        // other view.
        activity.setContentView(R.layout.activity_list);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        return list;
    }
}
