package com.google.android.gms.ads;

/**
 * Stand-in: Google Mobile Ads' MediaContent of a native ad (its aspect ratio). No native ad loads
 * through the stand-in, so none is ever handed out.
 */
public interface MediaContent {
    float getAspectRatio();
}
