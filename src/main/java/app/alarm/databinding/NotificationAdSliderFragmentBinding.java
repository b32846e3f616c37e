/*
 * Immutable holder for the ad, rate-us and premium slide. The single constructor sets every final
 * field once, each typed as its widget, so the fragment reads them without casts. The views fall
 * into three groups: the ad area (three RelativeLayouts and two BindingCallback ad holders), the
 * rate-us block with its two buttons and thanks text, and the premium block with its feature rows
 * and button.
 */
package app.alarm.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.BindingCallback;

/**
 * View binding of the prompt screen's ad, rate-us and premium slide (layout
 * notification_ad_slider_fragment), built by NotificationAdSliderFragment once every required view
 * is found. The two native-ad layouts are held with their NativeAdView as owner.
 */
public final class NotificationAdSliderFragmentBinding {
    /**
     * Named rootView rather than root, unlike the other holders here.
     */
    public final ScrollView rootView;
    public final LinearLayout getOtherApp;
    public final Button goPremiumButton;
    /**
     * Three ad containers of the same type, which the constructor tells apart only by position.
     */
    public final RelativeLayout nativeAdRelativeLayout;
    public final RelativeLayout nativeAdRelativeLayoutFull;
    public final RelativeLayout nativeAdRelativeLayoutHalf;
    /**
     * A BindingCallback rather than a view: each one holds a native-ad layout together with its
     * NativeAdView owner.
     */
    public final BindingCallback nativeAdViewLayout;
    public final BindingCallback nativeAdViewLayoutHalf;
    public final MaterialButton noThanksButton;
    public final MaterialButton okSureButton;
    /**
     * Premium feature rows, all LinearLayout, in a long run of one type.
     */
    public final LinearLayout premiumAffirmationInfo1;
    public final LinearLayout premiumAffirmationInfo2;
    public final LinearLayout premiumAffirmationInfo3;
    public final LinearLayout premiumCancelInfo;
    public final LinearLayout premiumChallengesInfo;
    public final LinearLayout premiumInfo10;
    public final LinearLayout premiumQuestionsInfo1;
    public final LinearLayout premiumRemoveAdsInfo;
    public final LinearLayout premiumThemesInfo;
    public final LinearLayout premiumView;
    /**
     * The rate-us block's layout, used with the two answer buttons above and the thanks text
     * below.
     */
    public final LinearLayout rateUsLayout;
    public final MaterialTextView thanksView;

    /**
     * Twenty-two positional parameters with long runs of one type. Swapping two RelativeLayouts,
     * BindingCallbacks or LinearLayouts compiles without complaint, so call sites must follow this
     * order.
     */
    public NotificationAdSliderFragmentBinding(ScrollView rootView, LinearLayout getOtherApp, Button goPremiumButton,
            RelativeLayout nativeAdRelativeLayout, RelativeLayout nativeAdRelativeLayoutFull,
            RelativeLayout nativeAdRelativeLayoutHalf, BindingCallback nativeAdViewLayout,
            BindingCallback nativeAdViewLayoutHalf, MaterialButton noThanksButton, MaterialButton okSureButton,
            LinearLayout premiumAffirmationInfo1, LinearLayout premiumAffirmationInfo2,
            LinearLayout premiumAffirmationInfo3, LinearLayout premiumCancelInfo,
            LinearLayout premiumChallengesInfo, LinearLayout premiumInfo10, LinearLayout premiumQuestionsInfo1,
            LinearLayout premiumRemoveAdsInfo, LinearLayout premiumThemesInfo, LinearLayout premiumView,
            LinearLayout rateUsLayout, MaterialTextView thanksView) {
        this.rootView = rootView;
        this.getOtherApp = getOtherApp;
        this.goPremiumButton = goPremiumButton;
        this.nativeAdRelativeLayout = nativeAdRelativeLayout;
        this.nativeAdRelativeLayoutFull = nativeAdRelativeLayoutFull;
        this.nativeAdRelativeLayoutHalf = nativeAdRelativeLayoutHalf;
        this.nativeAdViewLayout = nativeAdViewLayout;
        this.nativeAdViewLayoutHalf = nativeAdViewLayoutHalf;
        this.noThanksButton = noThanksButton;
        this.okSureButton = okSureButton;
        this.premiumAffirmationInfo1 = premiumAffirmationInfo1;
        this.premiumAffirmationInfo2 = premiumAffirmationInfo2;
        this.premiumAffirmationInfo3 = premiumAffirmationInfo3;
        this.premiumCancelInfo = premiumCancelInfo;
        this.premiumChallengesInfo = premiumChallengesInfo;
        this.premiumInfo10 = premiumInfo10;
        this.premiumQuestionsInfo1 = premiumQuestionsInfo1;
        this.premiumRemoveAdsInfo = premiumRemoveAdsInfo;
        this.premiumThemesInfo = premiumThemesInfo;
        this.premiumView = premiumView;
        this.rateUsLayout = rateUsLayout;
        this.thanksView = thanksView;
    }
}
