/*
 * Routes taps on the home screen: one listener instance is built per control with a fixed code,
 * and onClick turns that code into a navigation action id. Only code 1 acts in place, writing a
 * preference and hiding the challenge list. Code 4 also resets the activity's shared journal entry
 * before navigating.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.syvonix.dailypositivefocus.ui.home.HomeFragment;

import app.fenmetor.prompt.JournalViewModel;
import app.resources.ResourceIds;
import app.util.AppUtils;

/**
 * Click handler of the home screen; the code says which control was tapped: 0 the challenge list,
 * 1 its close button, 2-5 the add buttons of the question, affirmation, journal and someday cards,
 * 6-9 the cards themselves (questions, journal, affirmations, someday tasks).
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    /**
     * Fixed at construction; it alone decides what onClick does.
     */
    public final int code;

    public HomeClickListener(HomeFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        int destination;
        // Every code except 1 sets destination and breaks out, so the navigate call below runs
        // exactly once per tap.
        switch (this.code) {
            case 0:
                destination = ResourceIds.nav_challenges;
                break;
            case 1:
                // Closing the challenge list keeps it off the home screen until it is switched on
                // again in the settings.
                AppUtils.setBooleanPref(this.fragment.requireContext(), "PREFERENCES_SHOW_CHALLENGES_IN_MAIN", false);
                // The preference governs later displays; the list already on screen is hidden here
                // directly.
                this.fragment.binding.challengeListLayout.setVisibility(View.GONE);
                return;
            case 2:
                destination = ResourceIds.actionHomeToSelectQuestionType;
                break;
            case 3:
                destination = ResourceIds.actionHomeToSelectAffirmationType;
                break;
            case 4:
                // A new entry starts empty, as the journal list's add button starts it.
                new ViewModelProvider(this.fragment.requireActivity()).get(JournalViewModel.class).clearEntry();
                destination = ResourceIds.actionHomeToAddJourneyEntry;
                break;
            case 5:
                destination = ResourceIds.actionHomeToAddNewTask;
                break;
            case 6:
                destination = ResourceIds.actionHomeToQuestions;
                break;
            case 7:
                destination = ResourceIds.actionHomeToJournal;
                break;
            case 8:
                destination = ResourceIds.actionHomeToAffirmations;
                break;
            // Takes code 9 and any value not listed above, so an unexpected code still opens the
            // someday task list.
            default:
                destination = ResourceIds.actionHomeToSomedayTasks;
                break;
        }
        // A tap while the fragment is leaving its host is ignored.
        try {
            // The null bundle passes no arguments to the destination.
            NavHostFragment.findNavController(this.fragment).navigate(destination, null);
        } catch (Exception e) {
        }
    }
}
