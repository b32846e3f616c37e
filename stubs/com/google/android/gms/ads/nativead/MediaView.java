package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in: Google Mobile Ads' MediaView (the image or video of a native ad); here a plain
 * FrameLayout that layouts can inflate. It stays empty, as no native ad loads.
 */
public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MediaContent mediaContent;

    /** Keeps the content; the stand-in draws nothing. */
    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
