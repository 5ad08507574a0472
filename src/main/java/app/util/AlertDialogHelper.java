package app.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a message in an alert dialog with an OK button.
 */
public class AlertDialogHelper {

    public void showAlert(Context context, String title, String message, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", null)
                .create()
                .show();
    }
}
