/*
 * Shows three length options and writes the one tapped into the activity-scoped settings view
 * model, then moves the wizard on. The labels and the stored numbers hang on the same weeks check,
 * so the text shown always matches the value saved.
 */
package app.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fenmetor.prompt.NavAction;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;

/**
 * First step of the challenge setup sheet: how long the challenge lasts. The weekly review counts
 * in weeks (4, 12 or 24), every other challenge in days (14, 30 or 90).
 */
public final class ChallengeDaysFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.challenges_select_days_bottom_sheet_view, container, false);
        // The view model is scoped to the activity, so every wizard step shares this instance and
        // later steps read what is set here.
        ReminderSettingsViewModel settings = new ViewModelProvider(requireActivity()).get(ReminderSettingsViewModel.class);
        boolean weeks = settings.isPositivityChallenge();
        ((TextView) view.findViewById(ResourceIds.moodTitle)).setText(weeks ? StringResources.choose_how_long_last_weeks : StringResources.choose_how_long_last);
        // Each view id is named for a day option but also serves the week option: howLongLast14
        // stores 4 for the weekly review and 14 for any other challenge.
        bindOption(view, settings, ResourceIds.howLongLast14, ResourceIds.title14, weeks ? StringResources.how_long_last_4_weeks : StringResources.how_long_last_14, weeks ? 4 : 14);
        bindOption(view, settings, ResourceIds.howLongLast30, ResourceIds.title30, weeks ? StringResources.how_long_last_12_weeks : StringResources.how_long_last_30, weeks ? 12 : 30);
        bindOption(view, settings, ResourceIds.howLongLast90, ResourceIds.title90, weeks ? StringResources.how_long_last_24_weeks : StringResources.how_long_last_90, weeks ? 24 : 90);
        // The close button only sets QUIT on stepState; this fragment does not close itself.
        view.findViewById(ResourceIds.sheetClose).setOnClickListener(v -> settings.stepState.setValue(NavAction.QUIT));
        return view;
    }

    private void bindOption(View view, ReminderSettingsViewModel settings, int optionId, int labelId, int labelRes, int length) {
        ((TextView) view.findViewById(labelId)).setText(labelRes);
        view.findViewById(optionId).setOnClickListener(v -> {
            // The length goes into daysToShow even when it counts weeks, so 12 there means twelve
            // weeks for the weekly review. It is set before nextStep so that the next step already
            // sees it.
            settings.daysToShow = length;
            settings.nextStep();
        });
    }
}
