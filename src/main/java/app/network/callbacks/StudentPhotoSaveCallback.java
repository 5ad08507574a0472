package app.network.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import app.model.DetailRecord;

import com.gallefen.parentsportal.activities.DailyDiaryExtendedActivity;

import java.io.File;
import java.io.FileOutputStream;

public class StudentPhotoSaveCallback implements c.f.a.c0 {

    public final DetailRecord student;

    public StudentPhotoSaveCallback(DailyDiaryExtendedActivity.DiaryAdapter ngAdapter, DetailRecord student) {
        this.student = student;
    }

    @Override
    public void a(final Bitmap bitmap, c.f.a.t.e_2 from) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "parentPortal");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // builds the image path under parentPortal, named after the student record
                StringBuilder builder = new StringBuilder();
                c.a.a.a.a_2.a(builder, "/parentPortal/");

                String fullPath = c.a.a.a.a_2.a(builder, student.pageSize, ".jpg");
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
    public void a(Drawable drawable) {
    }

    @Override
    public void b(Drawable drawable) {
    }
}
