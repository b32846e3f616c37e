package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in: Google Mobile Ads' NativeAdView, the container a native ad is drawn in; here a plain
 * FrameLayout that layouts can inflate. It stays empty, as no native ad loads.
 */
public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View headlineView;
    private View bodyView;
    private View priceView;
    private View storeView;
    private View advertiserView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setPriceView(View view) {
        this.priceView = view;
    }

    public void setStoreView(View view) {
        this.storeView = view;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    /** Keeps the ad; the stand-in counts no impressions and makes no view clickable. */
    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }
}
