/*
 * A Picasso Target that saves one student's loaded photo to external storage as
 * parentPortal/<imageName>.jpg, taking the name from the DetailRecord it was built with. The
 * compress and write run on a new thread started for each loaded bitmap, so the callback returns
 * at once. The placeholder and failure callbacks are empty, so a failed load writes nothing.
 */
package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import app.model.DetailRecord;

import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class StudentPhotoSaveCallback implements Target {

    public final DetailRecord student;

    public StudentPhotoSaveCallback(DailyDiaryExtendedActivity.DiaryAdapter adapter, DetailRecord student) {
        this.student = student;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "parentPortal");
                // mkdirs creates missing parent directories too. Its result is not checked, so a
                // failure surfaces as an exception from the write below, which is only logged.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // builds the image path under parentPortal, named after the student record
                StringBuilder builder = new StringBuilder(path.getPath());
                builder.append("/parentPortal/");

                // With storage root R and imageName "7", the file is R/parentPortal/7.jpg. An
                // earlier photo of the same name is replaced because FileOutputStream truncates
                // it.
                String fullPath = builder.append(student.imageName).append(".jpg").toString();
                File file = new File(fullPath);
                try {
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut); // saving the Bitmap to a file compressed as a JPEG at quality 75
                    fOut.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }
}
