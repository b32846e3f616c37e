/*
 * Reacts to the three switches on DailyPositiveThemesFragment: random background (kind 0), custom
 * font (kind 1), and the system dark theme switch (any other kind). Each saves its preference
 * first and then updates the fragment's views, deferring list and random-background work to posted
 * tasks. The dark theme branch also calls the host activity's theme handler, chosen by the stored
 * theme name, and only when the host is MainActivity or ThemesActivity.
 */
package app.callbacks;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;
import com.syvonix.dailypositivefocus.ui.themes.ThemesActivity;
import app.alarm.databinding.ThemesBindingBase;
import app.util.AppUtils;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final DailyPositiveThemesFragment fragment;

    public ThemeSwitchListener(DailyPositiveThemesFragment dailyPositiveThemesFragment, int kind) {
        this.kind = kind;
        this.fragment = dailyPositiveThemesFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int kind = this.kind;
        DailyPositiveThemesFragment dailyPositiveThemesFragment = this.fragment;
        switch (kind) {
            case 0:
                // requireActivity() throws if the fragment is detached, so the preference is
                // written only while it is attached.
                AppUtils.setBooleanPref(dailyPositiveThemesFragment.requireActivity(), "PREFERENCES_USE_RANDOM_BACKGROUND", checked);
                // Posted 100 ms later on the fragment's handler. The task receives the checked
                // state directly rather than reading the preference, and its boolean-first
                // constructor selects kind 0.
                dailyPositiveThemesFragment.handler.postDelayed(new ThemeRandomBackgroundTask(checked, dailyPositiveThemesFragment), 100L);
                return;
            case 1: {
                AppUtils.setBooleanPref(dailyPositiveThemesFragment.requireActivity(), "PREFERENCES_USE_CUSTOM_FONT", checked);
                ThemesBindingBase themesBindingBase = dailyPositiveThemesFragment.themesBinding;
                // 0 is View.VISIBLE and 8 is View.GONE, so the font options show only while the
                // custom font is on.
                int visibility = checked ? 0 : 8;
                themesBindingBase.changeFontLayout.setVisibility(visibility);
                ThemesBindingBase listBinding = dailyPositiveThemesFragment.themesBinding;
                // Kind 2 calls notifyDataSetChanged(); posting it to the list's queue runs it
                // after this callback returns.
                ThemesFragmentTask task = new ThemesFragmentTask(dailyPositiveThemesFragment, 2);
                listBinding.themeList.post(task);
                // The preview refresh runs right away, before the posted adapter update.
                dailyPositiveThemesFragment.updateThemePreview();
                return;
            }
            default: {
                ThemesBindingBase themesBindingBase = dailyPositiveThemesFragment.themesBinding;
                // The switch is inverted: checked hides darkCard and stores false in
                // PREFERENCES_USE_APP_DARK_THEME, while unchecked shows it and stores true.
                int visibility = checked ? 8 : 0;
                themesBindingBase.darkCard.setVisibility(visibility);
                AppUtils.setBooleanPref(dailyPositiveThemesFragment.requireContext(), "PREFERENCES_USE_APP_DARK_THEME", !checked);
                if (checked) {
                    // -1 is MODE_NIGHT_FOLLOW_SYSTEM; the unchecked path does not change the night
                    // mode here.
                    AppCompatDelegate.setDefaultNightMode(-1);
                    // Theme name 1 goes to the blue handler, 2 to the yellow one, and any other
                    // value to the purple one. Example: switch unchecked, name 2 and
                    // ThemesActivity as host, so darkCard shows, the preference becomes true and
                    // ThemesActivity.onChangeYellowThemeClicked runs.
                    if (AppUtils.getThemeName(dailyPositiveThemesFragment.requireContext()) == 1) {
                        // Both host types are checked in turn. A host of any other type gets no
                        // theme call, though the preference and night mode are already set.
                        if (dailyPositiveThemesFragment.requireActivity() instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) dailyPositiveThemesFragment.requireActivity();
                            mainActivity.onChangeBlueThemeClicked(compoundButton);
                        }
                        if (dailyPositiveThemesFragment.requireActivity() instanceof ThemesActivity) {
                            ThemesActivity themesActivity = (ThemesActivity) dailyPositiveThemesFragment.requireActivity();
                            themesActivity.onChangeBlueThemeClicked(compoundButton);
                        }
                    } else if (AppUtils.getThemeName(dailyPositiveThemesFragment.requireContext()) == 2) {
                        if (dailyPositiveThemesFragment.requireActivity() instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) dailyPositiveThemesFragment.requireActivity();
                            mainActivity.onChangeYellowThemeClicked(compoundButton);
                        }
                        if (dailyPositiveThemesFragment.requireActivity() instanceof ThemesActivity) {
                            ThemesActivity themesActivity = (ThemesActivity) dailyPositiveThemesFragment.requireActivity();
                            themesActivity.onChangeYellowThemeClicked(compoundButton);
                        }
                    } else {
                        if (dailyPositiveThemesFragment.requireActivity() instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) dailyPositiveThemesFragment.requireActivity();
                            mainActivity.onChangePurpleThemeClicked(compoundButton);
                        }
                        if (dailyPositiveThemesFragment.requireActivity() instanceof ThemesActivity) {
                            ThemesActivity themesActivity = (ThemesActivity) dailyPositiveThemesFragment.requireActivity();
                            themesActivity.onChangePurpleThemeClicked(compoundButton);
                        }
                    }
                } else if (AppUtils.getThemeName(dailyPositiveThemesFragment.requireContext()) == 1) {
                    if (dailyPositiveThemesFragment.requireActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) dailyPositiveThemesFragment.requireActivity();
                        mainActivity.onChangeBlueThemeClicked(compoundButton);
                    }
                    if (dailyPositiveThemesFragment.requireActivity() instanceof ThemesActivity) {
                        ThemesActivity themesActivity = (ThemesActivity) dailyPositiveThemesFragment.requireActivity();
                        themesActivity.onChangeBlueThemeClicked(compoundButton);
                    }
                } else if (AppUtils.getThemeName(dailyPositiveThemesFragment.requireContext()) == 2) {
                    if (dailyPositiveThemesFragment.requireActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) dailyPositiveThemesFragment.requireActivity();
                        mainActivity.onChangeYellowThemeClicked(compoundButton);
                    }
                    if (dailyPositiveThemesFragment.requireActivity() instanceof ThemesActivity) {
                        ThemesActivity themesActivity = (ThemesActivity) dailyPositiveThemesFragment.requireActivity();
                        themesActivity.onChangeYellowThemeClicked(compoundButton);
                    }
                } else {
                    if (dailyPositiveThemesFragment.requireActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) dailyPositiveThemesFragment.requireActivity();
                        mainActivity.onChangePurpleThemeClicked(compoundButton);
                    }
                    if (dailyPositiveThemesFragment.requireActivity() instanceof ThemesActivity) {
                        ThemesActivity themesActivity = (ThemesActivity) dailyPositiveThemesFragment.requireActivity();
                        themesActivity.onChangePurpleThemeClicked(compoundButton);
                    }
                }
                return;
            }
        }
    }
}
