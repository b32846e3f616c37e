package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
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
}
