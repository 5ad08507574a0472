package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.gallefen.parentsportal.activities.FamilyBalanceActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a loaded balance image to external storage as a JPEG named after the item's imageName.
 */
public class FamilyBalanceImageSaveTarget implements c.f.a.c0 {

    public final FamilyBalanceActivity.BalanceItem item;

    public FamilyBalanceImageSaveTarget(FamilyBalanceActivity.BalanceAdapter adapter, FamilyBalanceActivity.BalanceItem item) {
        this.item = item;
    }

    @Override
    public void a(final Bitmap bitmap, c.f.a.t.e_2 from) {

        // Disk work runs on its own thread, off the calling thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File directory = Environment.getExternalStorageDirectory();
                File myDir = new File(directory, "parentPortal");
                String _path;

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                // set location at SDCard
                StringBuilder builder = new StringBuilder();
                c.a.a.a.a_2.a(builder, "/parentPortal/");
                // Path is "/parentPortal/" + imageName + ".jpg", e.g. imageName "abc" gives
                // "/parentPortal/abc.jpg".
                String path = c.a.a.a.a_2.a(builder, item.imageName, ".jpg");

                _path = path;

                File file = new File(_path);
                try {
                    file.createNewFile();
                    FileOutputStream ostream = new FileOutputStream(file);
                    // JPEG quality 75 out of 100; failures are only logged.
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
