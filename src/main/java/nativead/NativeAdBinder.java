/*
 * Fills an ad view from a native ad in one call: for each asset the child view is found, filled or
 * hidden, and then handed to the ad view as the view for that role. All roles are set before the
 * ad itself, which the last line depends on.
 */
package nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources.ResourceIds;

/**
 * Puts a loaded native ad into the ad views of a NativeAdView (ids ad_headline, ad_body,
 * ad_call_to_action, ad_app_icon, ad_media_view, ad_price, ad_store, ad_stars, ad_advertiser).
 * A missing optional asset hides its view.
 */
public final class NativeAdBinder {
    private NativeAdBinder() {
    }

    public static void populate(NativeAd ad, NativeAdView adView) {
        // Headline and media are set with no null check, unlike the optional assets below.
        TextView headline = adView.findViewById(ResourceIds.ad_headline);
        headline.setText(ad.getHeadline());
        adView.setHeadlineView(headline);
        MediaView mediaView = adView.findViewById(ResourceIds.ad_media_view);
        mediaView.setMediaContent(ad.getMediaContent());
        adView.setMediaView(mediaView);
        adView.setBodyView(setText(adView.findViewById(ResourceIds.ad_body), ad.getBody()));
        adView.setPriceView(setText(adView.findViewById(ResourceIds.ad_price), ad.getPrice()));
        adView.setStoreView(setText(adView.findViewById(ResourceIds.ad_store), ad.getStore()));
        adView.setAdvertiserView(setText(adView.findViewById(ResourceIds.ad_advertiser), ad.getAdvertiser()));
        Button callToAction = adView.findViewById(ResourceIds.ad_call_to_action);
        // INVISIBLE keeps the button's space, so the layout does not shift when an ad has no call
        // to action.
        callToAction.setVisibility(ad.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        callToAction.setText(ad.getCallToAction());
        adView.setCallToActionView(callToAction);
        ImageView icon = adView.findViewById(ResourceIds.ad_app_icon);
        // Unlike the text views, a missing icon collapses with GONE, so the layout closes the gap
        // it would leave.
        if (ad.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(ad.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setIconView(icon);
        RatingBar stars = adView.findViewById(ResourceIds.ad_stars);
        // A missing rating keeps its space with INVISIBLE; a present one is set as a float, for
        // example 4.5 stars.
        if (ad.getStarRating() == null) {
            stars.setVisibility(View.INVISIBLE);
        } else {
            stars.setRating(ad.getStarRating().floatValue());
            stars.setVisibility(View.VISIBLE);
        }
        adView.setStarRatingView(stars);
        // Registers the ad with its view, which makes the views clickable and counts impressions.
        adView.setNativeAd(ad);
    }

    /**
     * Hides the view but keeps its space when text is null, and returns it so the caller can
     * register it in the same expression; an empty string still counts as present.
     */
    private static TextView setText(TextView view, String text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        view.setText(text);
        return view;
    }
}
