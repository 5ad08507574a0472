package app.network.callbacks;

import android.content.DialogInterface;

/**
 * Listener for the invalid authentication dialog; the dialog simply closes.
 */
public class InvalidAuthDialogListener implements DialogInterface.OnClickListener {

    public InvalidAuthDialogListener(AuthResponseListener authListener) {
    }

    /**
     * No action is needed: the button closes the dialog and the user stays on the setup screen.
     */
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
    }
}
