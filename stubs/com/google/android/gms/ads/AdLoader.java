package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in: Google Mobile Ads' AdLoader for native ads. Every load fails at once (synchronously)
 * with a NO_FILL LoadAdError given to the AdListener; no NativeAd is ever delivered.
 */
public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.",
                    "com.google.android.gms.ads"));
        }
    }

    public static final class Builder {
        private AdListener adListener;

        /**
         * Both arguments are dropped, whereas the Ads SDK's builder uses them to send requests for
         * that ad unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
