/*
 * A fragment that inflates a screen with two switches and eight buttons, sets the switches from
 * the premium check and a stored preference, and hands each control a listener built with this
 * fragment and an index. It also exposes two check routines. checkForDuplicates reports repeated
 * entries in the string list for a type. scheduleReminders saves a reminder into the shared local
 * store, schedules it, and then walks the generated reminder texts day by day, checking their
 * count and that none repeat. Results go to ErrorLogger. The binding is set only between
 * onCreateView and onDestroyView, and both routines need the fragment attached because they go
 * through c0() and b0().
 */
package com.syvonix.dailypositivefocus.ui.gallery;

import app.alarm.databinding.FragmentGalleryBinding;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.util.AppUtils;

import java.util.Collections;
import app.text.WordListUtils;

import alarm.AlarmScheduler;

import app.ui.gallery.GalleryClickListener;
import app.ui.gallery.GalleryToggleListener;
import app.ui.gallery.GalleryViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.logging.ErrorLogger;

import reminders.ReminderScheduler;

import app.ui.base.ViewFinder;

import androidx.lifecycle.ViewModelProvider;

public final class GalleryFragment extends Fragment {
    /**
     * Non-null only from a successful onCreateView until onDestroyView, and public so code outside
     * the fragment can reach the views.
     */
    public FragmentGalleryBinding binding;

    /**
     * Builds the binding only after every required child is found. If a lookup returns null,
     * control falls through to the throw below.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GalleryViewModel galleryViewModel = new ViewModelProvider(this).get(GalleryViewModel.class);
        View findChildViewById = inflater.inflate(LayoutIds.fragment_gallery, container, false);
        // viewId is set before each lookup so that, on failure, it still holds the id of the view
        // that was missing. For example, if runChallenges3 is absent, the exception message names
        // runChallenges3.
        int viewId = ResourceIds.isPremiumSwitch;
        SwitchMaterial isPremiumSwitch = (SwitchMaterial) ViewFinder.findChildViewById(findChildViewById, viewId);
        if (isPremiumSwitch != null) {
            viewId = ResourceIds.runChallenges;
            MaterialButton runChallenges = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
            if (runChallenges != null) {
                viewId = ResourceIds.runChallenges2;
                MaterialButton runChallenges2 = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
                if (runChallenges2 != null) {
                    viewId = ResourceIds.runChallenges3;
                    MaterialButton runChallenges3 = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
                    if (runChallenges3 != null) {
                        viewId = ResourceIds.runChallenges4;
                        MaterialButton runChallenges4 = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
                        if (runChallenges4 != null) {
                            viewId = ResourceIds.runChallenges5;
                            MaterialButton runChallenges5 = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
                            if (runChallenges5 != null) {
                                viewId = ResourceIds.runChallenges6;
                                MaterialButton runChallenges6 = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
                                if (runChallenges6 != null) {
                                    viewId = ResourceIds.runChallenges7;
                                    MaterialButton runChallenges7 = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
                                    if (runChallenges7 != null) {
                                        viewId = ResourceIds.runChallenges8;
                                        MaterialButton runChallenges8 = (MaterialButton) ViewFinder.findChildViewById(findChildViewById, viewId);
                                        if (runChallenges8 != null) {
                                            viewId = ResourceIds.showDevelopContentSwitch;
                                            SwitchMaterial showDevelopContentSwitch = (SwitchMaterial) ViewFinder.findChildViewById(findChildViewById, viewId);
                                            if (showDevelopContentSwitch != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // a layout with a different root type fails here
                                                // with a ClassCastException.
                                                this.binding = new FragmentGalleryBinding((ConstraintLayout) findChildViewById, isPremiumSwitch, runChallenges, runChallenges2, runChallenges3, runChallenges4, runChallenges5, runChallenges6, runChallenges7, runChallenges8, showDevelopContentSwitch);
                                                FragmentGalleryBinding fragmentGalleryBinding = this.binding;
                                                // The switch is set before its listener is attached,
                                                // so this initial setChecked does not reach
                                                // GalleryToggleListener.
                                                boolean isPremiumVersion = AppUtils.isPremium(c0());
                                                ((SwitchMaterial) fragmentGalleryBinding.isPremiumSwitch).setChecked(isPremiumVersion);
                                                FragmentGalleryBinding fragmentGalleryBinding2 = this.binding;
                                                GalleryToggleListener galleryToggleListener = new GalleryToggleListener(this, 0);
                                                ((SwitchMaterial) fragmentGalleryBinding2.isPremiumSwitch).setOnCheckedChangeListener(galleryToggleListener);
                                                FragmentGalleryBinding fragmentGalleryBinding3 = this.binding;
                                                // The preference defaults to false when it has never
                                                // been stored.
                                                boolean showDevelopmentContent = AppUtils.getPreferences(c0()).getBoolean("PREFERENCES_SHOW_DEVELOPMENT_CONTENT", false);
                                                ((SwitchMaterial) fragmentGalleryBinding3.showDevelopContentSwitch).setChecked(showDevelopmentContent);
                                                FragmentGalleryBinding fragmentGalleryBinding4 = this.binding;
                                                GalleryToggleListener toggleListener2 = new GalleryToggleListener(this, 1);
                                                ((SwitchMaterial) fragmentGalleryBinding4.showDevelopContentSwitch).setOnCheckedChangeListener(toggleListener2);
                                                FragmentGalleryBinding fragmentGalleryBinding5 = this.binding;
                                                // The eight buttons get indices 0 to 7 in layout
                                                // order. The listener tells them apart only by that
                                                // index, so reordering these calls changes which
                                                // action a button triggers.
                                                GalleryClickListener galleryClickListener0 = new GalleryClickListener(this, 0);
                                                ((MaterialButton) fragmentGalleryBinding5.runChallenges).setOnClickListener(galleryClickListener0);
                                                FragmentGalleryBinding fragmentGalleryBinding6 = this.binding;
                                                GalleryClickListener galleryClickListener = new GalleryClickListener(this, 1);
                                                ((MaterialButton) fragmentGalleryBinding6.runChallenges2).setOnClickListener(galleryClickListener);
                                                FragmentGalleryBinding fragmentGalleryBinding7 = this.binding;
                                                GalleryClickListener galleryClickListener1 = new GalleryClickListener(this, 2);
                                                ((MaterialButton) fragmentGalleryBinding7.runChallenges3).setOnClickListener(galleryClickListener1);
                                                FragmentGalleryBinding fragmentGalleryBinding8 = this.binding;
                                                GalleryClickListener galleryClickListener2 = new GalleryClickListener(this, 3);
                                                ((MaterialButton) fragmentGalleryBinding8.runChallenges4).setOnClickListener(galleryClickListener2);
                                                FragmentGalleryBinding fragmentGalleryBinding9 = this.binding;
                                                GalleryClickListener galleryClickListener3 = new GalleryClickListener(this, 4);
                                                ((MaterialButton) fragmentGalleryBinding9.runChallenges5).setOnClickListener(galleryClickListener3);
                                                FragmentGalleryBinding fragmentGalleryBinding10 = this.binding;
                                                GalleryClickListener galleryClickListener4 = new GalleryClickListener(this, 5);
                                                ((MaterialButton) fragmentGalleryBinding10.runChallenges6).setOnClickListener(galleryClickListener4);
                                                FragmentGalleryBinding fragmentGalleryBinding11 = this.binding;
                                                GalleryClickListener galleryClickListener5 = new GalleryClickListener(this, 6);
                                                ((MaterialButton) fragmentGalleryBinding11.runChallenges7).setOnClickListener(galleryClickListener5);
                                                FragmentGalleryBinding fragmentGalleryBinding12 = this.binding;
                                                GalleryClickListener galleryClickListener6 = new GalleryClickListener(this, 7);
                                                ((MaterialButton) fragmentGalleryBinding12.runChallenges8).setOnClickListener(galleryClickListener6);
                                                return findChildViewById;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the remembered viewId
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById.getResources().getResourceName(viewId)));
    }

    // Releases the view binding when the view is destroyed.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, anything reading binding sees null until the next onCreateView.
        this.binding = null;
    }

    /**
     * Walks the list for this type in order, keeping every string seen so far. Each repeat is
     * logged as an error and shown in a long toast (duration 1). The repeated string is added
     * again, so ["a","b","a","a"] produces two toasts for "a". Each contains() call scans the
     * whole seen list.
     */
    public final void checkForDuplicates(int type) {
        ErrorLogger.log();
        List<String> words = WordListUtils.toList(ViewFinder.getStrings(c0(), type));
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = words.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (arrayList.contains(next)) {
                ErrorLogger.logError();
                Toast.makeText(b0().getApplicationContext(), "Same string: " + next, 1).show();
            }
            arrayList.add(next);
            ErrorLogger.log();
        }
    }

    // Stores a test reminder and checks that the texts generated day by day don't repeat.
    public final void scheduleReminders(int type, int maxReminder) {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the reminder is stamped with
        // the current local time.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        // A non-negative random int, used both as the third ReminderData argument and as the value
        // passed to AlarmScheduler.schedule in the loop.
        int nextInt = new Random().nextInt(Integer.MAX_VALUE);
        // The helper in e_2.a is created lazily with the fixed arguments shown and then shared, so
        // this and the later save use the same instance.
        if (com.bumptech.glide.e_2.a == null) {
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
        ReminderData itemByType = offlineUploadHelper.getItemByType(type);
        calendar.getTimeInMillis();
        // If an item of this type is already stored, its timeStamp is reused. Otherwise the
        // current time is used.
        long currentTimeMillis = itemByType != null ? itemByType.timeStamp : System.currentTimeMillis();
        // The reminder gets an empty category list and a values list holding the single number
        // 100.
        List notificationCategory = Collections.emptyList();
        List values = kotlin.collections.CollectionsKt.listOf(100);

        long timeInMillis = calendar.getTimeInMillis();
        ReminderData reminderData = new ReminderData(
                type,
                10004,
                nextInt,
                notificationCategory,
                values,
                hour,
                minute,
                "",
                maxReminder,
                currentTimeMillis,
                1,
                0,
                0,
                timeInMillis);

        if (com.bumptech.glide.e_2.a == null) {
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper2 = com.bumptech.glide.e_2.a;
        offlineUploadHelper2.saveItem(reminderData);
        // Only types 3001 and 3006 are passed to ReminderScheduler. Other types are only saved
        // here and then checked in the loop.
        if (type == 3001 || type == 3006) {
            ReminderScheduler.schedule(c0(), type, maxReminder, 2);
        }

        // Collects every text produced on earlier passes, so each day's batch can be compared
        // against all previous days.
        ArrayList arrayList = new ArrayList();
        // Loops one day at a time until c_2.isChallengeFinished reports the reminder finished; if it never does,
        // this loop does not end.
        while (!com.bumptech.glide.c_2.isChallengeFinished(reminderData)) {
            AlarmScheduler.schedule(c0(), nextInt);
            // Each pass regenerates texts from this type's full string list for the same
            // reminderData, calling pickReminderItems with -1.
            List<String> texts = com.bumptech.glide.MiscUtils.pickReminderItems(c0(), reminderData, WordListUtils.toList(ViewFinder.getStrings(c0(), type)), -1);
            texts.toString();
            ErrorLogger.log();
            // For types 3001 and 3006, each pass must yield exactly two texts. Any other count
            // logs an error and ends the whole check, skipping the final size comparison.
            if ((type == 3001 || type == 3006) && texts.size() != 2) {
                texts.toString();
                ErrorLogger.logError();
                return;
            }
            Iterator<String> it = texts.iterator();
            while (it.hasNext()) {
                // A new text that already appeared on an earlier pass stops the check. Duplicates
                // inside one pass's batch are not caught, because that batch is added only after
                // this scan.
                if (arrayList.contains(it.next())) {
                    ErrorLogger.logError();
                    return;
                }
            }
            arrayList.addAll(texts);
            // Field 5 is DATE, so this moves the calendar forward by one day for the next pass.
            calendar.add(5, 1);
            calendar.getTimeInMillis();
        }
        // Expects two texts per reminder over the whole run. For example, maxReminder 5 must yield
        // exactly 10 collected texts, or an error is logged.
        if (arrayList.size() != maxReminder * 2) {
            ErrorLogger.logError();
        } else {
            arrayList.toString();
            ErrorLogger.log();
        }
    }

    /** The fragment's context and activity under the names the dev-screen code calls them by. */
    public final android.content.Context c0() {
        return requireContext();
    }

    /**
     * Like c0(), this uses a Fragment require call, which throws IllegalStateException if the
     * fragment is not attached.
     */
    public final androidx.fragment.app.FragmentActivity b0() {
        return requireActivity();
    }
}
