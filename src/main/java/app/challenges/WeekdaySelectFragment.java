/*
 * Turns one tap into the weekly day choice: each of the seven day rows writes a single-day
 * selection into the activity-scoped settings and then moves the wizard on.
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
 * Step of the weekly review's setup sheet: the day of the week the review reminder comes on.
 * Monday to Saturday are the day codes 2 to 7; Sunday is the flag stored as code 8.
 */
public final class WeekdaySelectFragment extends Fragment {
    /**
     * Ordered Monday to Sunday; the index of a view here is the day number selectDay receives.
     */
    private static final int[] DAY_VIEWS = {ResourceIds.checkMonLayout, ResourceIds.checkTueLayout, ResourceIds.checkEveryWedLayout,
            ResourceIds.checkThuLayout, ResourceIds.checkEveryFriLayout, ResourceIds.checkSatLayout, ResourceIds.checkEverySunLayout};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.challenges_select_weekday_fragment, container, false);
        ReminderSettingsViewModel settings = new ViewModelProvider(requireActivity()).get(ReminderSettingsViewModel.class);
        for (int i = 0; i < DAY_VIEWS.length; i++) {
            // Copied because the lambda needs an effectively final value and cannot use the loop
            // counter.
            int day = i;
            view.findViewById(DAY_VIEWS[i]).setOnClickListener(v -> {
                selectDay(settings, day);
                // The day is written before nextStep, so the next step already sees it.
                settings.nextStep();
            });
        }
        view.findViewById(ResourceIds.sheetClose).setOnClickListener(v -> settings.stepState.setValue(NavAction.QUIT));
        return view;
    }

    /** Leaves exactly one day chosen: 0 is Monday, 6 is Sunday. */
    static void selectDay(ReminderSettingsViewModel settings, int day) {
        // Clearing anyDay and setting every flag leaves exactly one day chosen even after going
        // back and tapping another; e.g. day 6 sets only daily, the Sunday flag.
        settings.anyDay = false;
        settings.monday = day == 0;
        settings.tuesday = day == 1;
        settings.wednesday = day == 2;
        settings.thursday = day == 3;
        settings.friday = day == 4;
        settings.saturday = day == 5;
        settings.daily = day == 6;
    }
}
