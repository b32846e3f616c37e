package com.google.android.gms.ads;

/**
 * Stand-in: Google Mobile Ads' AdRequest. It carries nothing; every load made with it fails with
 * ERROR_CODE_NO_FILL.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
