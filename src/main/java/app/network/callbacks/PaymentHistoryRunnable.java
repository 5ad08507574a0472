/*
 * Wraps one LogoutHelper.logout call in a Runnable, reading the activity context through the
 * owning listener only when run() executes.
 */
package app.network.callbacks;

import app.util.LogoutHelper;

/**
 * Runs logout from the password reset listener's activity.
 */
public class PaymentHistoryRunnable implements Runnable {

    public final PasswordResetResponseListener owner;

    public PaymentHistoryRunnable(PasswordResetResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogoutHelper.logout(owner.activity.context);
    }
}
