package app.network.callbacks;

import android.view.View;

import com.gallefen.parentsportal.activities.ExamActivity;

/**
 * Callback to handle exam images
 */
public class ExamImageCallback extends c.f.a.e_2.a_2 {

    public final ExamActivity.ExamAdapter.ViewHolder holder;

    public ExamImageCallback(ExamActivity.ExamAdapter context, ExamActivity.ExamAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /*
     * Image successfully loaded
     * */
    @Override
    public void a() {
        //Loader work done and now loading bar can hide :)
        holder.progressBar.setVisibility(View.GONE);
    }

    /*
     * Image not loaded successfully
     * */
    @Override
    public void b() {
        //Loader work done and now loading bar can hide :)
        holder.progressBar.setVisibility(View.GONE);
    }
}
