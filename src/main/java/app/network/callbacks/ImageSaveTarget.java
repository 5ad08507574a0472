package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.gallefen.parentsportal.activities.ExamActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.model.DetailRecord;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picasso target interface implemented in this class
 * saving the loaded image as JPEG in external storage
 * */
public class ImageSaveTarget implements Target {

    public final DetailRecord info;

    public ImageSaveTarget(ExamActivity.ExamAdapter adapter, DetailRecord info) {
        this.info = info;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File root = Environment.getExternalStorageDirectory();
                File parentPortalDir = new File(root, "parentPortal");
                if (!parentPortalDir.exists()) {
                    parentPortalDir.mkdirs(); //This method creates the folder if it doesn't exist already
                }
                String srcPath = "/parentPortal/";
                // The file name comes from info.imageName. Records with the same value overwrite
                // each other's file.
                String destPath = root.getPath() + srcPath + info.imageName + ".jpg";
                File cachedImage = new File(destPath);
                try {

                    cachedImage.createNewFile(); //Create File in location
                    FileOutputStream out = new FileOutputStream(cachedImage);// opening stream to write

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out); //write bits in stream
                    // If compress throws, this close is skipped and the stream stays open.
                    out.close(); //closing stream

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }

    @Override
    public void onBitmapFailed(Drawable drawable) {

    }
}
