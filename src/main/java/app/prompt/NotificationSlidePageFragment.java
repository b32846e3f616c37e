/*
 * Shows one prompt slide: the prompt text comes from the fragment arguments and gets either the
 * custom font or a theme font, and buttons let the user like, write, share or open a challenge.
 * onCreateView inflates the layout, checks that every required view exists, builds the binding and
 * fetches the activity-scoped NotificationPromptViewModel. onViewCreated then fills the text and
 * looks it up in the affirmations table to set the like state. It also wires the click listeners
 * and schedules one-time hints and a challenge popup, each gated by a boolean preference. onStart
 * and onResume reapply the font, and the attach, getContext and generatedComponent plumbing wraps
 * the context and injects once; every callback after onCreateView relies on the binding and
 * viewModel fields it sets.
 */
package app.prompt;

import app.resources.ColorResources;
import app.resources.ActivityComponent;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import databinding.SlidePageBinding;
import app.data.OfflineUploadHelper;
import app.ads.AdManager;
import app.fenmetor.prompt.NotificationPromptViewModel;
import app.util.AppUtils;
import app.review.ReviewUtils;
import app.ui.base.ViewFinder;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import app.tooltip.Tooltip;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Ref;
import tasks.ChallengePopupTask;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.util.ThemeHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class NotificationSlidePageFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Guards injectOnce so injection runs a single time even though either onAttach overload may
     * call it.
     */
    public boolean injected;
    /**
     * Monitor for the double-checked creation in generatedComponent, so two threads cannot each
     * build a manager.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager once another thread has published it.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Wrapped context that getContext returns and that later component checks compare against;
     * initComponentManager creates it once and keeps it from then on.
     */
    public ContextWrapper componentManager;
    /**
     * Read from FragmentGetContextFix in initComponentManager; when true, getContext returns the
     * wrapper even after the base context has gone null.
     */
    public boolean injectedContextReady;

    public NotificationSlidePageFragment() {
        injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passes on the first attach, when no wrapper exists yet, or when the
        // wrapper resolves to this same activity; re-attaching to a different activity produces
        // the retained-fragment message.
        com.bumptech.glide.e_2.g(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
        // Both onAttach overloads run the same two steps; the injected flag makes the second
        // injectOnce call do nothing.
        initComponentManager();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the component context wrapper means every view inflated for
        // this fragment gets that wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        N5.g.f("inflater", inflater);

        // The null parent with attachToRoot false keeps the inflated tree detached; the fragment
        // manager adds the returned root itself.
        View inflate = inflater.inflate(LayoutIds.notification_slide_page_fragment, null, false);

        // i always holds the id of the view currently being looked up, so the exception at the end
        // names the first one missing; for example, a layout without the like button leaves i at
        // ResourceIds.likeButton.
        int i = ResourceIds.appIcon;
        ShapeableImageView appIcon = (ShapeableImageView) ViewFinder.findView(inflate, i);
        if (appIcon != null) {
            i = ResourceIds.appName;
            LinearLayout appName = (LinearLayout) ViewFinder.findView(inflate, i);
            if (appName != null) {
                i = ResourceIds.challengeButton;
                ImageButton challengeButton = (ImageButton) ViewFinder.findView(inflate, i);
                if (challengeButton != null) {
                    i = ResourceIds.likeButton;
                    ImageButton likeButton = (ImageButton) ViewFinder.findView(inflate, i);
                    if (likeButton != null) {
                        i = ResourceIds.shareButton;
                        ImageButton shareButton = (ImageButton) ViewFinder.findView(inflate, i);
                        if (shareButton != null) {
                            i = ResourceIds.sliderBackgroundLayout;
                            ConstraintLayout sliderBackgroundLayout = (ConstraintLayout) ViewFinder.findView(inflate, i);
                            if (sliderBackgroundLayout != null) {
                                i = ResourceIds.text_slideshow;
                                MaterialTextView textSlideshow = (MaterialTextView) ViewFinder.findView(inflate, i);
                                if (textSlideshow != null) {
                                    i = ResourceIds.writeButton;
                                    ImageButton writeButton = (ImageButton) ViewFinder.findView(inflate, i);
                                    if (writeButton != null) {
                                        // The binding is only built once all eight lookups have
                                        // returned non-null views.
                                        SlidePageBinding binding = new SlidePageBinding();
                                        // The layout root must be a ScrollView; any other root
                                        // type fails this cast with a ClassCastException.
                                        binding.root = (ScrollView) inflate;
                                        binding.appIcon = appIcon;
                                        binding.appName = appName;
                                        binding.challengeButton = challengeButton;
                                        binding.likeButton = likeButton;
                                        binding.shareButton = shareButton;
                                        binding.text_slideshow = textSlideshow;
                                        binding.writeButton = writeButton;
                                        this.binding = binding;
                                        FragmentActivity activity = requireActivity();
                                        // The provider is keyed to the host activity, so every
                                        // slide fragment in that activity shares one
                                        // NotificationPromptViewModel instance and its state.
                                        viewModel = new ViewModelProvider(activity).get(NotificationPromptViewModel.class);
                                        SlidePageBinding createdBinding = this.binding;
                                        if (createdBinding != null) {
                                            ScrollView root = (ScrollView) createdBinding.root;
                                            N5.g.e("getRoot(...)", root);
                                            return root;
                                        }

                                        N5.g.i("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup above returns null; getResourceName turns the id held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Null until onCreateView succeeds; every later callback reads the views through it.
     */
    public SlidePageBinding binding;

    /**
     * Set in onViewCreated from the SHOW_FAVORITE_EXTRA argument; it also decides whether the like
     * button is shown.
     */
    public boolean showFavorite;

    /**
     * Assigned in onCreateView; onResume reads it without the null check that onStart makes.
     */
    public NotificationPromptViewModel viewModel;

    /**
     * Reapplies the text font each time the fragment becomes visible. The custom-font preference
     * wins; otherwise the theme font for the view model's notification type is used.
     */
    @Override
    public void onStart() {
        super.onStart();

        Context context = requireContext();
        
        // Requires onCreateView to have run first, since viewModel is needed below to pick the
        // theme font.
        if (viewModel == null) {
            N5.g.i("viewModel");
            throw null;
        }

        if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
            SlidePageBinding current = binding;
            if (current != null) {
                ThemeHelper.applyCustomFont(context, (MaterialTextView) current.text_slideshow, false);
            } else {
                N5.g.i("binding");
                throw null;
            }
        } else {
            SlidePageBinding current = binding;
            if (current != null) {
                ThemeHelper.applyThemeFont(context, (MaterialTextView) current.text_slideshow, viewModel.getNotificationType(context));
            } else {
                N5.g.i("binding");
                throw null;
            }
        }
    }

    /**
     * Anchors a titled hint to the write button, shows it for 5000 ms and hands dismissal to
     * TooltipCallback with selector 1.
     */
    public void showWriteTooltip() {
        Tooltip tooltip = new Tooltip(requireActivity());
        SlidePageBinding current = binding;
        if (current != null) {
            tooltip.anchor((ImageButton) current.writeButton);
            tooltip.setTitle(StringResources.label_write_positivity_journal);
            tooltip.backgroundColor = ContextCompat.getColor(requireActivity(), ColorResources.purple_500_first_time_info_bubble);
            tooltip.offsetX = -1;
            tooltip.offsetY = -1;
            tooltip.arrowOffset = -1;
            tooltip.outsideTouchable = true;
            tooltip.focusable = true;
            tooltip.clippable = true;
            tooltip.dismissListener = new TooltipCallback(this, 1);
            tooltip.show(5000L);
        } else {
            N5.g.i("binding");
            throw null;
        }
    }

    /**
     * Only forwards to the base class; nothing on the slide is paused or saved here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the font only when the view model asks for it or the IS_BACKGROUND_UPDATED
     * preference is set, then may schedule the one-time background hint.
     */
    @Override
    public void onResume() {
        super.onResume();

        Context context = requireContext();
        if (viewModel.shouldRefresh || AppUtils.getPreferences(context).getBoolean("IS_BACKGROUND_UPDATED", false)) {
            if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
                SlidePageBinding current = binding;
                if (current != null) {
                    ThemeHelper.applyCustomFont(context, (MaterialTextView) current.text_slideshow, false);
                } else {
                    N5.g.i("binding");
                    throw null;
                }
            } else {
                SlidePageBinding current = binding;
                if (current != null) {
                    ThemeHelper.applyThemeFont(context, (MaterialTextView) current.text_slideshow, viewModel.getNotificationType(context));
                } else {
                    N5.g.i("binding");
                    throw null;
                }
            }
        }

        // The preference is written before the post, so the hint is attempted at most once even if
        // it never shows. Slides with a challenge id skip it, and TooltipRunnable selector 0 runs
        // 100 ms later on the main looper.
        if (!AppUtils.getPreferences(requireContext()).getBoolean("PREFERENCES_FIRST_BACKGROUND_INFO_SHOWN", false) && !viewModel.hasChallengeId()) {
                AppUtils.setBooleanPref(requireContext(), "PREFERENCES_FIRST_BACKGROUND_INFO_SHOWN", true);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new TooltipRunnable(this, 0), 100L);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String name = "view";
        N5.g.f(name, view);

        // A missing argument bundle, or a missing or null VIEW_TEXT_EXTRA, leaves the slide text
        // as the empty string.
        Bundle bundle = getArguments();
        String viewText = "";
        if (bundle != null) {
            String viewTextExtra = bundle.getString("VIEW_TEXT_EXTRA", "");
            if (viewTextExtra != null) {
                viewText = viewTextExtra;
            }
        }

        boolean isFirst = false;
        boolean pushNotify;

        // PUSH_NOTIFY_EXTRA and IS_FIRST_EXTRA both default to false when there are no arguments.
        Bundle bundleArgs = getArguments();
        if (bundleArgs != null) {
            pushNotify = bundleArgs.getBoolean("PUSH_NOTIFY_EXTRA", false);
        } else {
            pushNotify = false;
        }

        Bundle firstArgs = getArguments();
        if (firstArgs != null) {
            isFirst = firstArgs.getBoolean("IS_FIRST_EXTRA", false);
        }

        SlidePageBinding rootBinding = binding;
        if (rootBinding != null) {
            ((MaterialTextView) rootBinding.text_slideshow).setText(viewText);

            Context context = requireContext();
            // The notification type is read once here and reused for the theme font below.
            int type = viewModel.getNotificationType(requireContext());

            if (AppUtils.getPreferences(requireContext()).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
                SlidePageBinding fontBinding = binding;
                if (fontBinding != null) {
                    ThemeHelper.applyCustomFont(context, (MaterialTextView) fontBinding.text_slideshow, false);
                } else {
                    N5.g.i("binding");
                    throw null;
                }
            } else {
                AppUtils.getBackgroundTheme(requireContext());
                AppUtils.getBackgroundTheme(requireContext());
                SlidePageBinding fontBinding = binding;
                if (fontBinding != null) {
                    ThemeHelper.applyThemeFont(context, (MaterialTextView) fontBinding.text_slideshow, type);
                } else {
                    N5.g.i("binding");
                    throw null;
                }
            }

            // The OfflineUploadHelper is created only when none is stored yet, using the database
            // name and version 32 given here; later slides reuse the same instance.
            if (com.bumptech.glide.e_2.a == null) {
                DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
            }

            OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
            N5.g.c(offlineUploadHelper);

            // A mutable holder lets the like listener read and flip the favorite state after this
            // method returns.
            Ref.BooleanRef favoriteHolder = new Ref.BooleanRef();
            SlidePageBinding current = binding;
            if (current != null) {
                // The lookup uses the text now shown on screen, so it matches whatever
                // VIEW_TEXT_EXTRA supplied.
                String text = ((MaterialTextView) current.text_slideshow).getText().toString();
                N5.g.f("data", text);
                // Apostrophes are swapped for a fixed marker before matching, so only rows stored
                // with the same substitution are found; "It's" is looked up as "ItHEITTOs".
                text = text.replace("'", "HEITTO");
                // A parameterised query is used, and moveToLast is true when at least one row
                // matches, so any number of duplicates counts as a favorite. Both branches close
                // the cursor.
                Cursor cursor = offlineUploadHelper.getReadableDatabase().rawQuery("select * from affirmations where strings=?", new String[]{text});
                N5.g.e("rawQuery(...)", cursor);
                boolean flag = false;
                if (cursor.moveToLast()) {
                    cursor.close();
                    flag = true;
                } else {
                    cursor.close();
                }

                // When a matching row exists, the holder becomes true and, a few steps below, the
                // like button shows as selected.
                favoriteHolder.element = flag;
                bundleArgs = getArguments();
                if (bundleArgs != null) {
                    flag = bundleArgs.getBoolean("SHOW_FAVORITE_EXTRA", false);
                } else {
                    flag = false;
                }

                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so without the argument set to
                // true the like button takes no space at all.
                showFavorite = flag;
                current = binding;
                if (current != null) {
                    int visibility = 8;
                    if (flag) {
                        visibility = 0;
                    }

                    ((ImageButton) current.likeButton).setVisibility(visibility);
                    current = binding;
                    if (current != null) {
                        ((ImageButton) current.writeButton).setVisibility(0);
                        current = binding;
                        if (current != null) {
                            ((ImageButton) current.likeButton).setSelected(favoriteHolder.element);
                            current = binding;
                            if (current != null) {
                                // The listener gets the shared holder and the same helper, so
                                // toggling works on the state computed here.
                                FavoriteClickListener favoriteClickListener = new FavoriteClickListener(favoriteHolder, this, offlineUploadHelper);
                                ((ImageButton) current.likeButton).setOnClickListener(favoriteClickListener);
                                current = binding;
                                if (current != null) {

                                    // The challenge button only appears when the view model holds
                                    // a challenge id.
                                    visibility = viewModel.hasChallengeId() ? 0 : 8;

                                    ((ImageButton) current.challengeButton).setVisibility(visibility);
                                    current = binding;
                                    if (current != null) {
                                        // One listener class serves the challenge, write and share
                                        // buttons; its second argument (0, 1 or 2) tells them
                                        // apart.
                                        SlideClickListener challengeClickListener = new SlideClickListener(this, 0);
                                        ((ImageButton) current.challengeButton).setOnClickListener(challengeClickListener);
                                        Handler handler;
                                        // The challenge popup and all challenge hints are
                                        // considered only for a slide opened with IS_FIRST_EXTRA.
                                        if (isFirst) {
                                            // When the view model says to skip the completed
                                            // challenge, a popup is posted 200 ms later. The
                                            // listed type codes get the affirmations wording, and
                                            // every other type gets the general one.
                                            if (viewModel.shouldSkipChallengeCompleted(requireActivity())) {
                                                int popupText;
                                                switch (viewModel.getChallengeType()) {
                                                    case 3008:
                                                    case 3009:
                                                    case 3010:
                                                    case 3011:
                                                    case 3012:
                                                    case 3013:
                                                    case 3016:
                                                    case 3017:
                                                    case 3018:
                                                    case 3019:
                                                    case 3020:
                                                    case 3021:
                                                    case 3022:
                                                        popupText = StringResources.see_challenge_popup_affirmations;
                                                        break;
                                                    default:
                                                        popupText = StringResources.see_challenge_popup;
                                                        break;
                                                }

                                                handler = new Handler(Looper.getMainLooper());
                                                handler.postDelayed(new ChallengePopupTask(popupText, 1, this), 200L);
                                            }

                                            // All three conditions must hold: a challenge id
                                            // exists, the skip check is false, and the per-type
                                            // flag is unset. For type 3008, for example, the key
                                            // is PREFERENCES_SEE_CHALLENGE_SHOWN_13008, so each
                                            // challenge type shows the hint once.
                                            if (viewModel.hasChallengeId() && !viewModel.shouldSkipChallengeCompleted(requireActivity())
                                                    && !AppUtils.getPreferences(requireContext()).getBoolean(
                                                    "PREFERENCES_SEE_CHALLENGE_SHOWN_1" + viewModel.getChallengeType(), false)) {
                                                // The label lets the inner switch leave the whole
                                                // block, which skips both the preference write and
                                                // the tooltip.
                                                seeChallengeTooltip: {
                                                    // Without entries only the affirmation challenges get the hint
                                                    if (!viewModel.hasChallengeEntries()) {
                                                        switch (viewModel.getChallengeType()) {
                                                            case 3008:
                                                            case 3009:
                                                            case 3010:
                                                            case 3011:
                                                            case 3012:
                                                            case 3013:
                                                            case 3016:
                                                            case 3017:
                                                            case 3018:
                                                            case 3019:
                                                            case 3020:
                                                            case 3021:
                                                            case 3022:
                                                                break;
                                                            default:
                                                                break seeChallengeTooltip;
                                                        }
                                                    }

                                                    // The flag is written before the tooltip is shown,
                                                    // so a failure while showing still stops the hint
                                                    // from repeating.
                                                    AppUtils.setBooleanPref(requireContext(), "PREFERENCES_SEE_CHALLENGE_SHOWN_1" + viewModel.getChallengeType(), true);
                                                    Tooltip tooltip;
                                                    // Both branches anchor a 7000 ms tooltip to the
                                                    // challenge button; only the text differs, with
                                                    // affirmation wording for the listed types.
                                                    switch (viewModel.getChallengeType()) {
                                                        case 3008:
                                                        case 3009:
                                                        case 3010:
                                                        case 3011:
                                                        case 3012:
                                                        case 3013:
                                                        case 3016:
                                                        case 3017:
                                                        case 3018:
                                                        case 3019:
                                                        case 3020:
                                                        case 3021:
                                                        case 3022:
                                                            tooltip = new Tooltip(requireActivity());
                                                            current = binding;
                                                            if (current != null) {
                                                                tooltip.anchor((ImageButton) current.challengeButton);
                                                                tooltip.text = tooltip.host.loadText(StringResources.click_to_see_affirmations_challenge);
                                                                tooltip.backgroundColor = ContextCompat.getColor(requireActivity(), ColorResources.purple_500_first_time_info_bubble);

                                                                tooltip.offsetX = -1;
                                                                tooltip.offsetY = -1;
                                                                tooltip.arrowOffset = -1;
                                                                tooltip.outsideTouchable = true;
                                                                tooltip.focusable = true;
                                                                tooltip.clippable = true;
                                                                tooltip.show(7000L);
                                                            } else {
                                                                N5.g.i("binding");
                                                                throw null;
                                                            }
                                                            break;
                                                        default:
                                                            tooltip = new Tooltip(requireActivity());
                                                            current = binding;
                                                            if (current != null) {
                                                                tooltip.anchor((ImageButton) current.challengeButton);
                                                                tooltip.text = tooltip.host.loadText(StringResources.click_to_see_challenge);
                                                                tooltip.backgroundColor = ContextCompat.getColor(requireActivity(), ColorResources.purple_500_first_time_info_bubble);

                                                                tooltip.offsetX = -1;
                                                                tooltip.offsetY = -1;
                                                                tooltip.arrowOffset = -1;
                                                                tooltip.outsideTouchable = true;
                                                                tooltip.focusable = true;
                                                                tooltip.clippable = true;
                                                                tooltip.show(7000L);
                                                            } else {
                                                                N5.g.i("binding");
                                                                throw null;
                                                            }
                                                    }
                                                }
                                            }

                                            // The write hint needs the same challenge conditions,
                                            // its own per-type flag and no existing entries.
                                            // Listed types break out without setting the flag, so
                                            // they are checked again on every first slide but
                                            // never see this hint.
                                            if (viewModel.hasChallengeId() && !viewModel.shouldSkipChallengeCompleted(requireActivity())
                                                    && !AppUtils.getPreferences(requireContext()).getBoolean(
                                                    "PREFERENCES_WRITE_CHALLENGE_SHOWN_1" + viewModel.getChallengeType(), false) && !viewModel.hasChallengeEntries()) {
                                                switch (viewModel.getChallengeType()) {
                                                    case 3008:
                                                    case 3009:
                                                    case 3010:
                                                    case 3011:
                                                    case 3012:
                                                    case 3013:
                                                    case 3016:
                                                    case 3017:
                                                    case 3018:
                                                    case 3019:
                                                    case 3020:
                                                    case 3021:
                                                    case 3022:
                                                        break;
                                                    default:
                                                        // For an unlisted type with no entries, the flag is
                                                        // stored first and then a 7000 ms tooltip is
                                                        // anchored to the write button.
                                                        AppUtils.setBooleanPref(requireContext(), "PREFERENCES_WRITE_CHALLENGE_SHOWN_1" + viewModel.getChallengeType(), true);
                                                        Tooltip writeTooltip = new Tooltip(requireActivity());
                                                    current = binding;
                                                    if (current != null) {
                                                        writeTooltip.anchor((ImageButton) current.writeButton);
                                                        writeTooltip.text = writeTooltip.host.loadText(StringResources.click_to_write_challenge_entry);
                                                        writeTooltip.backgroundColor = ContextCompat.getColor(requireActivity(), ColorResources.purple_500_first_time_info_bubble);
                                                        writeTooltip.offsetX = -1;
                                                        writeTooltip.offsetY = -1;
                                                        writeTooltip.arrowOffset = -1;
                                                        writeTooltip.outsideTouchable = true;
                                                        writeTooltip.focusable = true;
                                                        writeTooltip.clippable = true;
                                                        writeTooltip.show(7000L);
                                                    } else {
                                                        N5.g.i("binding");
                                                        throw null;
                                                    }
                                                }
                                            }
                                        }

                                        current = binding;
                                        if (current != null) {
                                            // Selector 1 wires the write button and selector 2 the
                                            // share button; this happens on every slide, whatever
                                            // the challenge state.
                                            SlideClickListener clickListener = new SlideClickListener(this, 1);
                                            ((ImageButton) current.writeButton).setOnClickListener(clickListener);
                                            current = binding;
                                            if (current != null) {
                                                clickListener = new SlideClickListener(this, 2);
                                                ((ImageButton) current.shareButton).setOnClickListener(clickListener);
                                                // onViewCreated runs before onResume, so on the
                                                // visit when the background hint is still due, the
                                                // journal hint is marked shown without being
                                                // displayed. Only a later push-notified slide, after
                                                // the background hint flag is set, can post it.
                                                if (pushNotify) {
                                                    if (!AppUtils.getPreferences(requireContext()).getBoolean("PREFERENCES_FIRST_BACKGROUND_INFO_SHOWN", false)) {
                                                        name = "PREFERENCES_WRITE_JOURNAL_INFO_SHOWN";

                                                        AppUtils.setBooleanPref(requireContext(), name, true);
                                                    } else if (!AppUtils.getPreferences(requireContext()).getBoolean("PREFERENCES_WRITE_JOURNAL_INFO_SHOWN", false)) {
                                                        AppUtils.setBooleanPref(requireContext(), "PREFERENCES_WRITE_JOURNAL_INFO_SHOWN", true);

                                                        try {
                                                            handler = new Handler(Looper.getMainLooper());
                                                            // TooltipRunnable selector 1 is posted 1000 ms later
                                                            // on the main looper.
                                                            handler.postDelayed(new TooltipRunnable(this, 1), 1000L);
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                }
                                            } else {
                                                N5.g.i("binding");
                                                throw null;
                                            }
                                        } else {
                                            N5.g.i("binding");
                                            throw null;
                                        }
                                    } else {
                                        N5.g.i("binding");
                                        throw null;
                                    }
                                } else {
                                    N5.g.i("binding");
                                    throw null;
                                }
                            } else {
                                N5.g.i("binding");
                                throw null;
                            }
                        } else {
                            N5.g.i("binding");
                            throw null;
                        }
                    } else {
                        N5.g.i("binding");
                        throw null;
                    }
                } else {
                    N5.g.i("binding");
                    throw null;
                }
            } else {
                N5.g.i("binding");
                throw null;
            }
        } else {
            N5.g.i("binding");
            throw null;
        }
    }

    /**
     * Anchors a titled, two-line hint to the view with the theme button id that the tooltip host
     * finds; hasAnchor is false when no such view exists. The hint shows for 10000 ms.
     */
    public void showThemeTooltip() {
        Tooltip tooltip = new Tooltip(requireActivity());
        int anchorId = ResourceIds.themeButton;
        tooltip.hasAnchor = (tooltip.anchorView = tooltip.host.lookupView(anchorId)) != null;
        tooltip.setTitle(StringResources.label_theme_info);
        tooltip.text = tooltip.host.loadText(StringResources.label_theme_info_2);
        tooltip.backgroundColor = ContextCompat.getColor(requireActivity(), ColorResources.purple_500_first_time_info_bubble);
        tooltip.offsetX = -1;
        tooltip.offsetY = -1;
        tooltip.arrowOffset = -1;
        tooltip.outsideTouchable = true;
        tooltip.focusable = true;
        tooltip.clippable = true;
        tooltip.show(10000L);
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so view models requested through
     * this fragment can receive injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Before attach, while the base context is still null, this returns null unless the fix flag
     * was set; otherwise it makes sure the wrapper exists and returns it.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !injectedContextReady) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    /**
     * Double-checked locking: the common path skips the lock, and the second null check inside
     * stops two threads from each creating a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls keep the wrapper tied
     * to the first context.
     */
    public void initComponentManager() {
        if (componentManager == null) {
            componentManager =
              FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before resolving, so repeat calls from either onAttach do nothing. The
     * AdManager comes from the application component's provider, reached through
     * generatedComponent.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            AdManager adManager = (AdManager) ((ActivityComponent) (PromptEntry) generatedComponent()).applicationComponent.adManagerProvider.get();
        }
    }
}
