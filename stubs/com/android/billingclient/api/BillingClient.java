package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

/**
 * Stand-in for Google Play Billing, which works only bound to the Play Store app. Every purchase
 * is answered on the main looper as cancelled by the user, unpaid; only a test's own call to
 * setPaidForTest makes it answer paid.
 */
public class BillingClient {
    private static final String TAG = "Billing";
    private static boolean paid = false;
    private final PurchasesUpdatedListener listener;

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Unlike Play Billing, which shows the purchase screen and answers SERVICE_DISCONNECTED until
     * startConnection succeeds, this stub needs no connection, always returns OK and answers the
     * listener itself.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean answer = paid;
        Log.i(TAG, "purchase " + params.sku + (answer ? ": paid" : ": cancelled, unpaid"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                new BillingResult(answer ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED),
                answer ? Collections.singletonList(new Purchase(params.sku)) : null));
        return new BillingResult(BillingResponseCode.OK);
    }
}
