/*
 * A single list row that shows the someday reminder, which is read from the shared database helper
 * on every bind. When a reminder exists, the icon is shown and the text describes how the reminder
 * repeats, formatted for the device's 12- or 24-hour setting. Otherwise the icon is hidden and a
 * hint text is shown. Any two instances compare equal and share one hash, so the adapter treats
 * them as the same item.
 */
package app.listener.someday;

import app.resources.LayoutIds;
import app.resources.StringResources;


import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.data.OfflineUploadHelper;

import app.ui.base.ViewFinder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public final class ReminderListItem extends AbstractFlexibleItem<ReminderItemViewHolder> {
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ReminderItemViewHolder adapterViewHolder, int position, List list) {
        ReminderItemViewHolder reminderItemViewHolder = (ReminderItemViewHolder) adapterViewHolder;
        Context context = com.bumptech.glide.MiscUtils.getAppContext();
        // Creates the shared helper if no earlier caller has, so binding still works when this row
        // is the first code to reach the database.
        if (com.bumptech.glide.e_2.a == null) {
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
        SomedayReminderData somedayReminder = offlineUploadHelper.getSomedayReminder();
        TextView textView = reminderItemViewHolder.repeatingText;
        View view = reminderItemViewHolder.reminderImage;
        if (somedayReminder != null) {
            // 0 is View.VISIBLE; the 8 used below is View.GONE.
            view.setVisibility(0);
            long alarmTime = somedayReminder.alarmTime;
            int i = somedayReminder.reminderType;
            String text;
            // 1002 repeats daily, 1003 weekly, anything else monthly
            if (i != 1002) {
                if (i != 1003) {
                    // MMMM prints the full month name and d prints the day without padding. A
                    // 14:30 alarm gives the time part "14:30" in 24-hour mode or "02:30PM"
                    // otherwise.
                    org.joda.time.DateTime dateTime = new org.joda.time.DateTime(alarmTime);
                    String formatted;
                    if (DateFormat.is24HourFormat(com.bumptech.glide.MiscUtils.getAppContext())) {
                        formatted = org.joda.time.format.DateTimeFormat.forPattern("MMMM d, HH:mm").print(dateTime);
                    } else {
                        formatted = org.joda.time.format.DateTimeFormat.forPattern("MMMM d, hh:mma").print(dateTime);
                    }
                    text = context.getString(StringResources.someday_reminder_monthly, formatted);
                } else {
                    // EEEE prints the full weekday name, so a Friday alarm at 14:30 reads "Friday,
                    // 14:30" or "Friday, 02:30PM".
                    org.joda.time.DateTime dateTime = new org.joda.time.DateTime(alarmTime);
                    String formatted;
                    if (DateFormat.is24HourFormat(com.bumptech.glide.MiscUtils.getAppContext())) {
                        formatted = org.joda.time.format.DateTimeFormat.forPattern("EEEE, HH:mm").print(dateTime);
                    } else {
                        formatted = org.joda.time.format.DateTimeFormat.forPattern("EEEE, hh:mma").print(dateTime);
                    }
                    text = context.getString(StringResources.someday_reminder_weekly, formatted);
                }
            } else {
                // A daily reminder repeats every day, so only its time is shown, with no date
                // part.
                text = context.getString(StringResources.someday_reminder_daily, ViewFinder.formatTime(context, alarmTime));
            }
            textView.setText(text);
            return;
        }
        // With no reminder stored, the icon is removed from layout and the hint text takes the
        // place of a schedule.
        view.setVisibility(8);
        textView.setText(context.getString(StringResources.someday_task_reminder_list_item_info));
    }

    /**
     * Equality ignores state: every ReminderListItem equals every other one, which matches the
     * class-wide hash below, so a rebuilt list keeps this row as the same item.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ReminderListItem) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.someday_task_reminder_list_item;
    }

    public final int hashCode() {
        return ReminderListItem.class.hashCode();
    }

    @Override
    public ReminderItemViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        return new ReminderItemViewHolder(view, adapterCallback);
    }
}
