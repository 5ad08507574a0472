package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.gallefen.parentsportal.activities.DailyDiaryActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Receives a loaded diary image and writes it to external storage as a JPEG named after the item's
 * imageName.
 */
public class DailyDiaryImageSaveTarget implements c.f.a.c0 {

    public final DailyDiaryActivity.DiaryItem viewHolder;

    public DailyDiaryImageSaveTarget(DailyDiaryActivity.DiaryAdapter adapter, DailyDiaryActivity.DiaryItem viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void a(final Bitmap bitmap, c.f.a.t.e_2 from) {

        // The file write runs on a new thread so compression and disk I/O stay off the calling
        // thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File directory = Environment.getExternalStorageDirectory();
                File myDir = new File(directory, "parentPortal");
                String _path;

                // Creates the parentPortal folder under external storage when it is absent; the
                // mkdirs result is not checked.
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                // set location at SDCard
                StringBuilder builder = new StringBuilder();
                c.a.a.a.a_2.a(builder, "/parentPortal/");
                // Path is "/parentPortal/" + imageName + ".jpg", e.g. imageName "abc" gives
                // "/parentPortal/abc.jpg".
                String path = c.a.a.a.a_2.a(builder, viewHolder.imageName, ".jpg");

                _path = path;

                File file = new File(_path);
                try {
                    file.createNewFile();
                    FileOutputStream ostream = new FileOutputStream(file);
                    // Quality 75 on the 0 to 100 JPEG scale; any I/O error is only logged.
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
    public void a(Drawable drawable) {

    }

    @Override
    public void b(Drawable drawable) {

    }
}
