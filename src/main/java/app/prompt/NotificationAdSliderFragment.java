/*
 * Shows one page of a notification prompt slider as a Hilt-injected fragment, choosing among a
 * rate-us prompt, a preloaded native ad and a premium upsell. Attaching builds the Hilt context
 * wrapper and fetches the AdManager. onCreateView binds every view, copies the page's arguments
 * into the activity-scoped NotificationPromptViewModel and sliderIndex, and decides the panel.
 * loadNativeAd picks an ad by slide position and fills a wide or a narrow ad layout, falling back
 * to premium. onResume closes a shown review or retries the ad; attach must come before view
 * creation, and view creation before getBinding, loadNativeAd and onResume.
 */
package app.prompt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AdManager;
import app.alarm.databinding.NotificationAdSliderFragmentBinding;
import app.fenmetor.prompt.NotificationPromptViewModel;
import app.resources.ActivityComponent;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.util.AppUtils;
import app.callbacks.BindingCallback;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import nativead.NativeAdBinder;
import app.review.ReviewUtils;
import app.ui.base.ViewFinder;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implementing GeneratedComponentManager makes generatedComponent() the fragment's Hilt component
 * source. injectIfNeeded casts that component to reach the AdManager provider, so the fragment
 * gets its dependencies from whatever the lazily built FragmentComponentManager returns.
 */
public final class NotificationAdSliderFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {

    /**
     * Supplies the preloaded native ads. It is null until injectIfNeeded runs during attach, and
     * loadNativeAd ends in an exception if it is still null, so an ad load can only follow
     * attachment.
     */
    public AdManager advertisingManager;
    /**
     * Holds the bound views. It is assigned only at the end of a successful onCreateView, so
     * getBinding before that point, or after a failed inflation, ends in an exception.
     */
    public NotificationAdSliderFragmentBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with every other fragment of
     * the same activity. Flags one slide writes here are read by the others, including in their
     * onResume.
     */
    public NotificationPromptViewModel viewModel;
    /**
     * Slide position from the VIEW_SLIDER_INDEX argument, 0 when the arguments or the key are
     * absent. loadNativeAd maps it to an ad slot: 0 to 6 use slot 0, 7 to 11 slot 1, 12 and above
     * slot 2.
     */
    public int sliderIndex;
    /**
     * The ad picked by the last loadNativeAd call, or null when none was found. onResume retries
     * loading only while this stays null, so a slide holding an ad never reloads on resume.
     */
    public NativeAd nativeAd;
    /**
     * Hilt context wrapper built once from the first attached context. getContext returns it
     * instead of the plain host context, and onAttach(Activity) compares the activity behind it
     * with the new one.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Created lazily in generatedComponent under lock. Being volatile, a thread that reads it as
     * non-null also sees the fully constructed manager, which double-checked locking depends on.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Monitor guarding the one-time creation of generatedComponentManager; it is never reassigned,
     * so every thread locks the same object.
     */
    public final Object lock = new Object();
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first attached
     * context. When true, getContext keeps returning the wrapper even after the host context has
     * become null.
     */
    public boolean componentManagerReady;
    /**
     * Set on the first injection so that repeated attach callbacks fetch the AdManager only once
     * per instance.
     */
    public boolean injected = false;

    /**
     * Handles attachment through the Activity overload: checks that any existing wrapper belongs
     * to the same activity, then builds the wrapper and injects.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper parentComponentManager = this.componentManager;
        // When a wrapper already exists, the fragment must be returning to the same activity; a
        // fragment kept across a new activity would otherwise keep a wrapper and an AdManager tied
        // to the old one. The condition is handed, with its message, to e_2.g.
        com.bumptech.glide.e_2.g(
                parentComponentManager == null
                        || FragmentComponentManager.findActivity(parentComponentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Both steps are idempotent. androidx's onAttach(Context) forwards to this overload when
        // an activity hosts the fragment, so they can run twice in one attach and the second pass
        // changes nothing.
        ensureComponentManager();
        injectIfNeeded();
    }

    /**
     * Handles attachment through the Context overload; on hosts without an activity this is the
     * only attach path that builds the wrapper and injects.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: the wrapper is built first, then the AdManager is
        // injected.
        ensureComponentManager();
        injectIfNeeded();
    }

    /**
     * Builds the Hilt context wrapper from the attached context, but only once per instance.
     */
    public final void ensureComponentManager() {
        // Only the first call builds the wrapper, so later attaches keep the original one; the
        // activity check in onAttach(Activity) and getContext both rely on this single instance.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same first context. getContext uses this flag to decide whether to
            // hand out the wrapper once super.getContext() returns null.
            componentManagerReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fetches the AdManager from the Hilt component the first time it is called; later calls do
     * nothing.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so injection is attempted at most once per
            // instance even if the lookup below throws.
            injected = true;
            // The object from generatedComponent must be castable to both GeneratedComponentHolder
            // and ActivityComponent, or the attach fails with ClassCastException. The AdManager
            // then comes from the application component's adManagerProvider.
            advertisingManager = (AdManager) ((ActivityComponent) ((GeneratedComponentHolder) generatedComponent()))
                    .applicationComponent.adManagerProvider.get();
        }
    }

    /**
     * Returns an inflater whose context is wrapped for Hilt.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt wrapper around the inflater's context, so views inflated
        // through it, including those inflated with the inflater that onCreateView receives, see
        // that wrapped context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Returns the Hilt wrapper in place of the host context.
     */
    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null and null is returned, matching the usual
        // Fragment contract, unless the get-context fix was disabled at first attach, in which
        // case the earlier wrapper is returned.
        if (super.getContext() == null && !componentManagerReady) {
            return null;
        }

        // Builds the wrapper if needed before returning it, so a caller during attach gets the
        // Hilt context rather than the raw host.
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's for ViewModels requested from this fragment's own
        // store. NotificationPromptViewModel is taken from the activity in onCreateView, so it
        // does not pass through this factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Binds all views, copies the arguments into the shared model, then picks the main panel and
     * the premium info rows. Any missing view aborts with NullPointerException before the model is
     * read or written.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        N5.g.f("inflater", inflater);
        // Inflated with no parent and not attached; the returned root is handed back to the
        // fragment manager, which adds it to the container itself.
        View inflate = inflater.inflate(LayoutIds.notification_ad_slider_fragment, null, false);
        // i holds the ID of the root-level view currently being sought, so the final throw can
        // name whichever root-level view was missing.
        int i = ResourceIds.getOtherApp;
        LinearLayout getOtherAppLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
        // Every required view is looked up in turn; the first missing one is reported by its resource name
        bindViews:
        if (getOtherAppLayout != null) {
            i = ResourceIds.getOtherAppInfoTitle;
            MaterialTextView getOtherAppInfoTitle = (MaterialTextView) ViewFinder.findChildViewById(inflate, i);
            if (getOtherAppInfoTitle != null) {
                i = ResourceIds.getOtherAppName;
                MaterialTextView getOtherAppName = (MaterialTextView) ViewFinder.findChildViewById(inflate, i);
                if (getOtherAppName != null) {
                    i = ResourceIds.goPremiumButton;
                    Button goPremiumButton = (Button) ViewFinder.findChildViewById(inflate, i);
                    if (goPremiumButton != null) {
                        i = ResourceIds.googlePlayString;
                        MaterialTextView googlePlayString = (MaterialTextView) ViewFinder.findChildViewById(inflate, i);
                        if (googlePlayString != null) {
                            i = ResourceIds.imageView;
                            ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate, i);
                            if (imageView != null) {
                                i = ResourceIds.imageViewGetOtherApp;
                                ShapeableImageView imageViewGetOtherApp = (ShapeableImageView) ViewFinder.findChildViewById(inflate, i);
                                if (imageViewGetOtherApp != null) {
                                    i = ResourceIds.infoTitle;
                                    MaterialTextView infoTitle = (MaterialTextView) ViewFinder.findChildViewById(inflate, i);
                                    if (infoTitle != null) {
                                        i = ResourceIds.installButton;
                                        MaterialButton installButton = (MaterialButton) ViewFinder.findChildViewById(inflate, i);
                                        if (installButton != null) {
                                            i = ResourceIds.nativeAdRelativeLayout;
                                            RelativeLayout nativeAdRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, i);
                                            if (nativeAdRelativeLayout != null) {
                                                i = ResourceIds.nativeAdRelativeLayoutFull;
                                                RelativeLayout nativeAdRelativeLayoutFull = (RelativeLayout) ViewFinder.findChildViewById(inflate, i);
                                                if (nativeAdRelativeLayoutFull != null) {
                                                    i = ResourceIds.nativeAdRelativeLayoutHalf;
                                                    RelativeLayout nativeAdRelativeLayoutHalf = (RelativeLayout) ViewFinder.findChildViewById(inflate, i);
                                                    if (nativeAdRelativeLayoutHalf != null) {
                                                        i = ResourceIds.nativeAdViewLayout;
                                                        // The full-size ad sub-layout. Its children are
                                                        // searched inside this subtree with a separate ID
                                                        // variable, i1, because the same child IDs also
                                                        // occur in the half-size sub-layout searched below.
                                                        View inflate2 = ViewFinder.findChildViewById(inflate, i);
                                                        if (inflate2 != null) {
                                                            // A missing child here is reported by the throw that
                                                            // follows this subtree's blocks, using inflate2's
                                                            // resources and i1, not by the outer throw.
                                                            int i1 = ResourceIds.ad_advertiser;
                                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate2, i1);
                                                            if (textView != null) {
                                                                i1 = ResourceIds.ad_app_icon;
                                                                ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(inflate2, i1);
                                                                if (imageView1 != null) {
                                                                    i1 = ResourceIds.ad_body;
                                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate2, i1);
                                                                    if (textView2 != null) {
                                                                        i1 = ResourceIds.ad_call_to_action;
                                                                        Button button = (Button) ViewFinder.findChildViewById(inflate2, i1);
                                                                        if (button != null) {
                                                                            i1 = ResourceIds.ad_headline;
                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate2, i1);
                                                                            if (textView3 != null) {
                                                                                i1 = ResourceIds.ad_media_view;
                                                                                MediaView mediaView = (MediaView) ViewFinder.findChildViewById(inflate2, i1);
                                                                                if (mediaView != null) {
                                                                                    i1 = ResourceIds.ad_price;
                                                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate2, i1);
                                                                                    if (textView4 != null) {
                                                                                        i1 = ResourceIds.ad_stars;
                                                                                        RatingBar ratingBar = (RatingBar) ViewFinder.findChildViewById(inflate2, i1);
                                                                                        if (ratingBar != null) {
                                                                                            i1 = ResourceIds.ad_store;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate2, i1);
                                                                                            if (textView5 != null) {
                                                                                                // The cast requires the sub-layout root to be a
                                                                                                // ConstraintLayout; any other type fails with
                                                                                                // ClassCastException even when every child was
                                                                                                // found.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                                                                                i1 = ResourceIds.nativeAdView;
                                                                                                NativeAdView nativeAdView = (NativeAdView) ViewFinder.findChildViewById(inflate2, i1);
                                                                                                if (nativeAdView != null) {
                                                                                                    // Wraps the full-size NativeAdView for the binding;
                                                                                                    // loadNativeAd later casts a binding field's owner
                                                                                                    // back to NativeAdView. This local is named binding
                                                                                                    // and shadows the field, which is why the assignment
                                                                                                    // below writes this.binding.
                                                                                                    BindingCallback binding = new BindingCallback(nativeAdView, 7);
                                                                                                    i = ResourceIds.nativeAdViewLayoutHalf;
                                                                                                    // The half-size ad sub-layout repeats the same child
                                                                                                    // checks under i2. If this view itself is missing,
                                                                                                    // control breaks out of bindViews and the outer
                                                                                                    // throw names nativeAdViewLayoutHalf.
                                                                                                    View inflate3 = ViewFinder.findChildViewById(inflate, i);
                                                                                                    if (inflate3 != null) {
                                                                                                        int i2 = ResourceIds.ad_advertiser;
                                                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                        if (textView6 != null) {
                                                                                                            i2 = ResourceIds.ad_app_icon;
                                                                                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                            if (imageView2 != null) {
                                                                                                                i2 = ResourceIds.ad_body;
                                                                                                                TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                if (textView7 != null) {
                                                                                                                    i2 = ResourceIds.ad_call_to_action;
                                                                                                                    Button button2 = (Button) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                    if (button2 != null) {
                                                                                                                        i2 = ResourceIds.ad_headline;
                                                                                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                        if (textView8 != null) {
                                                                                                                            i2 = ResourceIds.ad_media_view;
                                                                                                                            MediaView mediaView2 = (MediaView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                            if (mediaView2 != null) {
                                                                                                                                i2 = ResourceIds.ad_price;
                                                                                                                                TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    i2 = ResourceIds.ad_stars;
                                                                                                                                    RatingBar ratingBar2 = (RatingBar) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                                    if (ratingBar2 != null) {
                                                                                                                                        i2 = ResourceIds.ad_store;
                                                                                                                                        TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            // Same cast rule as the full-size sub-layout: its
                                                                                                                                            // root must be a ConstraintLayout.
                                                                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate3;
                                                                                                                                            i2 = ResourceIds.nativeAdView;
                                                                                                                                            NativeAdView nativeAdView2 = (NativeAdView) ViewFinder.findChildViewById(inflate3, i2);
                                                                                                                                            if (nativeAdView2 != null) {
                                                                                                                                                // Second wrapper, for the half-size NativeAdView
                                                                                                                                                // that loadNativeAd fills when the ad's media is not
                                                                                                                                                // wider than tall.
                                                                                                                                                BindingCallback nativeAdViewLayoutHalf = new BindingCallback(nativeAdView2, 7);
                                                                                                                                                i = ResourceIds.noThanksButton;
                                                                                                                                                // Back to root-level views, so i is reused; a miss
                                                                                                                                                // from here on reaches the break after these blocks
                                                                                                                                                // and then the outer throw.
                                                                                                                                                MaterialButton noThanksButton = (MaterialButton) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                if (noThanksButton != null) {
                                                                                                                                                    i = ResourceIds.okSureButton;
                                                                                                                                                    MaterialButton okSureButton = (MaterialButton) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                    if (okSureButton != null) {
                                                                                                                                                        i = ResourceIds.premiumAffirmationInfo1;
                                                                                                                                                        LinearLayout premiumAffirmationInfo1 = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                        if (premiumAffirmationInfo1 != null) {
                                                                                                                                                            i = ResourceIds.premiumAffirmationInfo2;
                                                                                                                                                            LinearLayout premiumAffirmationInfo2 = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                            if (premiumAffirmationInfo2 != null) {
                                                                                                                                                                i = ResourceIds.premiumAffirmationInfo3;
                                                                                                                                                                LinearLayout premiumAffirmationInfo3 = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                if (premiumAffirmationInfo3 != null) {
                                                                                                                                                                    i = ResourceIds.premiumCancelInfo;
                                                                                                                                                                    LinearLayout premiumCancelInfo = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                    if (premiumCancelInfo != null) {
                                                                                                                                                                        i = ResourceIds.premiumChallengesInfo;
                                                                                                                                                                        LinearLayout premiumChallengesInfo = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                        if (premiumChallengesInfo != null) {
                                                                                                                                                                            i = ResourceIds.premiumInfo10;
                                                                                                                                                                            LinearLayout premiumInfo10 = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                            if (premiumInfo10 != null) {
                                                                                                                                                                                i = ResourceIds.premiumQuestionsInfo1;
                                                                                                                                                                                LinearLayout premiumQuestionsInfo1 = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                                if (premiumQuestionsInfo1 != null) {
                                                                                                                                                                                    i = ResourceIds.premiumRemoveAdsInfo;
                                                                                                                                                                                    LinearLayout premiumRemoveAdsInfo = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                                    if (premiumRemoveAdsInfo != null) {
                                                                                                                                                                                        i = ResourceIds.premiumThemesInfo;
                                                                                                                                                                                        LinearLayout premiumThemesInfo = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                                        if (premiumThemesInfo != null) {
                                                                                                                                                                                            i = ResourceIds.premiumView;
                                                                                                                                                                                            LinearLayout premiumView = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                                            if (premiumView != null) {
                                                                                                                                                                                                i = ResourceIds.rateUsLayout;
                                                                                                                                                                                                LinearLayout rateUsLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                                                if (rateUsLayout != null) {
                                                                                                                                                                                                    i = ResourceIds.thanksView;
                                                                                                                                                                                                    MaterialTextView thanksView = (MaterialTextView) ViewFinder.findChildViewById(inflate, i);
                                                                                                                                                                                                    if (thanksView != null) {
                                                                                                                                                                                                        // The root must be a ScrollView. The two wrappers,
                                                                                                                                                                                                        // binding and nativeAdViewLayoutHalf, are passed by
                                                                                                                                                                                                        // position, so their order has to match the
                                                                                                                                                                                                        // constructor's parameters.
                                                                                                                                                                                                        this.binding = new NotificationAdSliderFragmentBinding((ScrollView) inflate,
                                                                                                                                                                                                                getOtherAppLayout,
                                                                                                                                                                                                                goPremiumButton,
                                                                                                                                                                                                                nativeAdRelativeLayout,
                                                                                                                                                                                                                nativeAdRelativeLayoutFull,
                                                                                                                                                                                                                nativeAdRelativeLayoutHalf,
                                                                                                                                                                                                                binding,
                                                                                                                                                                                                                nativeAdViewLayoutHalf,
                                                                                                                                                                                                                noThanksButton,
                                                                                                                                                                                                                okSureButton,
                                                                                                                                                                                                                premiumAffirmationInfo1,
                                                                                                                                                                                                                premiumAffirmationInfo2,
                                                                                                                                                                                                                premiumAffirmationInfo3,
                                                                                                                                                                                                                premiumCancelInfo,
                                                                                                                                                                                                                premiumChallengesInfo,
                                                                                                                                                                                                                premiumInfo10,
                                                                                                                                                                                                                premiumQuestionsInfo1,
                                                                                                                                                                                                                premiumRemoveAdsInfo,
                                                                                                                                                                                                                premiumThemesInfo,
                                                                                                                                                                                                                premiumView,
                                                                                                                                                                                                                rateUsLayout,
                                                                                                                                                                                                                thanksView);
                                                                                                                                                                                                        // Scoped to the activity, so every slide of the same
                                                                                                                                                                                                        // host shares this instance and all its flags.
                                                                                                                                                                                                        NotificationPromptViewModel notificationPromptViewModel = new ViewModelProvider(requireActivity()).get(NotificationPromptViewModel.class);
                                                                                                                                                                                                        this.viewModel = notificationPromptViewModel;
                                                                                                                                                                                                        // isEligible is seeded from the arguments only on a
                                                                                                                                                                                                        // fresh creation; when saved state is being
                                                                                                                                                                                                        // restored, the value the model already holds is
                                                                                                                                                                                                        // left as it is.
                                                                                                                                                                                                        if (savedInstanceState == null) {
                                                                                                                                                                                                            Bundle bundle = getArguments();
                                                                                                                                                                                                            // Missing arguments or a missing key both give
                                                                                                                                                                                                            // false, which rules out the rate-us path.
                                                                                                                                                                                                            notificationPromptViewModel.isEligible = bundle != null && bundle.getBoolean("VIEW_SHOW_RATE_NOW", false);
                                                                                                                                                                                                        }
                                                                                                                                                                                                        boolean z;
                                                                                                                                                                                                        if (viewModel == null) {
                                                                                                                                                                                                            N5.g.i("viewModel");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        Bundle bundle = getArguments();
                                                                                                                                                                                                        // Unlike isEligible, isShown is rewritten from this
                                                                                                                                                                                                        // slide's arguments on every view creation,
                                                                                                                                                                                                        // including after recreation; false means this slide
                                                                                                                                                                                                        // is not meant for an ad.
                                                                                                                                                                                                        viewModel.isShown = bundle != null && bundle.getBoolean("VIEW_SHOW_NATIVE_AD", false);
                                                                                                                                                                                                        if (viewModel == null) {
                                                                                                                                                                                                            N5.g.i("viewModel");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        Bundle bundle2 = getArguments();
                                                                                                                                                                                                        if (bundle2 != null) {
                                                                                                                                                                                                            bundle2.getBoolean("VIEW_IS_SECOND", false);
                                                                                                                                                                                                        }
                                                                                                                                                                                                        if (viewModel == null) {
                                                                                                                                                                                                            N5.g.i("viewModel");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        Bundle bundle3 = getArguments();
                                                                                                                                                                                                        if (bundle3 != null) {
                                                                                                                                                                                                            bundle3.getBoolean("VIEW_IS_LAST", false);
                                                                                                                                                                                                        }
                                                                                                                                                                                                        if (viewModel == null) {
                                                                                                                                                                                                            N5.g.i("viewModel");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        Bundle bundle4 = getArguments();
                                                                                                                                                                                                        // Also rewritten on every creation; true forces
                                                                                                                                                                                                        // premium instead of an ad, both in the decision
                                                                                                                                                                                                        // below and in onResume's retry check.
                                                                                                                                                                                                        viewModel.isDismissed = bundle4 != null && bundle4.getBoolean("VIEW_SHOW_LAST_PREMIUM_ITEM", false);
                                                                                                                                                                                                        Bundle bundle5 = getArguments();
                                                                                                                                                                                                        // Defaults to 0 when the arguments or the key are
                                                                                                                                                                                                        // absent, which maps to the first ad slot in
                                                                                                                                                                                                        // loadNativeAd.
                                                                                                                                                                                                        this.sliderIndex = bundle5 != null ? bundle5.getInt("VIEW_SLIDER_INDEX", 0) : 0;
                                                                                                                                                                                                        if (viewModel == null) {
                                                                                                                                                                                                            N5.g.i("viewModel");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }

                                                                                                                                                                                                        // Rate-us comes first and needs both the eligibility
                                                                                                                                                                                                        // argument and ReviewUtils.canShowReview. If the
                                                                                                                                                                                                        // review cannot be shown, control drops to the else
                                                                                                                                                                                                        // branch, where isEligible still forces premium; for
                                                                                                                                                                                                        // example, eligible but unable to review shows
                                                                                                                                                                                                        // premium.
                                                                                                                                                                                                        if (viewModel.isEligible && ReviewUtils.canShowReview(requireActivity())) {
                                                                                                                                                                                                            // 8 is View.GONE and 0 is View.VISIBLE. The premium,
                                                                                                                                                                                                            // other-app and ad panels are hidden so only the
                                                                                                                                                                                                            // rate-us area or the thanks text remains.
                                                                                                                                                                                                            getBinding().premiumView.setVisibility(8);
                                                                                                                                                                                                            getBinding().getOtherApp.setVisibility(8);
                                                                                                                                                                                                            getBinding().nativeAdRelativeLayout.setVisibility(8);
                                                                                                                                                                                                            if (viewModel == null) {
                                                                                                                                                                                                                N5.g.i("viewModel");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // Until the prompt has been shown once, both buttons
                                                                                                                                                                                                            // are offered. Each PromptClickListener gets the
                                                                                                                                                                                                            // fragment and its own code: 0 for no-thanks, 1 for
                                                                                                                                                                                                            // ok-sure, and 2 for the premium button further
                                                                                                                                                                                                            // down.
                                                                                                                                                                                                            if (!viewModel.isShowOnce) {
                                                                                                                                                                                                                getBinding().rateUsLayout.setVisibility(0);
                                                                                                                                                                                                                getBinding().noThanksButton.setOnClickListener(new PromptClickListener(this, 0));
                                                                                                                                                                                                                getBinding().okSureButton.setOnClickListener(new PromptClickListener(this, 1));
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // Once isShowOnce is set, the prompt is replaced by
                                                                                                                                                                                                                // the thanks text, which updateFontStyle makes
                                                                                                                                                                                                                // visible and styles.
                                                                                                                                                                                                                getBinding().rateUsLayout.setVisibility(8);
                                                                                                                                                                                                                updateFontStyle();
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            if (viewModel == null) {
                                                                                                                                                                                                                N5.g.i("viewModel");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // Premium is shown instead of an ad when the slide
                                                                                                                                                                                                            // is dismissed-last, rate-eligible, not meant for an
                                                                                                                                                                                                            // ad, or pageCount is exactly 1. S repeats the
                                                                                                                                                                                                            // negation of this condition to decide whether to
                                                                                                                                                                                                            // load an ad on resume.
                                                                                                                                                                                                            z = viewModel.isDismissed || viewModel.isEligible || !viewModel.isShown ||
                                                                                                                                                                                                                    viewModel.pageCount == 1;
                                                                                                                                                                                                            // Example: a slide with VIEW_SHOW_NATIVE_AD true,
                                                                                                                                                                                                            // the other flags false and pageCount 3 gives z
                                                                                                                                                                                                            // false and loads an ad; the same slide with
                                                                                                                                                                                                            // pageCount 1 shows premium.
                                                                                                                                                                                                            if (z) {
                                                                                                                                                                                                                // The premium path hides the ad, rate-us and
                                                                                                                                                                                                                // other-app panels explicitly, so it does not depend
                                                                                                                                                                                                                // on how the layout declares them.
                                                                                                                                                                                                                getBinding().nativeAdRelativeLayout.setVisibility(8);
                                                                                                                                                                                                                getBinding().rateUsLayout.setVisibility(8);
                                                                                                                                                                                                                getBinding().getOtherApp.setVisibility(8);
                                                                                                                                                                                                                getBinding().premiumView.setVisibility(0);
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // false marks the first load, so if no ad is found
                                                                                                                                                                                                                // the premium panel stays hidden as well; onResume,
                                                                                                                                                                                                                // which runs after this, retries with true and shows
                                                                                                                                                                                                                // premium then.
                                                                                                                                                                                                                loadNativeAd(false);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                        if (viewModel == null) {
                                                                                                                                                                                                            N5.g.i("viewModel");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // z is reused with a new meaning: whether the prompt
                                                                                                                                                                                                        // concerns a challenge or a streak, which decides
                                                                                                                                                                                                        // which premium info rows appear below.
                                                                                                                                                                                                        z = viewModel.hasChallengeId();
                                                                                                                                                                                                        if (!z) {
                                                                                                                                                                                                            if (viewModel == null) {
                                                                                                                                                                                                                N5.g.i("viewModel");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            z = viewModel.isStreak;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        int nextInt;
                                                                                                                                                                                                        if (z) {
                                                                                                                                                                                                            // For challenge or streak prompts, the questions row
                                                                                                                                                                                                            // is shown explicitly and all three affirmation rows
                                                                                                                                                                                                            // are hidden.
                                                                                                                                                                                                            getBinding().premiumQuestionsInfo1.setVisibility(0);
                                                                                                                                                                                                            getBinding().premiumAffirmationInfo1.setVisibility(8);
                                                                                                                                                                                                            getBinding().premiumAffirmationInfo2.setVisibility(8);
                                                                                                                                                                                                            getBinding().premiumAffirmationInfo3.setVisibility(8);
                                                                                                                                                                                                            if (AppUtils.isUseOldLockedBackground(requireContext())) {
                                                                                                                                                                                                                getBinding().premiumInfo10.setVisibility(8);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // Other prompts also hide the three affirmation
                                                                                                                                                                                                            // rows, then hide two more rows chosen at random.
                                                                                                                                                                                                            getBinding().premiumAffirmationInfo1.setVisibility(8);
                                                                                                                                                                                                            getBinding().premiumAffirmationInfo2.setVisibility(8);
                                                                                                                                                                                                            getBinding().premiumAffirmationInfo3.setVisibility(8);
                                                                                                                                                                                                            // Hide two random premium info rows
                                                                                                                                                                                                            nextInt = new Random().nextInt(5);
                                                                                                                                                                                                            // nextInt(5) yields 0 to 4, and a new Random is made
                                                                                                                                                                                                            // on every view creation, so recreation may hide
                                                                                                                                                                                                            // different rows. Value 0 has no case of its own and
                                                                                                                                                                                                            // falls into the nextInt != 4 branch, hiding
                                                                                                                                                                                                            // challenges and cancel; 4 hides challenges and
                                                                                                                                                                                                            // themes.
                                                                                                                                                                                                            if (nextInt == 1) {
                                                                                                                                                                                                                getBinding().premiumRemoveAdsInfo.setVisibility(8);
                                                                                                                                                                                                                getBinding().premiumQuestionsInfo1.setVisibility(8);
                                                                                                                                                                                                            } else if (nextInt == 2) {
                                                                                                                                                                                                                getBinding().premiumInfo10.setVisibility(8);
                                                                                                                                                                                                                getBinding().premiumQuestionsInfo1.setVisibility(8);
                                                                                                                                                                                                            } else if (nextInt == 3) {
                                                                                                                                                                                                                getBinding().premiumCancelInfo.setVisibility(8);
                                                                                                                                                                                                                getBinding().premiumInfo10.setVisibility(8);
                                                                                                                                                                                                            } else if (nextInt != 4) {
                                                                                                                                                                                                                getBinding().premiumChallengesInfo.setVisibility(8);
                                                                                                                                                                                                                getBinding().premiumCancelInfo.setVisibility(8);
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                getBinding().premiumChallengesInfo.setVisibility(8);
                                                                                                                                                                                                                getBinding().premiumThemesInfo.setVisibility(8);
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // Runs in both branches, so premiumInfo10 is hidden
                                                                                                                                                                                                            // whenever the old locked background is in use,
                                                                                                                                                                                                            // whatever the random pick was.
                                                                                                                                                                                                            if (AppUtils.isUseOldLockedBackground(requireContext())) {
                                                                                                                                                                                                                getBinding().premiumInfo10.setVisibility(8);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // Attached in every branch, including rate-us, where
                                                                                                                                                                                                        // premiumView is hidden.
                                                                                                                                                                                                        getBinding().goPremiumButton.setOnClickListener(new PromptClickListener(this, 2));
                                                                                                                                                                                                        // Returned as the fragment's view after every panel
                                                                                                                                                                                                        // and row choice above has been applied.
                                                                                                                                                                                                        ScrollView root = getBinding().rootView;
                                                                                                                                                                                                        N5.g.e("getRoot(...)", root);
                                                                                                                                                                                                        return root;
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // Reached only when a root-level view after the ad
                                                                                                                                                // sub-layouts is missing; the outer throw then
                                                                                                                                                // reports it by i.
                                                                                                                                                break bindViews;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Reports a missing child of the half-size ad
                                                                                                        // sub-layout, or its NativeAdView, by the ID last
                                                                                                        // stored in i2, resolved through inflate3's
                                                                                                        // resources.
                                                                                                        String resourceName = inflate3.getResources()
                                                                                                                .getResourceName(i2);
                                                                                                        throw new NullPointerException("Missing required view with ID: "
                                                                                                                .concat(resourceName));
                                                                                                    }
                                                                                                    // Reached when the half-size sub-layout itself is
                                                                                                    // missing, leaving i at nativeAdViewLayoutHalf for
                                                                                                    // the outer throw.
                                                                                                    break bindViews;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reports a missing child of the full-size ad
                                                            // sub-layout, or its NativeAdView, by the ID last
                                                            // stored in i1.
                                                            String resourceName = inflate2.getResources()
                                                                    .getResourceName(i1);
                                                            throw new NullPointerException("Missing required view with ID: "
                                                                    .concat(resourceName));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Root-level misses end here, named by i. Throwing instead of keeping a partial binding
        // means onCreateView either returns a fully bound view or fails.
        String resourceName = inflate.getResources()
                .getResourceName(i);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }

    /**
     * On each resume, either finishes a review that was shown or retries the ad load for a slide
     * that still has no ad.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel == null) {
            N5.g.i("viewModel");
            throw null;
        }
        // reviewShown takes priority: after a review, the prompt is swapped for the thanks text
        // when isShowOnce is set, and ReviewUtils.finishReview runs for the activity in either
        // case.
        if (viewModel.reviewShown) {
            if (viewModel.isShowOnce) {
                getBinding().rateUsLayout.setVisibility(8);
                updateFontStyle();
            }
            ReviewUtils.finishReview(requireActivity());
        } else if (!viewModel.isDismissed && !viewModel.isEligible && viewModel.isShown && viewModel.pageCount != 1 &&
                nativeAd == null) {
            // true makes a failed lookup show the premium panel, which the first load from
            // onCreateView left hidden.
            loadNativeAd(true);
        }
    }

    /**
     * Returns the Hilt component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Delegates to Hilt's FragmentComponentManager, whose result injectIfNeeded casts to reach
        // the application component.
        return generatedComponentManager.generatedComponent();
    }

    public final NotificationAdSliderFragmentBinding getBinding() {
        // Reads the field once into a local. Before onCreateView assigns it, or after onCreateView
        // threw, this ends in an exception instead of returning null.
        NotificationAdSliderFragmentBinding binding = this.binding;
        if (binding == null) {
            N5.g.i("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Shows the thanks text and picks its font, either the user's custom font or one chosen by
     * notification type.
     */
    public final void updateFontStyle() {
        // Makes the thanks text visible before styling it, so callers only have to hide the
        // rate-us layout themselves.
        getBinding().thanksView.setVisibility(0);
        NotificationPromptViewModel notificationPromptViewModel = this.viewModel;
        if (notificationPromptViewModel == null) {
            N5.g.i("viewModel");
            throw null;
        }
        // Needed only by the theme-font path below; it is computed before the preference is read.
        int notificationType = notificationPromptViewModel.getNotificationType(requireContext());
        if (viewModel == null) {
            N5.g.i("viewModel");
            throw null;
        }
        // PREFERENCES_USE_CUSTOM_FONT, read with false as its default, selects the custom font;
        // otherwise the font follows the notification type.
        if (AppUtils.getPreferences(requireContext()).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
            app.util.ThemeHelper.applyCustomFont(
                    requireContext(),
                    getBinding().thanksView,
                    false);
        } else {
            app.util.ThemeHelper.applyThemeFont(
                    requireContext(),
                    getBinding().thanksView,
                    notificationType);
        }
    }

    /**
     * Picks a preloaded ad for this slide and shows it in the layout matching its shape; if none
     * fits, hides the ad panel and shows premium only when isResumed is true.
     */
    public final void loadNativeAd(boolean isResumed) {
        // Read into a local and required to be non-null, so this method must run after attach-time
        // injection.
        AdManager advertisingManager = this.advertisingManager;
        // Stays null unless an ad with media content gets bound; the block at the end treats null
        // as failure.
        kotlin.Unit kotlinUnit = null;
        if (advertisingManager == null) {
            N5.g.i("advertisingManager");
            throw null;
        }
        // Later slides use later preloaded ads, falling back to earlier ones
        int position = 0;
        // Example: sliderIndex 3 gives slot 0, 9 gives slot 1 and 14 gives slot 2. The bounds are
        // strict, so 6 still gives slot 0 and 11 still gives slot 1.
        if (sliderIndex > 11) {
            position = 2;
        } else if (sliderIndex > 6) {
            position = 1;
        }

        ArrayList nativeAds = advertisingManager.nativeAds;
        NativeAd ad;
        // Tries the chosen slot, then one lower, then two lower. Example: slot 2 with two loaded
        // ads uses index 1; slot 1 with one ad uses index 0; slot 0 with an empty list finds
        // nothing, because the fallbacks go negative and fail the >= 0 checks.
        if (position < nativeAds.size()) {
            ad = (NativeAd) nativeAds.get(position);
        } else {
            int previousPosition = position - 1;
            if (previousPosition >= 0 && previousPosition < nativeAds.size()) {
                ad = (NativeAd) nativeAds.get(previousPosition);
            } else {
                // position now sits two below the original slot, so this branch can only find an
                // ad when the original slot was 2, and then it uses index 0.
                position -= 2;
                if (position >= 0 && position < nativeAds.size()) {
                    ad = (NativeAd) nativeAds.get(position);
                } else {
                    ad = null;
                }
            }
        }
        // Stored even when null, so onResume keeps retrying until some ad is found.
        nativeAd = ad;
        if (ad != null) {
            // The ad panel replaces the rate-us, premium and other-app panels before the ad's
            // media content is checked.
            getBinding().nativeAdRelativeLayout.setVisibility(0);
            getBinding().rateUsLayout.setVisibility(8);
            getBinding().premiumView.setVisibility(8);
            getBinding().getOtherApp.setVisibility(8);
            MediaContent mediaContent = ad.getMediaContent();
            if (mediaContent != null) {
                // A ratio above 1.0 means wider than tall and uses the full layout; 1.0 or less
                // uses the half layout. Example: 16:9 media gives about 1.78 and the full layout,
                // square media exactly 1.0 and the half. Only the unused variant is hidden; the
                // chosen one keeps its current visibility.
                if (mediaContent.getAspectRatio() > 1.0F) {
                    getBinding().nativeAdRelativeLayoutHalf.setVisibility(8);
                    // The binding field's owner holds the NativeAdView wrapped in onCreateView; it
                    // is passed to NativeAdBinder.populate together with the ad.
                    NativeAdBinder.populate(ad, (NativeAdView) getBinding().nativeAdViewLayout.owner);
                } else {
                    getBinding().nativeAdRelativeLayoutFull.setVisibility(8);
                    NativeAdBinder.populate(ad, (NativeAdView) getBinding().nativeAdViewLayoutHalf.owner);
                }
                kotlinUnit = kotlin.Unit.INSTANCE;
            }
        }

        // Runs when no ad was found or when the ad had no media content. In the second case
        // nativeAd stays set, so onResume does not retry that slide.
        if (kotlinUnit == null) {
            getBinding().nativeAdRelativeLayout.setVisibility(8);
            getBinding().rateUsLayout.setVisibility(8);
            // isResumed decides the fallback: on the first load from onCreateView premium stays
            // hidden, while a later load from onResume shows it.
            getBinding().premiumView.setVisibility(isResumed ? View.VISIBLE : View.GONE);
            getBinding().getOtherApp.setVisibility(8);
        }
    }
}
