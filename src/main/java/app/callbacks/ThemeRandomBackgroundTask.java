/*
 * Deferred UI update for DailyPositiveThemesFragment after the random-background option changes,
 * run later rather than inside the switch callback. Kind 0 rebuilds the preview, labels and option
 * visibility from the new setting and stored preferences. Kind 1 only asks the fragment to rebuild
 * its themes adapter.
 */
package app.callbacks;

import android.content.Context;

import app.alarm.databinding.ThemesBindingBase;
import app.resources.StringResources;
import app.util.AppUtils;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;
import app.util.ThemeHelper;

public final class ThemeRandomBackgroundTask implements Runnable {
    /**
     * Set by which constructor is used: the fragment-first one gives kind 1 and the boolean-first
     * one gives kind 0, so swapping the arguments changes the behavior.
     */
    public final int kind;
    public final boolean randomBackground;
    public final DailyPositiveThemesFragment fragment;

    public ThemeRandomBackgroundTask(DailyPositiveThemesFragment dailyPositiveThemesFragment, boolean randomBackground) {
        this.randomBackground = randomBackground;
        this.kind = 1;
        this.fragment = dailyPositiveThemesFragment;
    }

    public ThemeRandomBackgroundTask(boolean randomBackground, DailyPositiveThemesFragment dailyPositiveThemesFragment) {
        this.kind = 0;
        this.fragment = dailyPositiveThemesFragment;
        this.randomBackground = randomBackground;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DailyPositiveThemesFragment fragment = this.fragment;
                boolean random = this.randomBackground;
                // With random on, only the selection count label is refreshed. With it off, the
                // view model gets the stored background theme, and the preview text gets either
                // the custom font or that theme's font, depending on PREFERENCES_USE_CUSTOM_FONT.
                if (random) {
                    fragment.updateSelectedCountLabel();
                } else {
                    fragment.getThemesViewModel().setSelectedTheme(AppUtils.getBackgroundTheme(fragment.requireContext()));
                    if (AppUtils.getPreferences(fragment.requireContext()).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
                        Context context = fragment.requireContext();
                        ThemesBindingBase themesBinding = fragment.themesBinding;
                        MaterialTextView previewView = themesBinding.previewRandomTextView;
                        ThemeHelper.applyCustomFont(context, previewView, false);
                    } else {
                        Context context = fragment.requireContext();
                        ThemesBindingBase themesBinding = fragment.themesBinding;
                        MaterialTextView previewView = themesBinding.previewRandomTextView;
                        ThemeHelper.applyThemeFont(context, previewView, AppUtils.getBackgroundTheme(fragment.requireContext()));
                    }
                }
                fragment.updateThemePreview();
                ThemesBindingBase themesBinding = fragment.themesBinding;
                String label = random
                        ? fragment.getString(StringResources.label_select_random_background_images)
                        : fragment.getString(StringResources.label_selected_background);
                themesBinding.useRandomTextView.setText(label);
                themesBinding = fragment.themesBinding;
                // 0 is View.VISIBLE and 8 is View.GONE, so the random options show only while
                // random is on.
                int randomVisibility = random ? 0 : 8;
                themesBinding.randomOptionsLayout.setVisibility(randomVisibility);
                themesBinding = fragment.themesBinding;
                // The font layout follows PREFERENCES_USE_CUSTOM_FONT, so it is re-derived here
                // even though the random switch triggered this task.
                int fontVisibility = !AppUtils.getPreferences(fragment.requireContext()).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false) ? 8 : 0;
                themesBinding.changeFontLayout.setVisibility(fontVisibility);
                fragment.getThemesViewModel().refresh();
                return;
            }
            default: {
                boolean random = this.randomBackground;
                DailyPositiveThemesFragment fragment = this.fragment;
                try {
                    // Exceptions are dropped, so a fragment that is gone by the time the task runs
                    // is left alone.
                    fragment.updateThemesAdapter(random);
                } catch (Exception unused) {
                }
                return;
            }
        }
    }
}
