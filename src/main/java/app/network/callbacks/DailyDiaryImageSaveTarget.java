/*
 * Picasso target that saves a loaded DiaryItem image as a JPEG in a "parentPortal" folder on
 * external storage. onBitmapLoaded starts a new thread for the file work, keeping disk writes off
 * the thread Picasso calls targets on. Load start and load failure are ignored.
 */
package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.gallefen.parentsportal.activities.DailyDiaryActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class DailyDiaryImageSaveTarget implements Target {

    public final DailyDiaryActivity.DiaryItem item;

    public DailyDiaryImageSaveTarget(DailyDiaryActivity.DiaryAdapter adapter, DailyDiaryActivity.DiaryItem item) {
        this.item = item;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The folder is created first because createNewFile and FileOutputStream fail when
                // the parent directory is missing.
                File directory = Environment.getExternalStorageDirectory();
                File myDir = new File(directory, "parentPortal");

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                // set location at SDCard
                StringBuilder builder = new StringBuilder(directory.getPath());
                builder.append("/parentPortal/");
                // Path is the external storage folder + "/parentPortal/" + imageName + ".jpg", e.g.
                // imageName "abc" gives "<external storage>/parentPortal/abc.jpg".
                String path = builder.append(item.imageName).append(".jpg").toString();

                File file = new File(path);
                try {
                    // createNewFile leaves an existing file with the same imageName in place, and
                    // the stream then overwrites its contents.
                    file.createNewFile();
                    FileOutputStream ostream = new FileOutputStream(file);
                    // Quality 75 on the 0 to 100 JPEG scale; any storage failure is only printed,
                    // so nothing reports it to the user.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, ostream);

                    ostream.close();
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
