/*
 * One OnBackPressedCallback class serves several screens, chosen by kind. The owner is cast to the
 * matching fragment only when back is pressed, so kind and owner must be paired correctly when the
 * callback is constructed.
 */
package app.challenges;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.syvonix.dailypositivefocus.ui.someday.ModifySomedayTaskFragment;
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment;
import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;
import com.syvonix.dailypositivefocus.ui.themes.SetFontFragment;
import com.syvonix.dailypositivefocus.ui.themes.ThemesActivity;

import app.resources.ResourceIds;

/**
 * Back-press handlers of screens that decide themselves how to leave; kind says whose. Kind 4:
 * the new someday task (asks before dropping what was entered), kind 5: the someday task details
 * (asks before dropping changes), kind 6: the font screen, which goes back to the themes screen.
 */
public final class BackPressedCallbacks extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public BackPressedCallbacks(int kind, Object owner) {
        // Enabled from the start, so once registered it takes back presses away from the default
        // handling until it is disabled or removed.
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 4:
                ((ModifySomedayTaskFragment) this.owner).confirmLeave();
                return;
            case 5:
                ((SomedayTaskInfoFragment) this.owner).leaveOrConfirm();
                return;
            // Every kind other than 4 and 5 lands here, so owner must then be a SetFontFragment or
            // the cast fails.
            default: {
                SetFontFragment fragment = (SetFontFragment) this.owner;
                FragmentActivity activity = fragment.requireActivity();
                // In the stand-alone themes screen the themes list takes the font screen's place
                // again (as its up button does); in the main screen navigation goes back.
                if (activity instanceof ThemesActivity) {
                    // commitAllowingStateLoss lets the swap go through even after state has been
                    // saved; if that happens, the change is lost when the state is restored.
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(ResourceIds.root_container, new DailyPositiveThemesFragment(), null)
                            .commitAllowingStateLoss();
                } else {
                    // findNavController throws unless the fragment sits inside a NavHostFragment.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return;
            }
        }
    }
}
