/*
 * Runs the themes screen. It inflates a data-bound layout and wires switches for random
 * backgrounds, custom font and app theme, plus the option buttons. It shows a rounded preview of
 * the stored or a randomly picked background and fills a grid with one item per background id. The
 * shared ThemesViewModel holds the preview id and a back-reference to this fragment that exists
 * only between onCreateView and onDestroyView. In random mode loadPreviewBackground posts
 * previewCycleRunnable five seconds out on the main handler; onPause removes it, and onResume
 * resets the preview id and loads again.
 */
package com.syvonix.dailypositivefocus.ui.themes;

import androidx.fragment.app.FragmentActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.util.ThemeHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.resources.BoolResources;
import app.resources.DrawableIds;
import app.resources.ActivityComponent;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;

import kotlin.Lazy;
import app.alarm.databinding.ThemesBindingBase;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

import androidx.core.content.ContextCompat;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.appcompat.app.ActionBar;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.io.File;
import java.util.ArrayList;

import reminders.ReminderScheduler;

import com.bumptech.glide.request.RequestOptions;

import app.review.ReviewUtils;

import kotlin.jvm.internal.Reflection;

import app.callbacks.ActivityViewModelProvider;
import app.callbacks.ImageLoadListener;
import themes.ThemeClickListener;
import app.callbacks.ThemeRandomBackgroundTask;
import app.callbacks.ThemeSwitchListener;
import app.callbacks.ThemesAdapter;
import app.callbacks.ThemesFragmentTask;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util.AppUtils;

import app.ui.base.ViewFinder;

public final class DailyPositiveThemesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Filled by inject from the application component's provider on first attach; null before
     * that.
     */
    public AdManager advertisingManager;
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentSupplier;
    public boolean hasComponentContext;
    public boolean injected;
    public ThemesBindingBase themesBinding;
    /**
     * Replaced with a new adapter on each setupThemes call.
     */
    public FlexibleAdapter adapter;
    public final Object componentLock;
    /**
     * The view model is created on the first getValue; the three producers fill, in the library's
     * parameter order, the store, the creation extras and the factory.
     */
    public final Lazy themesViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemesViewModel.class), new ActivityViewModelProvider(this, 0), new ActivityViewModelProvider(this, 1), new ActivityViewModelProvider(this, 2));
    /**
     * Posted with a five second delay by loadPreviewBackground in random mode. It is removed in
     * onPause, in onCreateView outside random mode and before each repost, so these posts leave at
     * most one copy pending.
     */
    public final ThemesFragmentTask previewCycleRunnable = new ThemesFragmentTask(this, 4);
    /**
     * Bound to the main looper so queued work touches views on the UI thread; it is also the
     * handler that hasCallbacks checks in loadPreviewBackground.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DailyPositiveThemesFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Goes through the lazy, so the first call from anywhere creates or fetches the view model.
     */
    public final ThemesViewModel getViewModel() {
        return (ThemesViewModel) this.themesViewModelLazy.getValue();
    }

    /**
     * Same lazy, double-checked creation as in the other Hilt fragments: one
     * FragmentComponentManager per fragment, built on first use.
     */
    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentSupplier == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentSupplier == null) {
                        this.componentSupplier = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper c = this.componentManager;
        // The condition holds when no wrapper exists yet or when the earlier wrapper belongs to
        // this same activity.
        e_2.g(c == null || FragmentComponentManager.findActivity(c) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both overloads run on one attach; inject returns early after its first run.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; the binding root becomes the fragment's view.
        ThemesBindingBase themesBindingBase = (ThemesBindingBase) DataBindingUtil.inflate(layoutInflater, LayoutIds.daily_positive_themes_fragment, null, false);
        this.themesBinding = themesBindingBase;
        themesBindingBase.setViewModel(getViewModel());
        // Read once; the label text, count visibility and delayed task below all use this
        // snapshot.
        final boolean isUseRandomBackground = AppUtils.isUseRandomBackground(c0());
        // The view model keeps this reference until onDestroyView clears it.
        getViewModel().fragment = this;
        // When rewards are shown, the random-background row is hidden (8 is View.GONE) and its
        // switch gets no listener.
        if (ThemeHelper.isShowNewThemeRewards()) {
            ThemesBindingBase themesBindingBase2 = this.themesBinding;
            themesBindingBase2.randomBackgroundLayout.setVisibility(8);
        } else {
            ThemesBindingBase themesBindingBase3 = this.themesBinding;
            // The checked state is set before the listener is attached, so the initial value does
            // not fire it.
            themesBindingBase3.randomBackgroundSwitch.setChecked(isUseRandomBackground);
            ThemesBindingBase themesBindingBase4 = this.themesBinding;
            themesBindingBase4.randomBackgroundSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, 0));
        }
        boolean z = AppUtils.getPreferences(c0()).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false);
        ThemesBindingBase themesBindingBase5 = this.themesBinding;
        themesBindingBase5.customFontSwitch.setChecked(z);
        ThemesBindingBase themesBindingBase6 = this.themesBinding;
        // The font options button shows only while custom font is on (0 is View.VISIBLE).
        themesBindingBase6.fontOptionsButton.setVisibility(z ? 0 : 8);
        ThemesBindingBase themesBindingBase7 = this.themesBinding;
        themesBindingBase7.useRandomTextView.setText(isUseRandomBackground ? getString(StringResources.label_select_random_background_images) : getString(StringResources.label_selected_background));
        if (isUseRandomBackground) {
            ThemesBindingBase themesBindingBase8 = this.themesBinding;
            themesBindingBase8.selectedBackgroundsTextView.setVisibility(0);
            updateSelectedBackgroundsCount();
        } else {
            ThemesBindingBase themesBindingBase9 = this.themesBinding;
            themesBindingBase9.selectedBackgroundsTextView.setVisibility(8);
            // Outside random mode no preview cycle should stay queued.
            this.handler.removeCallbacks(this.previewCycleRunnable);
        }
        ThemesBindingBase themesBindingBase10 = this.themesBinding;
        themesBindingBase10.customFontSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, 1));
        ThemesBindingBase themesBindingBase11 = this.themesBinding;
        // Clearing the listener before setChecked keeps the initial state from firing it.
        themesBindingBase11.appThemeSwitch.setOnCheckedChangeListener(null);
        ThemesBindingBase themesBindingBase12 = this.themesBinding;
        // Checked means the dark app theme is off, and the theme button is then hidden.
        themesBindingBase12.appThemeSwitch.setChecked(!AppUtils.isUseAppDarkTheme(c0()));
        ThemesBindingBase themesBindingBase13 = this.themesBinding;
        themesBindingBase13.appThemeButton.setVisibility(this.themesBinding.appThemeSwitch.isChecked() ? 8 : 0);
        ThemesBindingBase themesBindingBase14 = this.themesBinding;
        themesBindingBase14.appThemeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, 2));
        ThemesBindingBase themesBindingBase15 = this.themesBinding;
        // The number given to each ThemeClickListener selects the action it runs:
        // fontOptionsButton uses 7, appThemeButton 8, and the seven option buttons 0 to 6 in
        // order.
        themesBindingBase15.fontOptionsButton.setOnClickListener(new ThemeClickListener(this, 7));
        ThemesBindingBase themesBindingBase16 = this.themesBinding;
        themesBindingBase16.appThemeButton.setOnClickListener(new ThemeClickListener(this, 8));
        ThemesBindingBase themesBindingBase17 = this.themesBinding;
        themesBindingBase17.firstOptionButton.setOnClickListener(new ThemeClickListener(this, 0));
        ThemesBindingBase themesBindingBase18 = this.themesBinding;
        themesBindingBase18.secondOptionButton.setOnClickListener(new ThemeClickListener(this, 1));
        ThemesBindingBase themesBindingBase19 = this.themesBinding;
        themesBindingBase19.thirdOptionButton.setOnClickListener(new ThemeClickListener(this, 2));
        ThemesBindingBase themesBindingBase20 = this.themesBinding;
        themesBindingBase20.fourthOptionButton.setOnClickListener(new ThemeClickListener(this, 3));
        ThemesBindingBase themesBindingBase21 = this.themesBinding;
        themesBindingBase21.fifthOptionButton.setOnClickListener(new ThemeClickListener(this, 4));
        ThemesBindingBase themesBindingBase22 = this.themesBinding;
        themesBindingBase22.sixthOptionButton.setOnClickListener(new ThemeClickListener(this, 5));
        ThemesBindingBase themesBindingBase23 = this.themesBinding;
        themesBindingBase23.seventhOptionButton.setOnClickListener(new ThemeClickListener(this, 6));
        ThemesBindingBase themesBindingBase24 = this.themesBinding;
        // The grid is marked as fixed in size and left out of nested scrolling; its adapter is set
        // only in setupThemes.
        themesBindingBase24.themesRecyclerView.setHasFixedSize(true);
        ThemesBindingBase themesBindingBase25 = this.themesBinding;
        themesBindingBase25.themesRecyclerView.setNestedScrollingEnabled(false);
        // Runs 700 ms after posting, with the random-mode value captured above.
        this.themesBinding.getRoot().postDelayed(new ThemeRandomBackgroundTask(this, isUseRandomBackground), 700L);
        FragmentActivity hostActivity = requireActivity();
        // The title is set only when the host is ThemesActivity and it has an action bar.
        if (hostActivity instanceof ThemesActivity) {
            ThemesActivity activity = (ThemesActivity) hostActivity;
            int menuThemes = StringResources.menu_themes;
            ActionBar titleBar = activity.getSupportActionBar();
            if (titleBar != null) {
                titleBar.setTitle(activity.getString(menuThemes));
            }
        }
        View root = this.themesBinding.getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Clears both back-references so neither the view model nor the binding keeps the
        // destroyed view. themesBinding stays null until the next onCreateView, so code that uses
        // it must run while a view exists.
        getViewModel().fragment = null;
        this.themesBinding.setViewModel(null);
        this.themesBinding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper context lets views inflated here see the component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returning false for other items leaves them to other handlers.
        if (menuItem.getItemId() != ResourceIds.action_info) {
            return false;
        }
        ReminderScheduler.showInfoDialog(requireActivity(), 401);
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Stops the preview cycle while the fragment is not resumed; onResume starts it again
        // through loadPreviewBackground.
        this.handler.removeCallbacks(this.previewCycleRunnable);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPrepareOptionsMenu(Menu menu) {
        MenuItem findItem = menu.findItem(ResourceIds.action_info);
        if (findItem != null) {
            findItem.setVisible(true);
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, with the wrapper; when set, getContext keeps returning the wrapper after
            // the base context is gone.
            this.hasComponentContext = ReviewUtils.hasComponentContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach with the flag unset, the result is null as for a plain
        // Fragment.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    /**
     * Runs once per fragment instance; later attaches return at once.
     */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        this.advertisingManager = (AdManager) ((ActivityComponent) generatedComponent()).applicationComponent.adManagerProvider.get();
    }

    public final void updateSelectedBackgroundsCount() {
        Context cachedPreferences = c0();
        // The same helper is called with the flag false and true. With results 3 and 10, the label
        // is formatted with 3 and then 10 as its two arguments.
        int s = ThemeHelper.getBackgroundsCount(cachedPreferences, false);
        int s2 = ThemeHelper.getBackgroundsCount(cachedPreferences, true);
        ThemesBindingBase themesBindingBase = this.themesBinding;
        themesBindingBase.useRandomTextCountView.setText(getString(StringResources.label_backgrounds_selected, Integer.valueOf(s), Integer.valueOf(s2)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Queued on the recycler view, so case 0 of the task runs after onResume returns.
        this.themesBinding.themesRecyclerView.post(new ThemesFragmentTask(this, 0));
        getViewModel();
        // Resetting to -1 makes the preview load on every resume. With one background selected,
        // the early return in loadPreviewBackground needs the pick to equal the stored id, which
        // -1 never does.
        getViewModel().previewBackground = -1;
        loadPreviewBackground();
        boolean z = AppUtils.getPreferences(c0()).getBoolean("PREFERENCES_FIRST_THEME_INFO_SHOWN", false);
        if (!z) {
            // The preference is written before posting, so later resumes do not queue the task
            // again. The task goes on its own handler, so onPause does not remove it.
            AppUtils.setBooleanPref(c0(), "PREFERENCES_FIRST_THEME_INFO_SHOWN", true);
            new Handler(Looper.getMainLooper()).postDelayed(new ThemesFragmentTask(this, 1), 1000L);
        }
    }

    public final void loadPreviewBackground() {
        // Handler.hasCallbacks exists only from API 29. There, a pending cycle in random mode
        // means a load is already scheduled, so the call returns; on older devices this check is
        // skipped.
        if (AppUtils.isUseRandomBackground(c0()) && Build.VERSION.SDK_INT >= 29 && this.handler.hasCallbacks(this.previewCycleRunnable)) {
            return;
        }
        // Random mode asks ThemeHelper for a pick given the current preview id; otherwise the
        // stored background theme is used.
        int preselectedBackground = AppUtils.isUseRandomBackground(c0()) ? ThemeHelper.getRandomBackground(c0(), getViewModel().previewBackground) : AppUtils.getBackgroundTheme(c0());
        // In random mode nothing loads when no background is selected, or when exactly one is
        // selected and it is already shown. For example, count 1 with preview 5 and pick 5 returns
        // here, while preview -1 after onResume goes on.
        if (AppUtils.isUseRandomBackground(c0()) && ((getViewModel().previewBackground == preselectedBackground && ThemeHelper.getBackgroundsCount(c0(), false) == 1) || ThemeHelper.getBackgroundsCount(c0(), false) == 0)) {
            return;
        }
        // Stored before loading so the next random pick and the check above see it.
        getViewModel().previewBackground = preselectedBackground;
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;
        // Ids 0 and 1 load fixed drawables; every other id passes the own-background file check
        // and then a theme resource lookup.
        if (preselectedBackground != 0) {
            if (preselectedBackground != 1) {
                Context context = c0();
                String ownBackground = AppUtils.getOwnBackground(context);
                File file = new File(ownBackground);
                // 1001 stands for the user's own background image.
                if (file.exists() && preselectedBackground == 1001) {
                    RequestBuilder ownRequest = (RequestBuilder) Glide.with(this).load(file).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    ownRequest.into(this.themesBinding.previewImageView);
                } else if (preselectedBackground == 1001) {
                    // A missing own image resets the stored theme to 0. The request below then
                    // loads theme 0's resource through getThemeBackgroundRes, and the font step
                    // uses 0.
                    AppUtils.setBackgroundTheme(context, 0);
                    preselectedBackground = 0;
                }
                // This request runs for every id other than 0 and 1; its model is the file only
                // for 1001, otherwise the resource for that id.
                RequestManager requestManager = Glide.with(this);
                Object model = preselectedBackground != 1001 ? Integer.valueOf(ThemeHelper.getThemeBackgroundRes(c0(), preselectedBackground)) : file;
                // Center-cropped, then rounded with a 16 pixel radius, as in the other branches.
                RequestBuilder request = ((RequestBuilder) requestManager.as(Drawable.class).load(model).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))).diskCacheStrategy(cacheStrategy)).listener(new ImageLoadListener(2));
                request.into(this.themesBinding.previewImageView);
            } else {
                RequestBuilder request = ((RequestBuilder) Glide.with(this).load(DrawableIds.theme_first_background_themes).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))).diskCacheStrategy(cacheStrategy)).listener(new ImageLoadListener(1));
                request.into(this.themesBinding.previewImageView);
            }
        } else {
            // Cleared first so the previous preview does not stay visible while the drawable
            // loads.
            this.themesBinding.previewImageView.setImageDrawable(null);
            try {
                RequestBuilder request = ((RequestBuilder) Glide.with(this).as(Drawable.class).load(ContextCompat.getDrawable(requireActivity(), DrawableIds.background_theme_item_background)).apply((RequestOptions) new RequestOptions().diskCacheStrategy(cacheStrategy)).diskCacheStrategy(cacheStrategy)).listener(new ImageLoadListener(0));
                request.into(this.themesBinding.previewImageView);
            } catch (Exception unused) {
                ThemesBindingBase themesBindingBase3 = this.themesBinding;
                themesBindingBase3.previewBackgroundLayout.setBackground(ContextCompat.getDrawable(requireActivity(), DrawableIds.background_theme_item_background_old));
            }
        }
        // The preview text is shown and styled: with the custom font when that preference is on,
        // else with the font tied to the chosen background id.
        this.themesBinding.previewRandomTextView.setVisibility(0);
        if (AppUtils.getPreferences(c0()).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
            ThemeHelper.applyCustomFont(c0(), this.themesBinding.previewRandomTextView, false);
        } else {
            ThemeHelper.applyThemeFont(c0(), this.themesBinding.previewRandomTextView, preselectedBackground);
        }
        // The pending cycle is removed before every repost, so repeated calls keep a single
        // runnable five seconds out.
        if (AppUtils.isUseRandomBackground(c0())) {
            this.handler.removeCallbacks(this.previewCycleRunnable);
            this.handler.postDelayed(this.previewCycleRunnable, 5000L);
        } else {
            this.handler.removeCallbacks(this.previewCycleRunnable);
        }
    }

    /**
     * With the flag set, only the count label updates; otherwise the preview text is shown and
     * styled for the stored theme. In both cases the preview loads again and the grid is rebuilt.
     */
    public final void setupThemes(boolean z) {
        if (z) {
            updateSelectedBackgroundsCount();
        } else {
            this.themesBinding.previewRandomTextView.setVisibility(0);
            if (AppUtils.getPreferences(c0()).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
                ThemeHelper.applyCustomFont(c0(), this.themesBinding.previewRandomTextView, false);
            } else {
                ThemeHelper.applyThemeFont(c0(), this.themesBinding.previewRandomTextView, AppUtils.getBackgroundTheme(c0()));
            }
        }
        loadPreviewBackground();
        com.bumptech.glide.MiscUtils.tag = "themesAdapter";
        Context context = c0();
        // Item order is 1001 first, then 0 to 50; a phone gets 51 items and a tablet 52.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ThemesAdapter(context, getViewModel(), 1001));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 0));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 1));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 2));
        // Theme 3 is only offered on tablets.
        if (context.getResources().getBoolean(BoolResources.isTablet)) {
            arrayList.add(new ThemesAdapter(context, getViewModel(), 3));
        }
        arrayList.add(new ThemesAdapter(context, getViewModel(), 4));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 5));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 6));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 7));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 8));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 9));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 10));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 11));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 12));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 13));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 14));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 15));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 16));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 17));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 18));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 19));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 20));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 21));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 22));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 23));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 24));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 25));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 26));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 27));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 28));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 29));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 30));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 31));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 32));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 33));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 34));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 35));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 36));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 37));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 38));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 39));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 40));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 41));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 42));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 43));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 44));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 45));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 46));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 47));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 48));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 49));
        arrayList.add(new ThemesAdapter(context, getViewModel(), 50));
        // The fragment goes in as the listener object; false leaves stable ids off.
        FlexibleAdapter adapterCallback = new FlexibleAdapter(arrayList, this, false);
        this.adapter = adapterCallback;
        // Five columns on tablets and three on phones: 52 items fill 11 rows of five with two in
        // the last, and 51 fill 17 rows of three.
        int spanCount = getResources().getBoolean(BoolResources.isTablet) ? 5 : 3;
        c0();
        this.themesBinding.themesRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        this.themesBinding.themesRecyclerView.setAdapter(this.adapter);
    }

    // The names below are the ones this screen's code and its listeners and tasks use for members
    // above; each hands on to that member.

    public final Context c0() {
        // requireContext goes through the overridden getContext, so this returns the component
        // wrapper, and it throws IllegalStateException instead of returning null when the fragment
        // is detached.
        return requireContext();
    }

    public final ThemesViewModel getThemesViewModel() {
        return getViewModel();
    }

    public final void updateThemePreview() {
        loadPreviewBackground();
    }

    public final void updateSelectedCountLabel() {
        updateSelectedBackgroundsCount();
    }

    public final void updateThemesAdapter(boolean randomBackground) {
        setupThemes(randomBackground);
    }
}
