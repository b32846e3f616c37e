package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in: Google Mobile Ads' AdManagerAdView banner; here a FrameLayout that layouts can inflate.
 * Every loadAd fails at once (synchronously) with a NO_FILL LoadAdError given to the AdListener,
 * so the banner stays empty.
 */
public final class AdManagerAdView extends FrameLayout {
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Needs no ad size or ad unit ID, unlike Mobile Ads, which throws IllegalStateException when
     * either is unset before loadAd.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.",
                    "com.google.android.gms.ads"));
        }
    }
}
