/*
 * Moves two times between TimePickers and the activity-scoped QuestionSelectionViewModel.
 * bindTimes copies the stored hour and minute fields into the pickers when the view is created,
 * and onNext writes the pickers back into the same fields before moving to the repeat step.
 * pendingCount and pendingOffset carry the first hour and minute, totalCount and pageCount the
 * second; a negative first value means none is stored. Picker access by platform version goes
 * through three static helpers.
 */
package com.syvonix.dailypositivefocus.ui.timepicker;

import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Calendar;

import app.alarm.databinding.FragmentGalleryBinding;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Step 3 of a new reminder (nav_time_picker), also the first screen when a reminder is edited: the
 * reminder time and an optional second time a day. Next stores both in the wizard's view model and
 * goes on to the repeat days. A second time of 00:00 means none, as the reminder summaries read it.
 */
public final class DailyPositiveTimePickerFragment extends Fragment {
    /**
     * Set only when all five views are found; null again after onDestroyView.
     */
    public FragmentGalleryBinding binding;

    public final FragmentGalleryBinding binding() {
        return this.binding;
    }

    public final QuestionSelectionViewModel questionViewModel() {
        return new ViewModelProvider(requireActivity()).get(QuestionSelectionViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.daily_positive_time_picker_fragment, container, false);
        // id always holds the view being looked up, so the exception names the first missing one;
        // if secondaryTimePicker is absent, the message names that id.
        int id = ResourceIds.timePicker;
        TimePicker startTimePicker = view.findViewById(id);
        if (startTimePicker != null) {
            id = ResourceIds.secondaryTimePicker;
            TimePicker endTimePicker = view.findViewById(id);
            if (endTimePicker != null) {
                id = ResourceIds.secondaryTimePickerLayout;
                View secondTimeLayout = view.findViewById(id);
                if (secondTimeLayout != null) {
                    id = ResourceIds.addNewTimeSwitch;
                    CompoundButton secondTimeSwitch = view.findViewById(id);
                    if (secondTimeSwitch != null) {
                        id = ResourceIds.nextButton;
                        View nextButton = view.findViewById(id);
                        if (nextButton != null) {
                            this.binding = new FragmentGalleryBinding(view, startTimePicker, endTimePicker, secondTimeLayout, secondTimeSwitch, nextButton);
                            bindTimes(startTimePicker, endTimePicker, secondTimeLayout, secondTimeSwitch);
                            nextButton.setOnClickListener(v -> onNext());
                            return view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // The pickers start at the times already in the view model (an edited reminder) or at now.
    private void bindTimes(TimePicker startTimePicker, TimePicker endTimePicker, View secondTimeLayout, CompoundButton secondTimeSwitch) {
        QuestionSelectionViewModel viewModel = questionViewModel();
        boolean is24Hour = DateFormat.is24HourFormat(requireContext());
        startTimePicker.setIs24HourView(is24Hour);
        endTimePicker.setIs24HourView(is24Hour);
        Calendar now = Calendar.getInstance();
        // Example: a stored 7:45 opens at 7:45; with pendingCount at -1 and the clock at 14:20, it
        // opens at 14:20.
        setTime(startTimePicker, viewModel.pendingCount >= 0 ? viewModel.pendingCount : now.get(Calendar.HOUR_OF_DAY), viewModel.pendingOffset >= 0 ? viewModel.pendingOffset : now.get(Calendar.MINUTE));
        // Only the hour is tested, so a stored second time in hour 0, such as 00:30, opens with
        // the switch off and the picker at 0:00.
        boolean hasSecondTime = viewModel.totalCount > 0;
        // A negative stored minute is shown as 0.
        setTime(endTimePicker, hasSecondTime ? viewModel.totalCount : 0, hasSecondTime ? Math.max(viewModel.pageCount, 0) : 0);
        secondTimeSwitch.setChecked(hasSecondTime);
        secondTimeLayout.setVisibility(hasSecondTime ? View.VISIBLE : View.GONE);
        secondTimeSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            secondTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                // A second time starts twelve hours after the first one; hour 0 would mean none.
                int hour = (getHour(startTimePicker) + 12) % 24;
                setTime(endTimePicker, hour == 0 ? 12 : hour, getMinute(startTimePicker));
            } else {
                // Turning the switch off sets 0:00, which onNext stores and later reads back as no
                // second time.
                setTime(endTimePicker, 0, 0);
            }
        });
    }

    // Start hour and minute, then the second hour and minute, into the view model; then the days.
    private void onNext() {
        TimePicker startTimePicker = (TimePicker) this.binding.startTimePicker;
        TimePicker endTimePicker = (TimePicker) this.binding.endTimePicker;
        QuestionSelectionViewModel viewModel = questionViewModel();
        // All four fields are written even with the switch off; the second picker then holds 0:00.
        viewModel.pendingCount = getHour(startTimePicker);
        viewModel.pendingOffset = getMinute(startTimePicker);
        viewModel.totalCount = getHour(endTimePicker);
        viewModel.pageCount = getMinute(endTimePicker);
        try {
            NavHostFragment host = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main);
            host.getNavController().navigate(ResourceIds.actionQuestionsToSelectRepeat, null);
        } catch (Exception e) {
            // A failed navigation leaves the user on this screen.
        }
    }

    // TimePicker.getHour and getMinute exist from API 23; older versions use currentHour and
    // currentMinute.
    private static int getHour(TimePicker picker) {
        return Build.VERSION.SDK_INT >= 23 ? picker.getHour() : picker.getCurrentHour();
    }

    private static int getMinute(TimePicker picker) {
        return Build.VERSION.SDK_INT >= 23 ? picker.getMinute() : picker.getCurrentMinute();
    }

    private static void setTime(TimePicker picker, int hour, int minute) {
        if (Build.VERSION.SDK_INT >= 23) {
            picker.setHour(hour);
            picker.setMinute(minute);
        } else {
            picker.setCurrentHour(hour);
            picker.setCurrentMinute(minute);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
