/*
 * Lists the stored days of the current affirmation challenge and opens a chosen day again.
 * loadDays reads the challenge record from the activity's ChallengeViewModel. It then queries the
 * affirmationChallenges rows of that record's type, newest first, and wraps each row as a
 * ChallengeListItem numbered from the challenge start. onCreateView and onResume both hand that
 * list to the FlexibleAdapter and then match the empty view to its item count. Each item calls
 * back onSelected, which starts NotificationActivity for that day's date.
 */
package com.syvonix.dailypositivefocus.ui.challenges;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;

import app.challenges.ChallengeListItem;
import app.data.AffirmationChallengeData;
import app.data.ReminderData;
import app.fenmetor.prompt.ChallengeViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.tasks.TaskRunnable;
import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Start screen of an affirmation challenge (nav_affirmation_challenge): the days the challenge has
 * had so far, newest first, each with the affirmations its reminder picked. A day opens those
 * affirmations again in NotificationActivity.
 */
public final class AffirmationChallengeFragment extends Fragment implements ChallengeListItem.OnChallengeSelected {
    /**
     * Null from onDestroyView until the next onCreateView. onResume and updateEmptyView use it
     * without a check, so they rely on the fragment's view lifecycle order.
     */
    public Binding binding;
    public FlexibleAdapter adapter;

    /** Views of affirmations_challenge_fragment. */
    public static final class Binding {
        public final View root;
        public final View recyclerView;
        public final View emptyView;

        public Binding(View root) {
            this.root = root;
            this.recyclerView = root.findViewById(ResourceIds.challengeList);
            this.emptyView = root.findViewById(ResourceIds.empty_view);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = new Binding(inflater.inflate(LayoutIds.affirmations_challenge_fragment, container, false));
        this.adapter = new FlexibleAdapter(loadDays(), this, true);
        RecyclerView list = (RecyclerView) this.binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(this.adapter);
        updateEmptyView();
        return this.binding.root;
    }

    /**
     * A day opened from here adds nothing new, but a reminder that came meanwhile adds a day: the
     * list is read again and keeps its scroll position.
     */
    @Override
    public final void onResume() {
        super.onResume();
        RecyclerView list = (RecyclerView) this.binding.recyclerView;
        // The layout manager's state is taken before the data set is replaced. It is handed to the
        // posted TaskRunnable, which runs on a later pass of the main thread's queue, after the
        // adapter has taken the new rows.
        Parcelable state = list.getLayoutManager().onSaveInstanceState();
        this.adapter.updateDataSet(loadDays());
        list.post(new TaskRunnable(this, 6, state));
        // Called after updateDataSet so that the count it checks is the new one.
        updateEmptyView();
    }

    @Override
    public final void onDestroyView() {
        ((RecyclerView) this.binding.recyclerView).setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onSelected(AffirmationChallengeData challenge) {
        Intent intent = new Intent(requireContext(), NotificationActivity.class);
        // The day's challengeDate is the only key passed, and the login-view extra is always true
        // from this screen.
        intent.putExtra("INTENT_EXTRA_AFFIRMATION_CHALLENGE", challenge.date);
        intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true);
        startActivity(intent);
    }

    private void updateEmptyView() {
        // An empty list, which is also what a missing challenge record gives, shows the empty
        // view. One or more days hide it.
        this.binding.emptyView.setVisibility(this.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /** The stored days of the challenge's type (a restart clears them), newest first. */
    public final ArrayList loadDays() {
        ArrayList items = new ArrayList();
        ReminderData record = new ViewModelProvider(requireActivity()).get(ChallengeViewModel.class).getChallengeRecord();
        // Without a record there is no challenge, so no query runs.
        if (record == null) {
            return items;
        }
        // Any second reminder time other than 00:00 marks a twice-a-day challenge. A second time
        // of exactly 00:00 reads as no second time.
        boolean twiceADay = record.secondaryHour != 0 || record.secondaryMinute != 0;
        LocalDate start = new LocalDate(record.challengeStart);
        // The type goes in as a bound argument. The list order is the query's order: newest
        // challengeDate first.
        Cursor cursor = com.bumptech.glide.e_2.m().getReadableDatabase().rawQuery(
                "select * from affirmationChallenges where type=? order by challengeDate desc", new String[]{String.valueOf(record.type)});
        try {
            while (cursor.moveToNext()) {
                long date = cursor.getLong(cursor.getColumnIndex("challengeDate"));
                // challengeStrings holds the day's affirmations as one string, which is split at
                // every ":" into the list the item shows.
                AffirmationChallengeData day = new AffirmationChallengeData(cursor.getLong(cursor.getColumnIndex("challengeGroup")), date,
                        cursor.getInt(cursor.getColumnIndex("type")), cursor.getInt(cursor.getColumnIndex("background")),
                        cursor.getString(cursor.getColumnIndex("challengeDateStamp")),
                        Arrays.asList(TextUtils.split(cursor.getString(cursor.getColumnIndex("challengeStrings")), ":")));
                // The start day counts as day 1. A start on the 3rd and a row dated the 5th give
                // daysBetween 2, so day 3. A row dated before the start would come out at zero or
                // below and is clamped to day 1.
                int dayNumber = Math.max(Days.daysBetween(start, new LocalDate(date)).getDays() + 1, 1);
                items.add(new ChallengeListItem(day, dayNumber, twiceADay, this));
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is closed on every path.
            cursor.close();
        }
        return items;
    }
}
