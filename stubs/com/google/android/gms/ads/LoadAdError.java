package com.google.android.gms.ads;

/**
 * Stand-in: Google Mobile Ads' LoadAdError. Every ad load of the stand-in fails with NO_FILL
 * (code 3, domain "com.google.android.gms.ads").
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
