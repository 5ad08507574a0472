/*
 * Dialog click listener that asks for external storage write permission on behalf of the main
 * activity, whichever dialog button was pressed.
 */
package app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import androidx.core.app.ActivityCompat;

import com.gallefen.parentsportal.MainActivity;

/**
 * Requests storage permission for the app
 */

public class StoragePermissionListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public StoragePermissionListener(MainActivity context) {
        mainActivity = context;
    }

    //Request the storage permission
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialog, int which) {
        // The answer comes back to the main activity under its storagePermissionCode, which links
        // this request to the activity's result handling.
        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, mainActivity.storagePermissionCode);
    }
}
