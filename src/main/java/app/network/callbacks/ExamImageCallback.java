package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.ExamActivity;
import com.squareup.picasso.Callback;

/**
 * Callback to handle exam images
 */
public class ExamImageCallback extends Callback.EmptyCallback {

    public final ExamActivity.ExamAdapter.ViewHolder holder;

    public ExamImageCallback(ExamActivity.ExamAdapter adapter, ExamActivity.ExamAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /*
     * Image successfully loaded
     * */
    @Override
    public void onSuccess() {
        //Loader work done and now loading bar can hide :)
        holder.progressBar.setVisibility(View.GONE);
    }

    /*
     * Image not loaded successfully
     * */
    @Override
    public void onError() {
        //Loader work done and now loading bar can hide :)
        holder.progressBar.setVisibility(View.GONE);
    }
}
