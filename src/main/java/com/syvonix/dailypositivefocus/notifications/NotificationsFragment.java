/*
 * Shows the reminder switches and tone row, each wired to its stored preference. onCreateView
 * reads the stored values, attaches listeners and fills the tone text; tapping the tone row runs
 * pickTone, whose picker result tonePicker writes back before refreshing notifications and calling
 * showTone. reminderTone is held only while the view exists and showTone returns early once it is
 * null, so a result arriving after the view is gone still stores the choice but updates no text.
 */
package com.syvonix.dailypositivefocus.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.prompt.NotificationSwitchListener;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.review.ReviewUtils;
import app.util.AppUtils;

/**
 * Reminder notification settings (nav_notifications): reminders on or off, their sound on or off
 * (NotificationSwitchListener types 0 and 1) and the tone, picked with the system's ringtone picker
 * and stored as PREFERENCES_REMINDER_SOUND (empty for silence).
 */
public final class NotificationsFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public TextView reminderTone;

    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * activity result API requires.
     */
    public final ActivityResultLauncher<Intent> tonePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled picker, missing result data or a detached fragment leaves the stored tone
        // unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || getContext() == null) {
            return;
        }
        Uri picked = result.getData().getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        // A null picked URI, which the picker returns for the silent choice, is stored as the
        // empty string that showTone reads as silence.
        AppUtils.setReminderSound(requireContext(), picked != null ? picked.toString() : "");
        // The refresh runs after the new value is stored, so it reads the new tone.
        ReviewUtils.refreshNotifications(requireContext());
        showTone();
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.notifications_view, container, false);
        Context context = requireContext();
        SwitchMaterial reminderSwitch = root.findViewById(ResourceIds.reminderSwitch);
        SwitchMaterial soundSwitch = root.findViewById(ResourceIds.soundSwitch);
        this.reminderTone = root.findViewById(ResourceIds.reminderTone);
        // The stored values are shown before the listeners are attached, so showing them writes nothing.
        reminderSwitch.setChecked(AppUtils.isRemindersEnabled(context));
        reminderSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, context, 0));
        soundSwitch.setChecked(AppUtils.isReminderSoundEnabled(context));
        soundSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, context, 1));
        this.reminderTone.setOnClickListener(view -> pickTone());
        showTone();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view be collected and makes showTone do nothing
        // until the view is recreated.
        this.reminderTone = null;
    }

    public void pickTone() {
        String current = AppUtils.getReminderSound(requireContext());
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(StringResources.label_select_tone));
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        // An empty stored value means silence, so no current tone is preselected; otherwise the
        // stored URI is marked in the picker.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current.isEmpty() ? null : Uri.parse(current));
        // launch can throw, for example when no app handles the picker intent; the error is logged
        // and the row stays as it was.
        try {
            this.tonePicker.launch(intent);
        } catch (Exception e) {
            app.logging.ErrorLogger.logError(e);
        }
    }

    /** The tone row reads the stored tone's title, or "silent" when none is stored. */
    public void showTone() {
        if (this.reminderTone == null) {
            return;
        }
        Context context = requireContext();
        String sound = AppUtils.getReminderSound(context);
        String title = null;
        if (!sound.isEmpty()) {
            // getRingtone may give null for a URI it cannot open, which then falls through to the
            // default label.
            Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(sound));
            title = ringtone != null ? ringtone.getTitle(context) : null;
        }
        // Three cases: an empty stored value gives the silence label, a stored URI with a
        // resolvable title gives that title, and a URI with no ringtone or title gives the default
        // label.
        String name = sound.isEmpty() ? getString(StringResources.label_silence_tone) : title != null ? title : getString(StringResources.label_default_tone);
        this.reminderTone.setText(getString(StringResources.notifications_tone) + ": " + name);
    }
}
