package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in: Google Mobile Ads' NativeAd. No native ad loads through the stand-in, so no instance
 * is ever made; the type exists for the app's ad cache and its listener.
 */
public abstract class NativeAd {
    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
