/*
 * Works entirely through the activity-scoped QuestionSelectionViewModel that the earlier wizard
 * steps filled. The layout is bound to it for the day choices, and the save menu item asks it to
 * save the reminder; the fragment navigates away only when that save succeeds. The view model's
 * mode picks the destination.
 */
package com.syvonix.dailypositivefocus.ui.timepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.alarm.databinding.CreateAlarmBinding;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;

/**
 * Last step of a new or edited reminder (nav_time_repeat_picker): the repeat days, bound to the
 * wizard's view model through CreateAlarmBinding. Save writes the reminder and schedules it, then
 * returns to the reminder list.
 */
public final class DailyPositiveSelectRecurringFragment extends Fragment {
    public CreateAlarmBinding binding;

    /**
     * A new provider each call, but the same instance for the whole activity, which is how the
     * wizard's steps share their choices.
     */
    public final QuestionSelectionViewModel questionViewModel() {
        return new ViewModelProvider(requireActivity()).get(QuestionSelectionViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the save action of the menu reaches this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.daily_positive_select_recurring_fragment, container, false);
        this.binding = new CreateAlarmBinding(view);
        this.binding.setViewModel(questionViewModel());
        this.binding.executePendingBindings();
        return view;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The menu may not hold a save item, hence the null check; this screen makes it visible.
        MenuItem save = menu.findItem(ResourceIds.action_save);
        if (save != null) {
            save.setVisible(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets the activity and other fragments handle other items.
        if (item.getItemId() != ResourceIds.action_save) {
            return false;
        }
        QuestionSelectionViewModel viewModel = questionViewModel();
        // Without a repeat day nothing is saved and the user stays here.
        if (!viewModel.saveReminder(requireContext())) {
            Toast.makeText(requireActivity().getApplicationContext(), StringResources.no_items_selected, Toast.LENGTH_LONG).show();
            return true;
        }
        try {
            NavController navController = ((NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main)).getNavController();
            // In mode 10001 the back stack is popped up to and including nav_affirmations before
            // navigating to it, so one fresh nav_affirmations ends up on top; any other mode takes
            // the action to the home screen.
            if (viewModel.mode == 10001) {
                navController.navigate(ResourceIds.nav_affirmations, null, new NavOptions.Builder().setPopUpTo(ResourceIds.nav_affirmations, true).build());
            } else {
                navController.navigate(ResourceIds.actionSelectTimeToHomeFragment, null);
            }
        } catch (Exception e) {
            // A failed navigation leaves the user on this screen; the reminder is saved.
        }
        // A handled save item always returns true, whether or not the navigation succeeded.
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view model outlives this view, so the binding stops observing it.
        if (this.binding != null) {
            this.binding.setViewModel(null);
        }
        this.binding = null;
    }
}
