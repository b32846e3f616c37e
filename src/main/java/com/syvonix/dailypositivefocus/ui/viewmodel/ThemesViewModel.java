/*
 * Holds the observable selection state of a themes screen: a boolean per background id (0 to 50
 * and 1001) and a choice of display mode, kept in step with values AppUtils reads and writes
 * through the context from MiscUtils. The random-background setting picks the background rule: in
 * random mode any number of flags can be on and each is read from storage, otherwise one stored or
 * chosen id is flagged. Each change reaches data-binding observers under a fixed integer property
 * id. When a fragment is attached, the refresh paths also make it reload its preview and count and
 * post a task to its list.
 */
package com.syvonix.dailypositivefocus.ui.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.MiscUtils;
import com.google.android.gms.internal.ads.Ln;
import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;

import app.util.AppUtils;

import app.callbacks.ThemesFragmentTask;
import app.callbacks.BackgroundDialogFragment;

/**
 * View model for the themes screen. It holds one flag per background theme (0 to 50, plus
 * premiumUnlocked for id 1001) and four mutually exclusive display-mode flags. Observers
 * registered as property-changed callbacks are told about changes by integer property id.
 */
public final class ThemesViewModel extends ViewModel implements Observable {
    /**
     * Observers added through addOnPropertyChangedCallback are kept here. The registry is created
     * in the constructor before any mode setter runs, because those setters notify through it.
     * Being final, one registry serves the whole life of the model.
     */
    public final PropertyChangeRegistry callbacks;

    /**
     * The screen this model drives, null until assigned from outside. Every use in this class sits
     * behind a null check. With no fragment, showBackgroundDialog does nothing and the refresh
     * paths only update flags and pass on property ids.
     */
    public DailyPositiveThemesFragment fragment;

    /**
     * The flag for background id 1001, announced under property id 20. In random mode it mirrors
     * AppUtils.isBackgroundThemeSelected for 1001. In single mode it is set when 1001 is the
     * stored or chosen background.
     */
    public boolean premiumUnlocked;
    /**
     * Flag N belongs to background id N and holds whether that background is selected, as
     * isBackgroundThemeSelected reports it. Property ids for ids 0 to 14 follow no formula: 0→66,
     * 1→15, 2→26, 3→67, 4→17, 5→14, 6→28, 7→27, 8→3, 9→19, 10→29, 11→4, 12→69, 13→68, 14→16.
     */
    public boolean themeUnlocked0, themeUnlocked1, themeUnlocked2, themeUnlocked3, themeUnlocked4;
    public boolean themeUnlocked5, themeUnlocked6, themeUnlocked7, themeUnlocked8, themeUnlocked9;
    public boolean themeUnlocked10, themeUnlocked11, themeUnlocked12, themeUnlocked13, themeUnlocked14;
    /**
     * From id 15 upward the property id is the background id plus 15. For example, themeUnlocked20
     * is announced as 35 and themeUnlocked50 as 65, so ids 30 to 65 all belong to these flags.
     */
    public boolean themeUnlocked15, themeUnlocked16, themeUnlocked17, themeUnlocked18, themeUnlocked19;
    public boolean themeUnlocked20, themeUnlocked21, themeUnlocked22, themeUnlocked23, themeUnlocked24;
    public boolean themeUnlocked25, themeUnlocked26, themeUnlocked27, themeUnlocked28, themeUnlocked29;
    public boolean themeUnlocked30, themeUnlocked31, themeUnlocked32, themeUnlocked33, themeUnlocked34;
    public boolean themeUnlocked35, themeUnlocked36, themeUnlocked37, themeUnlocked38, themeUnlocked39;
    public boolean themeUnlocked40, themeUnlocked41, themeUnlocked42, themeUnlocked43, themeUnlocked44;
    public boolean themeUnlocked45, themeUnlocked46, themeUnlocked47, themeUnlocked48, themeUnlocked49;
    public boolean themeUnlocked50;

    /**
     * Announced as property id 21. The constructor selects it for stored mode 0 or any unknown
     * value. The default branches of loadThemeStates and refreshThemeUnlocks also turn it on.
     */
    public boolean systemModeSelected;
    /**
     * Announced as property id 1; a stored mode value of 1 selects it at construction.
     */
    public boolean lightModeSelected;
    /**
     * Announced as property id 71; a stored mode value of 2 selects it at construction.
     */
    public boolean darkModeSelected;
    /**
     * Announced as property id 2; a stored mode value of 3 selects it at construction.
     */
    public boolean nightModeSelected;

    public int previewBackground = -1;

    /**
     * Builds the registry, then turns on the mode flag that matches the stored mode value. All
     * four flags start false, so the chosen setter does flip its flag. Its notifications go to an
     * empty registry, since no observer can have registered yet.
     */
    public ThemesViewModel() {
        super();
        // This must come before the switch: every setter called below sends through callbacks, and
        // a null registry would throw there.
        this.callbacks = new PropertyChangeRegistry();

        // getThemeName yields an int: 0 system, 1 light, 2 dark, 3 night. For example, a stored 2
        // calls setDarkModeSelected(true), leaving darkModeSelected the only true mode flag.
        switch (AppUtils.getThemeName(MiscUtils.getAppContext())) {
            case 0:
                setSystemModeSelected(true);
                break;
            case 1:
                setLightModeSelected(true);
                break;
            case 2:
                setDarkModeSelected(true);
                break;
            case 3:
                setNightModeSelected(true);
                break;
            // Any other value, such as -1 or 4, falls back to system mode. So a newly built model
            // always has exactly one mode flag on.
            default:
                setSystemModeSelected(true);
                break;
        }
    }

    /**
     * Part of the data-binding Observable contract: a binding registers here to hear property
     * changes, and leaves through the method below.
     */
    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.add(callback);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Unregisters from the same registry that notifyPropertyChanged sends through.
        this.callbacks.remove(callback);
    }

    /**
     * Every flag and mode change in this class reaches observers through here. The registry calls
     * each registered callback with this model and the id, so a listener tells changes apart by
     * the id alone.
     */
    public final void notifyPropertyChanged(int propertyId) {
        this.callbacks.notifyChange(this, propertyId);
    }

    public final void notifyPropertiesChanged(int... propertyIds) {
        // Ids are sent one at a time, in argument order; a call with no ids sends nothing.
        for (int propertyId : propertyIds) {
            notifyPropertyChanged(propertyId);
        }
    }

    /**
     * Outside random mode a theme switched on becomes the one stored background, and every other
     * flag is switched off.
     */
    public final void selectBackgroundTheme(int theme) {
        // Stores the id before the flags change, with no range check. An id outside 0 to 50 and
        // 1001 is still stored; the refresh then takes its default branch and selects system mode.
        AppUtils.setBackgroundTheme(MiscUtils.getAppContext(), theme);
        // Unlike setSelectedTheme, which only refreshes, this path both stores and refreshes. In
        // random mode the new flag is added to those already on.
        refreshThemeUnlocks(theme);
    }
    /**
     * Opens a dialog for one background id. Nothing happens while no fragment is attached.
     */
    public final void showBackgroundDialog(int background) {
        if (fragment != null) {
            BackgroundDialogFragment backgroundDialogFragment = new BackgroundDialogFragment();
            Bundle args = new Bundle();
            // The dialog receives the id under the key "background"; for background 7 its
            // arguments hold background=7.
            args.putInt("background", background);
            backgroundDialogFragment.setArguments(args);
            // The tag carries the id, for example "background 7", so dialogs for different
            // backgrounds get different tags in the parent fragment manager.
            backgroundDialogFragment.show(fragment.getParentFragmentManager(), "background " + background);
        }
    }
    /**
     * Rebuilds the flags from storage. The random branch overwrites all 52 flags from
     * isBackgroundThemeSelected and refreshes the attached fragment. The single branch reads the
     * one stored background id and turns its flag on if it was off. It announces just that flag,
     * clears none of the others and leaves the fragment alone.
     */
    public void loadThemeStates() {
        // The random setting is read first and decides which rule the whole method follows.
        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
            Context context = MiscUtils.getAppContext();
            // Every read below uses this one context. Id 1001 fills premiumUnlocked and ids 0 to
            // 50 fill the numbered flags, so after this block each flag equals its stored
            // selection.
            premiumUnlocked = AppUtils.isBackgroundThemeSelected(context, 1001);
            // Overwriting, not just setting, matters here: a stored false clears a flag left on by
            // an earlier single-mode refresh.
            themeUnlocked0 = AppUtils.isBackgroundThemeSelected(context, 0);
            themeUnlocked1 = AppUtils.isBackgroundThemeSelected(context, 1);
            themeUnlocked2 = AppUtils.isBackgroundThemeSelected(context, 2);
            themeUnlocked3 = AppUtils.isBackgroundThemeSelected(context, 3);
            themeUnlocked4 = AppUtils.isBackgroundThemeSelected(context, 4);
            themeUnlocked5 = AppUtils.isBackgroundThemeSelected(context, 5);
            themeUnlocked6 = AppUtils.isBackgroundThemeSelected(context, 6);
            themeUnlocked7 = AppUtils.isBackgroundThemeSelected(context, 7);
            themeUnlocked8 = AppUtils.isBackgroundThemeSelected(context, 8);
            themeUnlocked9 = AppUtils.isBackgroundThemeSelected(context, 9);
            themeUnlocked10 = AppUtils.isBackgroundThemeSelected(context, 10);
            themeUnlocked11 = AppUtils.isBackgroundThemeSelected(context, 11);
            themeUnlocked12 = AppUtils.isBackgroundThemeSelected(context, 12);
            themeUnlocked13 = AppUtils.isBackgroundThemeSelected(context, 13);
            themeUnlocked14 = AppUtils.isBackgroundThemeSelected(context, 14);
            themeUnlocked15 = AppUtils.isBackgroundThemeSelected(context, 15);
            themeUnlocked16 = AppUtils.isBackgroundThemeSelected(context, 16);
            themeUnlocked17 = AppUtils.isBackgroundThemeSelected(context, 17);
            themeUnlocked18 = AppUtils.isBackgroundThemeSelected(context, 18);
            themeUnlocked19 = AppUtils.isBackgroundThemeSelected(context, 19);
            themeUnlocked20 = AppUtils.isBackgroundThemeSelected(context, 20);
            themeUnlocked21 = AppUtils.isBackgroundThemeSelected(context, 21);
            themeUnlocked22 = AppUtils.isBackgroundThemeSelected(context, 22);
            themeUnlocked23 = AppUtils.isBackgroundThemeSelected(context, 23);
            themeUnlocked24 = AppUtils.isBackgroundThemeSelected(context, 24);
            themeUnlocked25 = AppUtils.isBackgroundThemeSelected(context, 25);
            themeUnlocked26 = AppUtils.isBackgroundThemeSelected(context, 26);
            themeUnlocked27 = AppUtils.isBackgroundThemeSelected(context, 27);
            themeUnlocked28 = AppUtils.isBackgroundThemeSelected(context, 28);
            themeUnlocked29 = AppUtils.isBackgroundThemeSelected(context, 29);
            themeUnlocked30 = AppUtils.isBackgroundThemeSelected(context, 30);
            themeUnlocked31 = AppUtils.isBackgroundThemeSelected(context, 31);
            themeUnlocked32 = AppUtils.isBackgroundThemeSelected(context, 32);
            themeUnlocked33 = AppUtils.isBackgroundThemeSelected(context, 33);
            themeUnlocked34 = AppUtils.isBackgroundThemeSelected(context, 34);
            themeUnlocked35 = AppUtils.isBackgroundThemeSelected(context, 35);
            themeUnlocked36 = AppUtils.isBackgroundThemeSelected(context, 36);
            themeUnlocked37 = AppUtils.isBackgroundThemeSelected(context, 37);
            themeUnlocked38 = AppUtils.isBackgroundThemeSelected(context, 38);
            themeUnlocked39 = AppUtils.isBackgroundThemeSelected(context, 39);
            themeUnlocked40 = AppUtils.isBackgroundThemeSelected(context, 40);
            themeUnlocked41 = AppUtils.isBackgroundThemeSelected(context, 41);
            themeUnlocked42 = AppUtils.isBackgroundThemeSelected(context, 42);
            themeUnlocked43 = AppUtils.isBackgroundThemeSelected(context, 43);
            themeUnlocked44 = AppUtils.isBackgroundThemeSelected(context, 44);
            themeUnlocked45 = AppUtils.isBackgroundThemeSelected(context, 45);
            themeUnlocked46 = AppUtils.isBackgroundThemeSelected(context, 46);
            themeUnlocked47 = AppUtils.isBackgroundThemeSelected(context, 47);
            themeUnlocked48 = AppUtils.isBackgroundThemeSelected(context, 48);
            themeUnlocked49 = AppUtils.isBackgroundThemeSelected(context, 49);
            themeUnlocked50 = AppUtils.isBackgroundThemeSelected(context, 50);
            // The flags' property ids are handed on with this model in groups of four. This first
            // group is premium, 0, 1 and 2 (20, 66, 15, 26). The following groups walk the
            // background ids in order, using the ids listed at the field declarations.
            Ln.o(this, 20, 66, 15, 26);
            Ln.o(this, 67, 17, 14, 28);
            Ln.o(this, 27, 3, 19, 29);
            Ln.o(this, 4, 69, 68, 16);
            Ln.o(this, 30, 31, 32, 33);
            Ln.o(this, 34, 35, 36, 37);
            Ln.o(this, 38, 39, 40, 41);
            Ln.o(this, 42, 43, 44, 45);
            Ln.o(this, 46, 47, 48, 49);
            Ln.o(this, 50, 51, 52, 53);
            // Ids 54 to 58 (backgrounds 39 to 43) go straight to observers here, and 59 to 62
            // (backgrounds 44 to 47) are handed on like the earlier groups. Together with the
            // three single calls below, each of the 52 flag ids is passed exactly once.
            notifyPropertiesChanged(54, 55, 56, 57, 58);
            Ln.o(this, 59, 60, 61, 62);
            // Backgrounds 48, 49 and 50 are announced one call each, in the same order as
            // notifyPropertiesChanged(63, 64, 65) would send them.
            notifyPropertyChanged(63);
            notifyPropertyChanged(64);
            notifyPropertyChanged(65);
            // The fragment calls come after every flag is set and its id passed on. Without a
            // fragment the method ends with just the flags updated.
            if (fragment != null) {
                fragment.loadPreviewBackground();
                fragment.updateSelectedBackgroundsCount();
                // post queues the task on the recycler view's message queue, so it runs on that
                // view's thread after the current work finishes, not inside this call.
                fragment.themesBinding.themesRecyclerView.post(new ThemesFragmentTask(fragment,3));
            }
        } else {
            // In single mode the stored background id picks one case. An id with no case, such as
            // -1, falls to default.
            switch (AppUtils.getBackgroundTheme(MiscUtils.getAppContext())) {
                case 1001:
                    // The flag is set only when it is off. A repeat call with the same stored id
                    // therefore changes nothing and announces nothing.
                    if (!premiumUnlocked) {
                        // The flag is set before the branch, so the value handed to
                        // setUseRandomBackgroundTheme below is true.
                        premiumUnlocked = true;
                        // The random setting is read again at this point. If it reads true, the
                        // flag is written back through setUseRandomBackgroundTheme for this id.
                        // Otherwise the id is passed with this model to Ln.i.
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(1001, MiscUtils.getAppContext(), premiumUnlocked);
                        } else if (premiumUnlocked) {
                            Ln.i(1001, this, 1001);
                        }
                        // Only premium's id 20 is announced. Other flags keep their values, so
                        // after the stored id changes, both the old and the new flag can be true
                        // until refreshThemeUnlocks runs in single mode.
                        notifyPropertyChanged(20);
                    }
                    break;
                case 0:
                    if (!themeUnlocked0) {
                        themeUnlocked0 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(0, MiscUtils.getAppContext(), themeUnlocked0);
                        } else if (themeUnlocked0) {
                            Ln.i(0, this, 0);
                        }
                        // Background 0 is announced as 66. Each case below repeats these steps
                        // with its own background id and property id.
                        notifyPropertyChanged(66);
                    }
                    break;
                case 1:
                    if (!themeUnlocked1) {
                        themeUnlocked1 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(1, MiscUtils.getAppContext(), themeUnlocked1);
                        } else if (themeUnlocked1) {
                            Ln.i(1, this, 1);
                        }
                        notifyPropertyChanged(15);
                    }
                    break;
                case 2:
                    if (!themeUnlocked2) {
                        themeUnlocked2 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(2, MiscUtils.getAppContext(), themeUnlocked2);
                        } else if (themeUnlocked2) {
                            Ln.i(2, this, 2);
                        }
                        notifyPropertyChanged(26);
                    }
                    break;
                case 3:
                    if (!themeUnlocked3) {
                        themeUnlocked3 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(3, MiscUtils.getAppContext(), themeUnlocked3);
                        } else if (themeUnlocked3) {
                            Ln.i(3, this, 3);
                        }
                        notifyPropertyChanged(67);
                    }
                    break;
                case 4:
                    if (!themeUnlocked4) {
                        themeUnlocked4 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(4, MiscUtils.getAppContext(), themeUnlocked4);
                        } else if (themeUnlocked4) {
                            Ln.i(4, this, 4);
                        }
                        notifyPropertyChanged(17);
                    }
                    break;
                case 5:
                    if (!themeUnlocked5) {
                        themeUnlocked5 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(5, MiscUtils.getAppContext(), themeUnlocked5);
                        } else if (themeUnlocked5) {
                            Ln.i(5, this, 5);
                        }
                        notifyPropertyChanged(14);
                    }
                    break;
                case 6:
                    if (!themeUnlocked6) {
                        themeUnlocked6 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(6, MiscUtils.getAppContext(), themeUnlocked6);
                        } else if (themeUnlocked6) {
                            Ln.i(6, this, 6);
                        }
                        notifyPropertyChanged(28);
                    }
                    break;
                case 7:
                    if (!themeUnlocked7) {
                        themeUnlocked7 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(7, MiscUtils.getAppContext(), themeUnlocked7);
                        } else if (themeUnlocked7) {
                            Ln.i(7, this, 7);
                        }
                        notifyPropertyChanged(27);
                    }
                    break;
                case 8:
                    if (!themeUnlocked8) {
                        themeUnlocked8 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(8, MiscUtils.getAppContext(), themeUnlocked8);
                        } else if (themeUnlocked8) {
                            Ln.i(8, this, 8);
                        }
                        // Background 8 uses property id 3, which does not follow from 8; the
                        // mapping at the field declarations lists these ids.
                        notifyPropertyChanged(3);
                    }
                    break;
                case 9:
                    if (!themeUnlocked9) {
                        themeUnlocked9 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(9, MiscUtils.getAppContext(), themeUnlocked9);
                        } else if (themeUnlocked9) {
                            Ln.i(9, this, 9);
                        }
                        notifyPropertyChanged(19);
                    }
                    break;
                case 10:
                    if (!themeUnlocked10) {
                        themeUnlocked10 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(10, MiscUtils.getAppContext(), themeUnlocked10);
                        } else if (themeUnlocked10) {
                            Ln.i(10, this, 10);
                        }
                        notifyPropertyChanged(29);
                    }
                    break;
                case 11:
                    if (!themeUnlocked11) {
                        themeUnlocked11 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(11, MiscUtils.getAppContext(), themeUnlocked11);
                        } else if (themeUnlocked11) {
                            Ln.i(11, this, 11);
                        }
                        notifyPropertyChanged(4);
                    }
                    break;
                case 12:
                    if (!themeUnlocked12) {
                        themeUnlocked12 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(12, MiscUtils.getAppContext(), themeUnlocked12);
                        } else if (themeUnlocked12) {
                            Ln.i(12, this, 12);
                        }
                        // Background 12 is announced as 69 while 13 uses 68, so the ids for 0 to
                        // 14 have to be looked up case by case.
                        notifyPropertyChanged(69);
                    }
                    break;
                case 13:
                    if (!themeUnlocked13) {
                        themeUnlocked13 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(13, MiscUtils.getAppContext(), themeUnlocked13);
                        } else if (themeUnlocked13) {
                            Ln.i(13, this, 13);
                        }
                        notifyPropertyChanged(68);
                    }
                    break;
                case 14:
                    if (!themeUnlocked14) {
                        themeUnlocked14 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(14, MiscUtils.getAppContext(), themeUnlocked14);
                        } else if (themeUnlocked14) {
                            Ln.i(14, this, 14);
                        }
                        notifyPropertyChanged(16);
                    }
                    break;
                case 15:
                    if (!themeUnlocked15) {
                        themeUnlocked15 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(15, MiscUtils.getAppContext(), themeUnlocked15);
                        } else if (themeUnlocked15) {
                            Ln.i(15, this, 15);
                        }
                        // From background 15 on, the property id is the background id plus 15, so
                        // 15 gives 30.
                        notifyPropertyChanged(30);
                    }
                    break;
                case 16:
                    if (!themeUnlocked16) {
                        themeUnlocked16 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(16, MiscUtils.getAppContext(), themeUnlocked16);
                        } else if (themeUnlocked16) {
                            Ln.i(16, this, 16);
                        }
                        notifyPropertyChanged(31);
                    }
                    break;
                case 17:
                    if (!themeUnlocked17) {
                        themeUnlocked17 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(17, MiscUtils.getAppContext(), themeUnlocked17);
                        } else if (themeUnlocked17) {
                            Ln.i(17, this, 17);
                        }
                        notifyPropertyChanged(32);
                    }
                    break;
                case 18:
                    if (!themeUnlocked18) {
                        themeUnlocked18 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(18, MiscUtils.getAppContext(), themeUnlocked18);
                        } else if (themeUnlocked18) {
                            Ln.i(18, this, 18);
                        }
                        notifyPropertyChanged(33);
                    }
                    break;
                case 19:
                    if (!themeUnlocked19) {
                        themeUnlocked19 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(19, MiscUtils.getAppContext(), themeUnlocked19);
                        } else if (themeUnlocked19) {
                            Ln.i(19, this, 19);
                        }
                        notifyPropertyChanged(34);
                    }
                    break;
                case 20:
                    if (!themeUnlocked20) {
                        themeUnlocked20 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(20, MiscUtils.getAppContext(), themeUnlocked20);
                        } else if (themeUnlocked20) {
                            Ln.i(20, this, 20);
                        }
                        notifyPropertyChanged(35);
                    }
                    break;
                case 21:
                    if (!themeUnlocked21) {
                        themeUnlocked21 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(21, MiscUtils.getAppContext(), themeUnlocked21);
                        } else if (themeUnlocked21) {
                            Ln.i(21, this, 21);
                        }
                        notifyPropertyChanged(36);
                    }
                    break;
                case 22:
                    if (!themeUnlocked22) {
                        themeUnlocked22 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(22, MiscUtils.getAppContext(), themeUnlocked22);
                        } else if (themeUnlocked22) {
                            Ln.i(22, this, 22);
                        }
                        notifyPropertyChanged(37);
                    }
                    break;
                case 23:
                    if (!themeUnlocked23) {
                        themeUnlocked23 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(23, MiscUtils.getAppContext(), themeUnlocked23);
                        } else if (themeUnlocked23) {
                            Ln.i(23, this, 23);
                        }
                        // Background 23 gives 23 + 15 = 38.
                        notifyPropertyChanged(38);
                    }
                    break;
                case 24:
                    if (!themeUnlocked24) {
                        themeUnlocked24 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(24, MiscUtils.getAppContext(), themeUnlocked24);
                        } else if (themeUnlocked24) {
                            Ln.i(24, this, 24);
                        }
                        notifyPropertyChanged(39);
                    }
                    break;
                case 25:
                    if (!themeUnlocked25) {
                        themeUnlocked25 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(25, MiscUtils.getAppContext(), themeUnlocked25);
                        } else if (themeUnlocked25) {
                            Ln.i(25, this, 25);
                        }
                        notifyPropertyChanged(40);
                    }
                    break;
                case 26:
                    if (!themeUnlocked26) {
                        themeUnlocked26 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(26, MiscUtils.getAppContext(), themeUnlocked26);
                        } else if (themeUnlocked26) {
                            Ln.i(26, this, 26);
                        }
                        notifyPropertyChanged(41);
                    }
                    break;
                case 27:
                    if (!themeUnlocked27) {
                        themeUnlocked27 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(27, MiscUtils.getAppContext(), themeUnlocked27);
                        } else if (themeUnlocked27) {
                            Ln.i(27, this, 27);
                        }
                        notifyPropertyChanged(42);
                    }
                    break;
                case 28:
                    if (!themeUnlocked28) {
                        themeUnlocked28 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(28, MiscUtils.getAppContext(), themeUnlocked28);
                        } else if (themeUnlocked28) {
                            Ln.i(28, this, 28);
                        }
                        notifyPropertyChanged(43);
                    }
                    break;
                case 29:
                    if (!themeUnlocked29) {
                        themeUnlocked29 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(29, MiscUtils.getAppContext(), themeUnlocked29);
                        } else if (themeUnlocked29) {
                            Ln.i(29, this, 29);
                        }
                        notifyPropertyChanged(44);
                    }
                    break;
                case 30:
                    if (!themeUnlocked30) {
                        themeUnlocked30 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(30, MiscUtils.getAppContext(), themeUnlocked30);
                        } else if (themeUnlocked30) {
                            Ln.i(30, this, 30);
                        }
                        notifyPropertyChanged(45);
                    }
                    break;
                case 31:
                    if (!themeUnlocked31) {
                        themeUnlocked31 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(31, MiscUtils.getAppContext(), themeUnlocked31);
                        } else if (themeUnlocked31) {
                            Ln.i(31, this, 31);
                        }
                        notifyPropertyChanged(46);
                    }
                    break;
                case 32:
                    if (!themeUnlocked32) {
                        themeUnlocked32 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(32, MiscUtils.getAppContext(), themeUnlocked32);
                        } else if (themeUnlocked32) {
                            Ln.i(32, this, 32);
                        }
                        notifyPropertyChanged(47);
                    }
                    break;
                case 33:
                    if (!themeUnlocked33) {
                        themeUnlocked33 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(33, MiscUtils.getAppContext(), themeUnlocked33);
                        } else if (themeUnlocked33) {
                            Ln.i(33, this, 33);
                        }
                        notifyPropertyChanged(48);
                    }
                    break;
                case 34:
                    if (!themeUnlocked34) {
                        themeUnlocked34 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(34, MiscUtils.getAppContext(), themeUnlocked34);
                        } else if (themeUnlocked34) {
                            Ln.i(34, this, 34);
                        }
                        notifyPropertyChanged(49);
                    }
                    break;
                case 35:
                    if (!themeUnlocked35) {
                        themeUnlocked35 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(35, MiscUtils.getAppContext(), themeUnlocked35);
                        } else if (themeUnlocked35) {
                            Ln.i(35, this, 35);
                        }
                        // Background 35 gives 35 + 15 = 50.
                        notifyPropertyChanged(50);
                    }
                    break;
                case 36:
                    if (!themeUnlocked36) {
                        themeUnlocked36 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(36, MiscUtils.getAppContext(), themeUnlocked36);
                        } else if (themeUnlocked36) {
                            Ln.i(36, this, 36);
                        }
                        notifyPropertyChanged(51);
                    }
                    break;
                case 37:
                    if (!themeUnlocked37) {
                        themeUnlocked37 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(37, MiscUtils.getAppContext(), themeUnlocked37);
                        } else if (themeUnlocked37) {
                            Ln.i(37, this, 37);
                        }
                        notifyPropertyChanged(52);
                    }
                    break;
                case 38:
                    if (!themeUnlocked38) {
                        themeUnlocked38 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(38, MiscUtils.getAppContext(), themeUnlocked38);
                        } else if (themeUnlocked38) {
                            Ln.i(38, this, 38);
                        }
                        notifyPropertyChanged(53);
                    }
                    break;
                case 39:
                    if (!themeUnlocked39) {
                        themeUnlocked39 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(39, MiscUtils.getAppContext(), themeUnlocked39);
                        } else if (themeUnlocked39) {
                            Ln.i(39, this, 39);
                        }
                        notifyPropertyChanged(54);
                    }
                    break;
                case 40:
                    if (!themeUnlocked40) {
                        themeUnlocked40 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(40, MiscUtils.getAppContext(), themeUnlocked40);
                        } else if (themeUnlocked40) {
                            Ln.i(40, this, 40);
                        }
                        notifyPropertyChanged(55);
                    }
                    break;
                case 41:
                    if (!themeUnlocked41) {
                        themeUnlocked41 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(41, MiscUtils.getAppContext(), themeUnlocked41);
                        } else if (themeUnlocked41) {
                            Ln.i(41, this, 41);
                        }
                        notifyPropertyChanged(56);
                    }
                    break;
                case 42:
                    if (!themeUnlocked42) {
                        themeUnlocked42 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(42, MiscUtils.getAppContext(), themeUnlocked42);
                        } else if (themeUnlocked42) {
                            Ln.i(42, this, 42);
                        }
                        notifyPropertyChanged(57);
                    }
                    break;
                case 43:
                    if (!themeUnlocked43) {
                        themeUnlocked43 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(43, MiscUtils.getAppContext(), themeUnlocked43);
                        } else if (themeUnlocked43) {
                            Ln.i(43, this, 43);
                        }
                        notifyPropertyChanged(58);
                    }
                    break;
                case 44:
                    if (!themeUnlocked44) {
                        themeUnlocked44 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(44, MiscUtils.getAppContext(), themeUnlocked44);
                        } else if (themeUnlocked44) {
                            Ln.i(44, this, 44);
                        }
                        notifyPropertyChanged(59);
                    }
                    break;
                case 45:
                    if (!themeUnlocked45) {
                        themeUnlocked45 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(45, MiscUtils.getAppContext(), themeUnlocked45);
                        } else if (themeUnlocked45) {
                            Ln.i(45, this, 45);
                        }
                        // Background 45 gives 45 + 15 = 60.
                        notifyPropertyChanged(60);
                    }
                    break;
                case 46:
                    if (!themeUnlocked46) {
                        themeUnlocked46 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(46, MiscUtils.getAppContext(), themeUnlocked46);
                        } else if (themeUnlocked46) {
                            Ln.i(46, this, 46);
                        }
                        notifyPropertyChanged(61);
                    }
                    break;
                case 47:
                    if (!themeUnlocked47) {
                        themeUnlocked47 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(47, MiscUtils.getAppContext(), themeUnlocked47);
                        } else if (themeUnlocked47) {
                            Ln.i(47, this, 47);
                        }
                        notifyPropertyChanged(62);
                    }
                    break;
                case 48:
                    if (!themeUnlocked48) {
                        themeUnlocked48 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(48, MiscUtils.getAppContext(), themeUnlocked48);
                        } else if (themeUnlocked48) {
                            Ln.i(48, this, 48);
                        }
                        notifyPropertyChanged(63);
                    }
                    break;
                case 49:
                    if (!themeUnlocked49) {
                        themeUnlocked49 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(49, MiscUtils.getAppContext(), themeUnlocked49);
                        } else if (themeUnlocked49) {
                            Ln.i(49, this, 49);
                        }
                        notifyPropertyChanged(64);
                    }
                    break;
                case 50:
                    if (!themeUnlocked50) {
                        themeUnlocked50 = true;
                        if (AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
                            AppUtils.setUseRandomBackgroundTheme(50, MiscUtils.getAppContext(), themeUnlocked50);
                        } else if (themeUnlocked50) {
                            Ln.i(50, this, 50);
                        }
                        // Background 50 gives 65, the highest background property id; 71 belongs
                        // to dark mode.
                        notifyPropertyChanged(65);
                    }
                    break;
                default:
                    // A stored id outside 0 to 50 and 1001 selects system display mode and leaves
                    // every background flag as it was. If system mode is already on, this sends
                    // nothing.
                    setSystemModeSelected(true);
                    break;
            }
        }


    }
    /**
     * Turning light on clears the other three mode flags and announces their ids (21 system, 71
     * dark, 2 night) before its own id 1. Turning it off announces only id 1 and selects no other
     * mode, so all four can end up false. Setting the value it already has does nothing.
     */
    public void setLightModeSelected(boolean lightModeSelected)
    {
        if(this.lightModeSelected != lightModeSelected)
        {
            this.lightModeSelected = lightModeSelected;
            // The other flags are cleared directly rather than through their setters, which is why
            // their ids must be announced here.
            if(lightModeSelected)
            {
                systemModeSelected = false;
                darkModeSelected = false;
                nightModeSelected = false;
                notifyPropertyChanged(21);
                notifyPropertyChanged(71);
                notifyPropertyChanged(2);
            }
            // Sent for both on and off changes, and always last.
            notifyPropertyChanged(1);
        }
    }
    /**
     * Night mode, property id 2, follows the same rules as setLightModeSelected. When turned on it
     * announces 1, 71 and 21 before its own id.
     */
    public void setNightModeSelected(boolean nightModeSelected)
    {
        if(this.nightModeSelected != nightModeSelected)
        {
            this.nightModeSelected = nightModeSelected;
            if(nightModeSelected)
            {
                systemModeSelected = false;
                darkModeSelected = false;
                lightModeSelected = false;
                notifyPropertyChanged(1);
                notifyPropertyChanged(71);
                notifyPropertyChanged(21);
            }
            notifyPropertyChanged(2);
        }
    }
    /**
     * Dark mode, property id 71. Turning it on clears and announces system (21), light (1) and
     * night (2), and its own id goes last.
     */
    public void setDarkModeSelected(boolean darkModeSelected)
    {
        if(this.darkModeSelected != darkModeSelected)
        {
            this.darkModeSelected = darkModeSelected;
            if(darkModeSelected)
            {
                systemModeSelected = false;
                nightModeSelected = false;
                lightModeSelected = false;
                notifyPropertyChanged(21);
                notifyPropertyChanged(1);
                notifyPropertyChanged(2);
            }
            notifyPropertyChanged(71);
        }
    }
    /**
     * System mode, property id 21. Turning it on clears light, dark and night and announces 1, 71
     * and 2 before 21.
     */
    public void setSystemModeSelected(boolean systemModeSelected) {
        // Equal values skip every notification; for example, a second setSystemModeSelected(true)
        // in a row sends nothing.
        if (this.systemModeSelected != systemModeSelected) {
            this.systemModeSelected = systemModeSelected;
            if (systemModeSelected) {
                lightModeSelected = false;
                darkModeSelected = false;
                nightModeSelected = false;
                notifyPropertyChanged(1);
                notifyPropertyChanged(71);
                notifyPropertyChanged(2);
            }
            notifyPropertyChanged(21);
        }
    }
    // Method to refresh all background theme unlocks
    public void refreshThemeUnlocks(int lastUnlockedTheme) {

        // In single mode every flag is cleared first, so that only the id handed in can be on
        // afterwards. In random mode nothing is cleared, and the id is added to the flags already
        // set.
        if (!AppUtils.isUseRandomBackground(MiscUtils.getAppContext())) {
            // Reset all theme flags to false first
            premiumUnlocked = false;
            themeUnlocked0 = themeUnlocked1 = themeUnlocked2 = themeUnlocked3 = themeUnlocked4 = false;
            themeUnlocked5 = themeUnlocked6 = themeUnlocked7 = themeUnlocked8 = themeUnlocked9 = false;
            themeUnlocked10 = themeUnlocked11 = themeUnlocked12 = themeUnlocked13 = themeUnlocked14 = false;
            themeUnlocked15 = themeUnlocked16 = themeUnlocked17 = themeUnlocked18 = themeUnlocked19 = false;
            themeUnlocked20 = themeUnlocked21 = themeUnlocked22 = themeUnlocked23 = themeUnlocked24 = false;
            themeUnlocked25 = themeUnlocked26 = themeUnlocked27 = themeUnlocked28 = themeUnlocked29 = false;
            themeUnlocked30 = themeUnlocked31 = themeUnlocked32 = themeUnlocked33 = themeUnlocked34 = false;
            themeUnlocked35 = themeUnlocked36 = themeUnlocked37 = themeUnlocked38 = themeUnlocked39 = false;
            themeUnlocked40 = themeUnlocked41 = themeUnlocked42 = themeUnlocked43 = themeUnlocked44 = false;
            themeUnlocked45 = themeUnlocked46 = themeUnlocked47 = themeUnlocked48 = themeUnlocked49 = false;
            themeUnlocked50 = false;
        }

        // Check the last unlocked theme and set the true value accordingly
        switch (lastUnlockedTheme) {

            // The cases match the stored ids: 1001 for premiumUnlocked and 0 to 50 for the
            // numbered flags. For example, in single mode refreshThemeUnlocks(12) ends with
            // themeUnlocked12 as the only true flag.
            case 1001:
                premiumUnlocked = true;
                break;
            case 0:
                themeUnlocked0 = true;
                break;
            case 1:
                themeUnlocked1 = true;
                break;
            case 2:
                themeUnlocked2 = true;
                break;
            case 3:
                themeUnlocked3 = true;
                break;
            case 4:
                themeUnlocked4 = true;
                break;
            case 5:
                themeUnlocked5 = true;
                break;
            case 6:
                themeUnlocked6 = true;
                break;
            case 7:
                themeUnlocked7 = true;
                break;
            case 8:
                themeUnlocked8 = true;
                break;
            case 9:
                themeUnlocked9 = true;
                break;
            case 10:
                themeUnlocked10 = true;
                break;
            case 11:
                themeUnlocked11 = true;
                break;
            case 12:
                themeUnlocked12 = true;
                break;
            case 13:
                themeUnlocked13 = true;
                break;
            case 14:
                themeUnlocked14 = true;
                break;
            case 15:
                themeUnlocked15 = true;
                break;
            case 16:
                themeUnlocked16 = true;
                break;
            case 17:
                themeUnlocked17 = true;
                break;
            case 18:
                themeUnlocked18 = true;
                break;
            case 19:
                themeUnlocked19 = true;
                break;
            case 20:
                themeUnlocked20 = true;
                break;
            case 21:
                themeUnlocked21 = true;
                break;
            case 22:
                themeUnlocked22 = true;
                break;
            case 23:
                themeUnlocked23 = true;
                break;
            case 24:
                themeUnlocked24 = true;
                break;
            case 25:
                themeUnlocked25 = true;
                break;
            case 26:
                themeUnlocked26 = true;
                break;
            case 27:
                themeUnlocked27 = true;
                break;
            case 28:
                themeUnlocked28 = true;
                break;
            case 29:
                themeUnlocked29 = true;
                break;
            case 30:
                themeUnlocked30 = true;
                break;
            case 31:
                themeUnlocked31 = true;
                break;
            case 32:
                themeUnlocked32 = true;
                break;
            case 33:
                themeUnlocked33 = true;
                break;
            case 34:
                themeUnlocked34 = true;
                break;
            case 35:
                themeUnlocked35 = true;
                break;
            case 36:
                themeUnlocked36 = true;
                break;
            case 37:
                themeUnlocked37 = true;
                break;
            case 38:
                themeUnlocked38 = true;
                break;
            case 39:
                themeUnlocked39 = true;
                break;
            case 40:
                themeUnlocked40 = true;
                break;
            case 41:
                themeUnlocked41 = true;
                break;
            case 42:
                themeUnlocked42 = true;
                break;
            case 43:
                themeUnlocked43 = true;
                break;
            case 44:
                themeUnlocked44 = true;
                break;
            case 45:
                themeUnlocked45 = true;
                break;
            case 46:
                themeUnlocked46 = true;
                break;
            case 47:
                themeUnlocked47 = true;
                break;
            case 48:
                themeUnlocked48 = true;
                break;
            case 49:
                themeUnlocked49 = true;
                break;
            case 50:
                themeUnlocked50 = true;
                break;
            default:
                // An id with no case, such as -1, sets no flag. In single mode that leaves every
                // background flag false, and system display mode is selected.
                setSystemModeSelected(true);
                break;
        }

        // Notify all changed properties
        Ln.o(this, 20, 66, 15, 26);
        // All 52 property ids are handed on in 13 groups of four, whether or not a flag changed.
        // The group before this one holds premium and backgrounds 0 to 2, and this one holds
        // backgrounds 3 to 6 (67, 17, 14, 28).
        Ln.o(this, 67, 17, 14, 28);
        Ln.o(this, 27, 3, 19, 29);
        Ln.o(this, 4, 69, 68, 16);
        Ln.o(this, 30, 31, 32, 33);
        Ln.o(this, 34, 35, 36, 37);
        Ln.o(this, 38, 39, 40, 41);
        Ln.o(this, 42, 43, 44, 45);
        Ln.o(this, 46, 47, 48, 49);
        Ln.o(this, 50, 51, 52, 53);
        Ln.o(this, 54, 55, 56, 57);
        Ln.o(this, 58, 59, 60, 61);
        // The last group is backgrounds 47 to 50 (62 to 65). Unlike loadThemeStates, this method
        // sends no id through notifyPropertyChanged directly.
        Ln.o(this, 62, 63, 64, 65);
        // The same fragment refresh as the random branch of loadThemeStates, skipped in the same
        // way when no fragment is attached.
        if (fragment != null) {
            fragment.loadPreviewBackground();
            fragment.updateSelectedBackgroundsCount();
            // The posted task runs after this method returns, once the view's message queue
            // reaches it.
            fragment.themesBinding.themesRecyclerView.post(new ThemesFragmentTask(fragment,3));

        }

    }

    // The names below are the ones the themes screen's tasks use for members above; each hands on
    // to that member.

    public final void setSelectedTheme(int theme) {
        // Refreshes the flags for the id without storing it; selectBackgroundTheme is the path
        // that writes the id to storage first.
        refreshThemeUnlocks(theme);
    }

    public final void refresh() {
        // In single mode this turns the stored id's flag on but clears no earlier flag.
        // refreshThemeUnlocks, reached through setSelectedTheme, is the path that leaves exactly
        // one flag on.
        loadThemeStates();
    }
}
