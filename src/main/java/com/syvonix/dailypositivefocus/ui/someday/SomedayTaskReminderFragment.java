/*
 * Edits and schedules the someday-task review reminder from the activity-scoped
 * ObservableDateState. onCreateView presets the time picker from that state's today calendar and
 * binds the layout to the same state. setReminderTime moves the chosen day from a UTC date-picker
 * selection. saveReminder combines day, picker time and recurrence into one time, writes it back
 * to the state, hands it to ResultKt.scheduleSomedayReminder and navigates up.
 */
package com.syvonix.dailypositivefocus.ui.someday;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Calendar;
import java.util.TimeZone;

import app.alarm.ResultKt;
import app.alarm.databinding.AlarmTimeBinding;
import app.alarm.databinding.AlarmTimeBindingImpl;
import app.fenmetor.prompt.ObservableDateState;
import app.listener.someday.SomedayReminderClickListener;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.util.AppUtils;
import reminders.ReminderScheduler;

/**
 * The "review your someday tasks" reminder (nav_someday_task_reminder, from the reminder row of the
 * task list, which presets the activity's ObservableDateState from the stored reminder): daily,
 * weekly or monthly, its weekday (the weekday row leads to SomedayReminderSelectWeekDayFragment),
 * its date and its time. Save schedules it (ResultKt.scheduleSomedayReminder: 1002 daily, 1003
 * weekly, 1004 monthly), which also stores it in somedayReminderDb.
 */
public final class SomedayTaskReminderFragment extends Fragment {
    /**
     * Shared with the other reminder screens through the activity, so choices made on the weekday
     * screen are already present when this screen saves.
     */
    public ObservableDateState viewModel;
    public AlarmTimeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewModel = new ViewModelProvider(requireActivity()).get(ObservableDateState.class);
        this.binding = DataBindingUtil.inflate(inflater, LayoutIds.someday_task_reminder_fragment, container, false);
        // The clock style follows the device's 12- or 24-hour setting.
        this.binding.timePicker.setIs24HourView(DateFormat.is24HourFormat(requireContext()));
        // The picker opens at the hour and minute already held in the state.
        this.binding.timePicker.setHour(this.viewModel.today.get(Calendar.HOUR_OF_DAY));
        this.binding.timePicker.setMinute(this.viewModel.today.get(Calendar.MINUTE));
        ((AlarmTimeBindingImpl) this.binding).setSettings(this.viewModel);
        this.binding.startTimeCard.setOnClickListener(new SomedayReminderClickListener(this, 0));
        this.binding.endTimeCard.setOnClickListener(new SomedayReminderClickListener(this, 1));
        return this.binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(ResourceIds.action_save).setVisible(true);
        menu.findItem(ResourceIds.action_info).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.action_save) {
            saveReminder();
            return true;
        } else if (item.getItemId() == ResourceIds.action_info) {
            ReminderScheduler.showInfo(requireActivity(), 10002);
            return true;
        }
        return false;
    }

    public int getHour() {
        return this.binding.timePicker.getHour();
    }

    public int getMinute() {
        return this.binding.timePicker.getMinute();
    }

    /**
     * The date picker's choice (midnight UTC of the picked day): the reminder moves to that day and
     * keeps its time.
     */
    public void setReminderTime(long selection) {
        // The selection is read in UTC so the picked day is not shifted by the local offset. In
        // UTC−5, midnight UTC on the 5th would otherwise read as 19:00 on the 4th.
        Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        picked.setTimeInMillis(selection);
        // Setting only year, month and day keeps the hour and minute already held in today.
        this.viewModel.today.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        this.viewModel.e(0);
    }

    /** Schedules the reminder as set on this screen and goes back to the task list. */
    public void saveReminder() {
        ObservableDateState state = this.viewModel;
        // Weekly is checked first, so it wins over getOneTime (1004). With neither set, the type
        // is 1002.
        int type = state.getWeekly() ? 1003 : state.getOneTime() ? 1004 : 1002;
        // A clone, so the state's calendar changes only once the final time is known.
        Calendar time = (Calendar) state.today.clone();
        time.set(Calendar.HOUR_OF_DAY, getHour());
        time.set(Calendar.MINUTE, getMinute());
        // Seconds and milliseconds are zeroed so the time falls exactly on the chosen minute.
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        if (type == 1003) {
            // For a weekly reminder the date moves to the weekday taken from the state, within the
            // same week.
            time.set(Calendar.DAY_OF_WEEK, AlarmTimeBindingImpl.weekday(state));
        }
        // The state takes the scheduled time, so the stored choice matches what was scheduled.
        state.today.setTimeInMillis(time.getTimeInMillis());
        ResultKt.scheduleSomedayReminder(requireContext(), type, time.getTimeInMillis());
        // Notifications being off does not stop scheduling; the user is only told.
        if (!AppUtils.isRemindersEnabled(requireContext())) {
            Toast.makeText(requireContext().getApplicationContext(), StringResources.hox_notifications_are_disabled, Toast.LENGTH_LONG).show();
        }
        // The confirmation is shown every time, after any notifications warning.
        Toast.makeText(requireContext().getApplicationContext(), StringResources.label_reminder_time_updated, Toast.LENGTH_LONG).show();
        // Goes back up to the screen that opened the reminder.
        NavHostFragment.findNavController(this).navigateUp();
    }
}
