/*
 * Routes taps on the options sheet's cards: kind 0 leaves for the premium screen, kinds 1 to 4
 * each pick one boolean extra for the main screen, and any other kind just closes the sheet. For 1
 * to 4 the main screen is started, then the sheet is dismissed and the hosting activity finished,
 * so back does not return to the prompt screen.
 */
package app.prompt;

import android.content.Intent;
import android.view.View;

import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import app.util.AppUtils;

/**
 * Cards of the prompt screen's options sheet. kind 0 (streaks, offered to unpaid users) opens the
 * premium screen; 1 to 4 open the main screen at a new question reminder, a new affirmation
 * reminder, the journal or the settings; any other kind closes the sheet.
 */
public final class StreakOptionClickListener implements View.OnClickListener {
    public final StreakFragment fragment;
    public final int kind;

    public StreakOptionClickListener(StreakFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String extra;
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), GoPremiumActivity.class));
                fragment.dismiss();
                return;
            case 1:
                extra = "INTENT_EXTRA_SELECT_REMINDER";
                break;
            case 2:
                extra = "INTENT_EXTRA_SELECT_AFFIRMATION_REMINDER";
                break;
            case 3:
                extra = "INTENT_EXTRA_GO_TO_JOURNAL";
                break;
            case 4:
                extra = "INTENT_EXTRA_GO_TO_SETTINGS";
                break;
            default:
                fragment.dismiss();
                return;
        }
        Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings a running main screen forward and hands it the extras
        // instead of stacking a second copy on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(extra, true);
        // The main screen asks for the app lock unless this screen was opened from inside the app.
        intent.putExtra("SHOW_LOGIN_VIEW", !fragment.showLoginView
                && AppUtils.getPreferences(fragment.requireContext()).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false));
        fragment.startActivity(intent);
        fragment.dismiss();
        fragment.requireActivity().finish();
    }
}
