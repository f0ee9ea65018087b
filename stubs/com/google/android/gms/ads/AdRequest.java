package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest: a request with no targeting.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
