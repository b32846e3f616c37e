/*
 * Routes one button click on the themes screen to the host activity, which may be MainActivity or
 * ThemesActivity. Each of these has its own onChange...ThemeClicked methods, so every colour case
 * checks for both types and does nothing for any other host. A card and a check box of the same
 * colour share a case, and every kind not listed falls through to the dark theme. The font kind is
 * the only one handled here: it swaps fragments inside ThemesActivity and navigates in any other
 * host.
 */
package themes;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;
import com.syvonix.dailypositivefocus.ui.themes.SetFontFragment;
import com.syvonix.dailypositivefocus.ui.themes.ThemesActivity;

import app.resources.ResourceIds;

/**
 * Click handler of the themes screen's own buttons; kind says which. Kinds 0 to 2 are the purple,
 * blue and yellow colour theme cards and 3 to 6 the check boxes of the purple, blue, yellow and
 * black themes; kind 8 is the black theme card, shown while the app picks its own dark theme.
 * Each applies its colour theme through the host activity, which stores it and recreates itself.
 * Kind 7 opens the font screen.
 */
public final class ThemeClickListener implements View.OnClickListener {
    /**
     * The themes screen this listener belongs to. It supplies the activity and, for kind 7, the
     * navigation controller.
     */
    public final DailyPositiveThemesFragment fragment;
    public final int kind;

    public ThemeClickListener(DailyPositiveThemesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if a click arrives after the fragment has
        // been detached.
        FragmentActivity activity = this.fragment.requireActivity();
        switch (this.kind) {
            case 0:
            case 3:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onChangePurpleThemeClicked(view);
                } else if (activity instanceof ThemesActivity) {
                    ((ThemesActivity) activity).onChangePurpleThemeClicked(view);
                }
                return;
            case 1:
            case 4:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onChangeBlueThemeClicked(view);
                } else if (activity instanceof ThemesActivity) {
                    ((ThemesActivity) activity).onChangeBlueThemeClicked(view);
                }
                return;
            case 2:
            case 5:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onChangeYellowThemeClicked(view);
                } else if (activity instanceof ThemesActivity) {
                    ((ThemesActivity) activity).onChangeYellowThemeClicked(view);
                }
                return;
            case 7:
                // ThemesActivity finds the font screen by this tag to go back to the themes list.
                if (activity instanceof ThemesActivity) {
                    // commitAllowingStateLoss does not throw when the activity has already saved
                    // its state. The replacement can then be lost if the activity is later
                    // restored.
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(ResourceIds.root_container, new SetFontFragment(), "SetFontFragment")
                            .commitAllowingStateLoss();
                } else {
                    // Outside ThemesActivity the fragment is reached through a navigation
                    // controller, so the action id moves it to the font destination.
                    NavHostFragment.findNavController(this.fragment).navigate(ResourceIds.actionThemeToFont);
                }
                return;
            // Reached by kind 6, kind 8 and any unlisted value, all of which apply the dark theme.
            default:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onChangeDarkThemeClicked(view);
                } else if (activity instanceof ThemesActivity) {
                    ((ThemesActivity) activity).onChangeDarkThemeClicked(view);
                }
                return;
        }
    }
}
