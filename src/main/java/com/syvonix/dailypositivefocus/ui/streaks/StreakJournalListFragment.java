/*
 * Builds one day's journal entries into a FlexibleAdapter and routes actions on them. onCreateView
 * and onResume both fill the adapter from buildItems, which reads the day from the activity-scoped
 * StreakViewModel and keeps only the stored journey items whose start of day matches it. Long
 * clicks and context menu choices look the row up in the adapter and go through open, which loads
 * the entry into the activity-scoped JournalViewModel before navigating, so the next screen finds
 * it there. The list's layout-manager state is saved under adapterPosition and handed back to a
 * task posted on the list.
 */
package com.syvonix.dailypositivefocus.ui.streaks;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;

import java.util.ArrayList;

import app.affirmations.ConfirmDialogListener;
import app.affirmations.RemoveItemListener;
import app.alarm.databinding.ConstraintRecyclerBinding;
import app.data.OfflineUploadHelper;
import app.fenmetor.prompt.JournalViewModel;
import app.fenmetor.prompt.StreakViewModel;
import app.journal.JourneyEntryItem;
import app.journal.JourneyItem;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;
import app.tasks.TaskRunnable;
import com.bumptech.glide.MiscUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * The entries of the day the streak journal shows (StreakViewModel.lastChallengeId), newest first
 * (layout streak_journal_list). A long press opens an entry; its menu edits or deletes it.
 */
public final class StreakJournalListFragment extends Fragment implements FlexibleAdapter.OnItemLongClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; other methods that touch it must run
     * while the view exists.
     */
    public ConstraintRecyclerBinding binding;
    private FlexibleAdapter adapter;

    public final FlexibleAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.streak_journal_list, container, false);
        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
        this.binding = new ConstraintRecyclerBinding((ConstraintLayout) view, view.findViewById(ResourceIds.journeyList));
        MiscUtils.tag = "streakJournalAdapter";
        // Passing this as the listener object is how the adapter reaches onItemLongClick.
        this.adapter = new FlexibleAdapter(buildItems(), this, false);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.recyclerView.setAdapter(this.adapter);
        if (savedInstanceState != null) {
            Parcelable listState = savedInstanceState.getParcelable("adapterPosition");
            if (listState != null) {
                // The saved state goes to a task queued on the list, not applied during
                // onCreateView.
                this.binding.recyclerView.post(new TaskRunnable(this, 12, listState));
            }
        }
        return view;
    }

    /**
     * Entries written in the day's editor show when the list comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // updateDataSet swaps in a fresh read, so edits and deletions made on other screens show
        // too; the first resume repeats the read just done in onCreateView.
        this.adapter.updateDataSet(buildItems());
    }

    @Override
    public void onDestroyView() {
        // Detaching lets the old RecyclerView let go of the adapter, which the fragment's field
        // keeps past this view.
        this.binding.recyclerView.setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fragment can save state after its view is gone, for example while on the back stack,
        // so the binding is checked first.
        if (this.binding != null) {
            RecyclerView.LayoutManager layoutManager = this.binding.recyclerView.getLayoutManager();
            outState.putParcelable("adapterPosition", layoutManager != null ? layoutManager.onSaveInstanceState() : null);
        }
    }

    private ArrayList buildItems() {
        // The day is in milliseconds; any time within the day works, since only its start of day
        // is compared.
        long day = ((StreakViewModel) new ViewModelProvider(requireActivity()).get(StreakViewModel.class)).lastChallengeId;
        long dayStart = JourneyInfoFragment.startOfDay(day).getTimeInMillis();
        // The static helper is built on the first call that finds it null and reused by every
        // later call.
        if (com.bumptech.glide.e_2.a == null) {
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
        }
        ArrayList items = new ArrayList();
        for (Object entry : com.bumptech.glide.e_2.a.getOwnJourney(0L)) {
            JourneyItem journeyItem = (JourneyItem) entry;
            // Example: a chosen day of 10 March 08:00 and an entry at 10 March 22:15 both reduce
            // to 10 March 00:00, so the entry is kept; one at 11 March 00:05 is not.
            if (JourneyInfoFragment.startOfDay(journeyItem.date).getTimeInMillis() == dayStart) {
                items.add(new JourneyEntryItem(null, journeyItem));
            }
        }
        return items;
    }

    @Override
    public void onItemLongClick(int position) {
        Object item = this.adapter.getItem(position);
        // Rows that are not JourneyEntryItem are ignored.
        if (item instanceof JourneyEntryItem) {
            open(((JourneyEntryItem) item).entryItem, ResourceIds.journeyListToOpenItem);
        }
    }

    /**
     * The menu item's group id carries the adapter position of the row.
     */
    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        int position = menuItem.getGroupId();
        // The list can change while the menu is open, so a stale position is refused; with three
        // rows, group id 3 returns false.
        if (position < 0 || position >= this.adapter.getItemCount() || !(this.adapter.getItem(position) instanceof JourneyEntryItem)) {
            return false;
        }
        JourneyEntryItem item = (JourneyEntryItem) this.adapter.getItem(position);
        if (menuItem.getItemId() == ResourceIds.action_edit) {
            open(item.entryItem, ResourceIds.journeyListToEditItem);
            return true;
        }
        if (menuItem.getItemId() == ResourceIds.action_delete) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert);
            builder.setMessage(StringResources.label_remove_journey);
            builder.setNegativeButton(getString(StringResources.label_cancel), new ConfirmDialogListener(0));
            // The entry and its position go only to the positive button's listener, so nothing is
            // removed until the user confirms.
            builder.setPositiveButton(getString(StringResources.label_delete), new RemoveItemListener(item, this, position, 7));
            builder.show();
            return true;
        }
        return false;
    }

    private void open(JourneyItem entry, int action) {
        JournalViewModel journalViewModel = new ViewModelProvider(requireActivity()).get(JournalViewModel.class);
        // The entry is loaded before navigating so the destination finds it in the shared view
        // model.
        journalViewModel.loadEntries(entry);
        journalViewModel.setLoading(false);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /** requireActivity() under the name RemoveItemListener calls it by. */
    public final androidx.fragment.app.FragmentActivity b0() {
        return requireActivity();
    }
}
