/*
 * Picasso target that writes a loaded BalanceItem image to external storage as a JPEG named after
 * the item's imageName. onBitmapLoaded starts a separate thread that creates the "parentPortal"
 * folder if needed, then compresses the bitmap into the file; onPrepareLoad and onBitmapFailed do
 * nothing.
 */
package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.gallefen.parentsportal.activities.FamilyBalanceActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class FamilyBalanceImageSaveTarget implements Target {

    public final FamilyBalanceActivity.BalanceItem item;

    public FamilyBalanceImageSaveTarget(FamilyBalanceActivity.BalanceAdapter adapter, FamilyBalanceActivity.BalanceItem item) {
        this.item = item;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

        // A plain thread keeps the file write off the thread on which Picasso delivers the bitmap.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File directory = Environment.getExternalStorageDirectory();
                File myDir = new File(directory, "parentPortal");

                // Without the folder, the file creation below would throw and be caught, and
                // nothing would be saved.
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
                    // Returns false for an existing file, which the stream below then truncates
                    // and rewrites.
                    file.createNewFile();
                    FileOutputStream ostream = new FileOutputStream(file);
                    // JPEG at quality 75 out of 100; any exception is only printed, so a failed
                    // save goes unreported.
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
