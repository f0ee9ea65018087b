package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's Purchase: the product that was bought.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
