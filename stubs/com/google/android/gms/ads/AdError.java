package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdError; the app-open stand-in never fails.
 */
public class AdError {
}
