/*
 * A Picasso Target that writes a loaded bitmap to external storage as parentPortal/<imageName>.jpg
 * for one StudentItem. The compress and write run on a new thread started for each loaded bitmap,
 * so onBitmapLoaded returns at once. The placeholder and failure callbacks are empty, so a failed
 * load writes no file.
 */
package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.gallefen.parentsportal.activities.Family_Info_Activity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class FamilyInfoPhotoSaveCallback implements Target {

    public final Family_Info_Activity.StudentItem holder;

    public FamilyInfoPhotoSaveCallback(Family_Info_Activity.FamilyAdapter adapter, Family_Info_Activity.StudentItem holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "parentPortal");
                // mkdirs also creates missing parent directories. Its result is not checked, so a
                // failure shows up as an exception from the write below, which is only logged.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // builds the image path under parentPortal, named after the item
                StringBuilder builder = new StringBuilder(path.getPath());
                builder.append("/parentPortal/");

                // With storage root R and imageName "42", the path is R/parentPortal/42.jpg. An
                // existing file of that name is replaced because FileOutputStream truncates it.
                String fullPath = builder.append(holder.imageName).append(".jpg").toString();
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
