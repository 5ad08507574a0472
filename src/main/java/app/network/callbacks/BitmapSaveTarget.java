/*
 * Picasso target that writes a student's downloaded photo to external storage as a JPEG. When
 * Picasso hands over the bitmap, a new thread creates a "parentPortal" folder if needed and writes
 * the file named after the student's imageName. The file write happens off the calling thread, and
 * the prepare and failure hooks do nothing.
 */
package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.gallefen.parentsportal.activities.FamilyAttendanceActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaveTarget implements Target {

    /**
     * Supplies imageName, which becomes the saved file's base name.
     */
    public final FamilyAttendanceActivity.Student holder;

    public BitmapSaveTarget(FamilyAttendanceActivity.StudentAdapter adapter, FamilyAttendanceActivity.Student holder) {
        this.holder = holder;
    }

    @Override
     public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // Save the loaded image as a JPEG on a background thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File dir  = Environment.getExternalStorageDirectory();
                    File folder = new File(dir,"parentPortal");
                    // mkdirs also creates any missing parent directories; its result is not
                    // checked.
                    if(!folder.exists())
                        folder.mkdirs();
                    // Example: with imageName "1024" the path becomes <external
                    // root>/parentPortal/1024.jpg.
                    StringBuilder strBuilder = new StringBuilder(dir.getPath());
                    strBuilder.append("/parentPortal/");
                    strBuilder.append(holder.imageName);
                    strBuilder.append(".jpg");
                    String file = strBuilder.toString();
                    File myImageFile = new File(file);
                    try {
                        // Returns false when the file already exists; FileOutputStream then
                        // truncates it, so an older photo is overwritten.
                        myImageFile.createNewFile();
                        FileOutputStream fos = new FileOutputStream(myImageFile);
                        // JPEG at quality 75 of 100, trading some detail for a smaller file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                        fos.close();
                    } catch (Exception e) {
                        // Any I/O failure is only logged, so the caller never learns the save
                        // failed.
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }
}
