/*
 * Fills the video screen's subcategory spinner from the Volley reply. It closes the progress
 * dialog and stores the "result" array as subCategoryArray. It shows element 0's ERROR as a toast.
 * Otherwise it rebuilds subCategoryNames from each element's "subCategoryName" and sets a new
 * spinner adapter over that list.
 */
package app.network.callbacks;

import android.app.ProgressDialog;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.gallefen.parentsportal.activities.VideoChanelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryListener implements Response.Listener {

    public final VideoChanelActivity activity;
    public final ProgressDialog progressDialog;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        // Dismissed before parsing, so the dialog closes even on bad JSON.
        progressDialog.dismiss();
        try {
            // Stored on the activity as subCategoryArray, separate from videoArray.
            activity.subCategoryArray = jsonObj.getJSONArray("result");

            // An empty array throws at getJSONObject(0) and only the log records it.
            if (activity.subCategoryArray.getJSONObject(0).has("ERROR")) {
                Toast.makeText(activity.context, activity.subCategoryArray.getJSONObject(0).getString("ERROR"), Toast.LENGTH_SHORT).show();
            } else {
                // Cleared first, so unlike the list handlers a new reply replaces the old names
                // instead of adding to them.
                activity.subCategoryNames.clear();
                for (int i = 0; i < activity.subCategoryArray.length(); i++) {
                    try {
                        JSONObject c = activity.subCategoryArray.getJSONObject(i);
                        // An element without "subCategoryName" is skipped, so list positions can
                        // drift from subCategoryArray indexes.
                        activity.subCategoryNames.add(c.getString("subCategoryName"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A new ArrayAdapter with the platform dropdown layout replaces whatever the
                // spinner held.
                activity.subCategorySpinner.setAdapter(new ArrayAdapter(activity.context, android.R.layout.simple_spinner_dropdown_item, activity.subCategoryNames));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SubCategoryListener(VideoChanelActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
