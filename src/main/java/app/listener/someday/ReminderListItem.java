package app.listener.someday;

import app.resources.LayoutIds;
import app.resources.StringResources;

import E0.i0_2;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.data.OfflineUploadHelper;

import app.ui.base.ViewFinder;

import app.adapter.AdapterCallback;

import app.item.BaseRecyclerAdapter;

/**
 * The one reminder summary row; all instances compare equal, so the list treats it as one stable
 * item.
 */
public final class ReminderListItem extends BaseRecyclerAdapter {
    @Override
    public void bind(i0_2 adapterViewHolder, List list) {
        ReminderItemViewHolder reminderItemViewHolder = (ReminderItemViewHolder) adapterViewHolder;
        Context context = com.bumptech.glide.MiscUtils.getAppContext();
        // The shared database helper is created on first use, just as in task rows.
        if (com.bumptech.glide.e_2.a == null) {
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
        SomedayReminderData somedayReminder = offlineUploadHelper.getSomedayReminder();
        TextView textView = reminderItemViewHolder.repeatingText;
        View view = reminderItemViewHolder.reminderImage;
        // With no stored reminder the bell is hidden and an explanatory text is shown in its
        // place.
        if (somedayReminder != null) {
            view.setVisibility(0);
            long alarmTime = somedayReminder.alarmTime;
            int i = somedayReminder.alarmId;
            String text;
            // 1002 repeats daily, 1003 weekly, anything else monthly
            if (i != 1002) {
                if (i != 1003) {
                    f6.b_2 dateTime = new f6.b_2(alarmTime);
                    String formatted;
                    // Follows the device's 12 or 24 hour setting; the monthly form shows the day
                    // of month, the weekly form the weekday.
                    if (DateFormat.is24HourFormat(com.bumptech.glide.MiscUtils.getAppContext())) {
                        formatted = j6.a_2.a("MMMM d, HH:mm").a(dateTime);
                    } else {
                        formatted = j6.a_2.a("MMMM d, hh:mma").a(dateTime);
                    }
                    text = context.getString(StringResources.someday_reminder_monthly, formatted);
                } else {
                    f6.b_2 dateTime = new f6.b_2(alarmTime);
                    String formatted;
                    if (DateFormat.is24HourFormat(com.bumptech.glide.MiscUtils.getAppContext())) {
                        formatted = j6.a_2.a("EEEE, HH:mm").a(dateTime);
                    } else {
                        formatted = j6.a_2.a("EEEE, hh:mma").a(dateTime);
                    }
                    text = context.getString(StringResources.someday_reminder_weekly, formatted);
                }
            } else {
                text = context.getString(StringResources.someday_reminder_daily, ViewFinder.formatTime(context, alarmTime));
            }
            textView.setText(text);
            return;
        }
        view.setVisibility(8);
        textView.setText(context.getString(StringResources.someday_task_reminder_list_item_info));
    }

    /**
     * Any two instances are equal, and hashCode returns the class hash to match.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ReminderListItem) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.someday_task_reminder_list_item;
    }

    public final int hashCode() {
        return ReminderListItem.class.hashCode();
    }

    @Override
    public i0_2 createViewHolder(View view, AdapterCallback adapterCallback) {
        return new ReminderItemViewHolder(view, adapterCallback);
    }
}
