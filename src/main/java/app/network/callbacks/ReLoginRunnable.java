/*
 * Runnable that logs the user out through LogoutHelper, using the context of the reset screen it
 * reaches through its owning listener.
 */
package app.network.callbacks;

import app.util.LogoutHelper;

public class ReLoginRunnable implements Runnable {

    public final ResetPasswordListener owner;
    public ReLoginRunnable(ResetPasswordListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
       // Reads owner.activity when it runs, not when it is built, so it uses whatever the field
       // holds after the delay.
       LogoutHelper.logout(owner.activity.context);
    }
}
