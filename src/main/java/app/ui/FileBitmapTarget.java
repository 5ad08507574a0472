/*
 * Picasso target that writes each loaded bitmap to the file given at construction, as PNG, on a
 * newly started thread, so compression and disk writes stay off the thread that delivers the
 * bitmap. The load-start and failure callbacks do nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picasso target interface implemented in this class
 * */
public final class FileBitmapTarget implements Target {
  public final File file;

  public FileBitmapTarget(File file) {
    this.file = file;
  }

  @Override public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
    new Thread(new Runnable() {
      @Override public void run() {
        try {
          // createNewFile returns false when the file already exists; the stream below then
          // overwrites it.
          file.createNewFile();
          FileOutputStream ostream = new FileOutputStream(file);
          // PNG is lossless, so the quality value 80 does not change the output.
          bitmap.compress(Bitmap.CompressFormat.PNG, 80, ostream);
          ostream.flush();
          ostream.close();
        } catch (IOException e) {
          // A failed create or write is only logged; the caller is not told.
          Log.e("IOException", e.getLocalizedMessage());
        }
      }
    }).start();

  }

  @Override public void onPrepareLoad(Drawable drawable) {
  }

  @Override public void onBitmapFailed(Drawable drawable) {
  }
}
