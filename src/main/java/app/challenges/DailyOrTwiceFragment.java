/*
 * Records how many reminders a day the user chose in the shared settings view model and moves the
 * wizard on. Each choice writes repeatCount before calling nextStep, so the count is already in
 * place when the wizard leaves this step.
 */
package app.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fenmetor.prompt.NavAction;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Step of the affirmation challenges' setup sheet: one reminder a day, or two (morning and
 * evening), which adds the second time step.
 */
public final class DailyOrTwiceFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.challenges_select_daily_or_morning_and_evening, container, false);
        ReminderSettingsViewModel settings = new ViewModelProvider(requireActivity()).get(ReminderSettingsViewModel.class);
        view.findViewById(ResourceIds.oncePerDay).setOnClickListener(v -> {
            // 1 means one reminder a day; 2, below, means morning and evening.
            settings.repeatCount = 1;
            settings.nextStep();
        });
        view.findViewById(ResourceIds.twoTimesPerDay).setOnClickListener(v -> {
            settings.repeatCount = 2;
            settings.nextStep();
        });
        // Closing quits the wizard without recording a choice.
        view.findViewById(ResourceIds.sheetClose).setOnClickListener(v -> settings.stepState.setValue(NavAction.QUIT));
        return view;
    }
}
