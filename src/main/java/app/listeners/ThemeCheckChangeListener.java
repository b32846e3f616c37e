/*
 * Uses one listener class for several check boxes: each box gets an instance built with its target
 * and kind, and onCheckedChanged casts the target to the type that kind expects and applies the
 * change. Kinds 1 and 4 write the new state straight into a row or the text-shadow setting, kinds
 * 2 and 3 only change visibility, and kind 5 applies the background rules to the stored theme
 * settings and then rebinds the themes grid.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.syvonix.dailypositivefocus.ui.themes.SetFontFragment;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

import app.callbacks.ThemesAdapter;
import app.questions.results.SelectableItem;
import app.resources.ResourceIds;
import app.util.AppUtils;
import app.util.ThemeHelper;

/**
 * Checked-change listener shared by several check boxes; kind says whose box it is. Kind 1: the
 * box of a SelectableItem row, whose selected flag follows the box. Kinds 2 and 3: the reminder
 * switch of the someday task screens (ModifySomedayTaskFragment, SomedayTaskInfoFragment), which
 * shows the reminder's date and time only while it is on. Kind 4: the text-shadow switch of the
 * font screen. Kind 5: the check box of a background in the themes grid.
 */
public final class ThemeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Its type must match kind, or the cast in onCheckedChanged throws.
     */
    public final Object target;
    public final int kind;

    public ThemeCheckChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unknown kinds fall to default and do nothing.
        switch (this.kind) {
            case 1:
                ((SelectableItem) this.target).selected = isChecked;
                break;
            case 2:
            case 3: {
                // getView is null once the fragment's view is gone, and the date layout is then
                // left alone.
                View view = ((Fragment) this.target).getView();
                View dateLayout = view != null ? view.findViewById(ResourceIds.dateLayout) : null;
                if (dateLayout != null) {
                    dateLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 4:
                ((SetFontFragment) this.target).getModel().setUseTextShadow(isChecked);
                break;
            case 5: {
                ThemesAdapter item = (ThemesAdapter) this.target;
                Context context = item.context;
                int theme = item.backgroundTheme;
                ThemesViewModel model = item.viewModel;
                // The lock check comes first, so a locked background never reaches the stored
                // settings, whatever the box shows.
                if (ThemeHelper.isThemeLocked(context, theme)) {
                    // A locked background is not taken by its box: its dialog offers premium.
                    model.showBackgroundDialog(theme);
                } else if (AppUtils.isUseRandomBackground(context)) {
                    // In random mode each box adds or removes its background from the random set,
                    // so unchecking counts too.
                    AppUtils.setUseRandomBackgroundTheme(theme, context, isChecked);
                } else if (isChecked) {
                    // In single-background mode only a check chooses a background; unchecking the
                    // current one stores nothing.
                    AppUtils.setBackgroundTheme(context, theme);
                }
                // The grid, preview and count are bound again from the stored settings, which also
                // clears a box whose change was not taken.
                if (AppUtils.isUseRandomBackground(context)) {
                    model.loadThemeStates();
                } else {
                    model.refreshThemeUnlocks(AppUtils.getBackgroundTheme(context));
                }
                break;
            }
            default:
                break;
        }
    }
}
