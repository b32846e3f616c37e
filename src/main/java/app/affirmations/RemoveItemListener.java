/*
 * Runs when the user confirms a removal dialog, deleting one list item from the database and from
 * the list that shows it. The action code picks the item type and host fragment, and each branch
 * casts both to match, so a listener built with a mismatched pair fails with ClassCastException on
 * click. Most branches keep this order, some leaving steps out: look up and cancel any alarm,
 * delete the stored rows, show a toast, remove the adapter row, post a refresh onto the list view,
 * and reveal the empty view once nothing is left.
 */
package app.affirmations;

import app.alarm.databinding.ConstraintRecyclerBinding;
import app.alarm.databinding.RecyclerListBinding;
import app.challenges.SelectionItem;
import app.challenges.ChallengesRefreshRunnable;
import app.data.OfflineUploadHelper;
import app.data.SomedayTaskData;
import app.journal.JourneyEntryItem;
import app.journal.JourneyItem;
import app.databinding.JourneyListFragmentBinding;
import app.listener.someday.SomedayTaskItem;
import app.listener.someday.SomedayTasksFragment;
import java.util.Collections;
import java.util.List;
import app.questions.results.QuestionItem;
import app.questions.results.QuestionsRefreshRunnable;
import app.resources.StringResources;
import app.alarm.ResultKt;
import app.task.ReminderStep;
import databinding.FragmentChallengesBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonix.dailypositivefocus.databinding.SomedayTasksFragmentBinding;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;
import com.syvonix.dailypositivefocus.ui.affirmations.DailyPositiveAffirmationsFragment;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengesFragment;
import com.syvonix.dailypositivefocus.ui.journey.JourneyListFragment;
import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;
import com.syvonix.dailypositivefocus.ui.streaks.StreakJournalListFragment;

import com.bumptech.glide.MiscUtils;

import databinding.DailyPositiveQuestionsFragmentBinding;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public final class RemoveItemListener implements DialogInterface.OnClickListener {
    /**
     * The row to remove; its concrete type must match the action code.
     */
    public final IFlexible item;
    public final int action;
    /**
     * Host whose adapter and binding are updated; cast to a specific fragment class per action.
     */
    public final Fragment fragment;
    /**
     * Adapter index of the row, used for the removal and the notifyItemChanged that follows.
     */
    public final int position;

    /**
     * The argument order is item, fragment, position, then action, unlike the field order.
     */
    public RemoveItemListener(final IFlexible item, final Fragment fragment, final int position, final int action) {
        this.action = action;
        this.item = item;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // One empty list per click, passed to each database delete that takes a list;
        // Collections.emptyList is immutable, so nothing can be added to it.
        final List ownAll = Collections.emptyList();
        final int position = this.position;
        final Fragment entry = this.fragment;
        final IFlexible item = this.item;
        // Codes: 0 affirmation in DailyPositiveAffirmationsFragment; 1 question and 2 selection
        // item in ChallengesFragment; 3 journey entry in JourneyListFragment; 4 question and 5
        // selection item in DailyPositiveQuestionsFragment; 6 someday task in
        // SomedayTasksFragment; any other value a journey entry in StreakJournalListFragment.
        switch (this.action) {
            default: {
                // The database call receives the JourneyItem wrapped by the JourneyEntryItem, not
                // the list item itself.
                final JourneyItem action = ((JourneyEntryItem)item).entryItem;
                final StreakJournalListFragment fragment = (StreakJournalListFragment)entry;
                // The shared static e_2.a gets a new OfflineUploadHelper only when it is null, so
                // every later branch here reuses whichever instance was stored first.
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance = DailyPositiveFocusApplication.instance;
                    final Context j = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database = com.bumptech.glide.e_2.a;
                final int id = OfflineUploadHelper.MODE_NONE;
                // No alarm is cancelled in this branch, and unlike the journey-list branch it
                // neither refreshes the streak nor shows an empty view.
                database.deleteOwnJourneyEntry(action, ownAll);
                Toast.makeText(fragment.b0().getApplicationContext(), StringResources.label_journey_removed, Toast.LENGTH_LONG).show();
                // removeItem takes the row out; notifyItemChanged on the same index then rebinds
                // whichever row has moved up into that slot.
                fragment.getAdapter().removeItem(position);
                fragment.getAdapter().notifyItemChanged(position);
                final ConstraintRecyclerBinding binding = fragment.binding;
                // Posting to the list view defers ReminderStep (code 15) until after this click
                // handler returns, on the main thread.
                binding.recyclerView.post(new ReminderStep(fragment, 15));
                return;
            }
            case 6: {
                // A someday task is keyed by task.created, which is used for its images, its row
                // and its alarm alike.
                final SomedayTaskItem action2 = (SomedayTaskItem)item;
                final SomedayTasksFragment fragment2 = (SomedayTasksFragment)entry;
                final SomedayTaskData task = action2.task;
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance2 = DailyPositiveFocusApplication.instance;
                    final Context j2 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j2, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database2 = com.bumptech.glide.e_2.a;
                final int id2 = OfflineUploadHelper.MODE_NONE;
                // The task's images are deleted first, then the task row after the repeated null
                // check.
                database2.deleteOwnImages(2, task.created, ownAll);
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance3 = DailyPositiveFocusApplication.instance;
                    final Context j3 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j3, "DailyPositiveDBName8.db", null, 32);
                }
                com.bumptech.glide.e_2.a.deleteSomedayTask(task.created);
                // The alarm is addressed by task.created narrowed to int.
                ResultKt.cancelAlarmAndDelete(fragment2.requireActivity(), (int)task.created);
                Toast.makeText(fragment2.requireActivity().getApplicationContext(), StringResources.label_task_removed, Toast.LENGTH_LONG).show();
                fragment2.getAdapter().removeItem(position);
                fragment2.getAdapter().notifyItemChanged(position);
                final SomedayTasksFragmentBinding qb = fragment2.getBinding();
                ((RecyclerView)qb.somedayTasksList).post(new ReminderStep(fragment2, 13));
                // The count is read after the removal, so deleting the last task reveals the empty
                // view; this code never hides it again.
                if (fragment2.getAdapter().getItemCount() == 0) {
                    ((MaterialTextView)fragment2.getBinding().emptyView).setVisibility(0);
                }
                return;
            }
            case 5: {
                // For selection items the iconRes value serves as the type, both for the alarm
                // lookup and for the delete.
                final SelectionItem action3 = (SelectionItem)item;
                final DailyPositiveQuestionsFragment fragment3 = (DailyPositiveQuestionsFragment)entry;
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance4 = DailyPositiveFocusApplication.instance;
                    final Context j4 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j4, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database3 = com.bumptech.glide.e_2.a;
                final int f = action3.iconRes;
                final int itemIdByType = database3.getItemIdByType(f);
                // A looked-up id of 0 skips cancelAlarmAndDelete; any other id has its alarm
                // cancelled before the rows are deleted.
                if (itemIdByType != 0) {
                    ResultKt.cancelAlarmAndDelete(fragment3.b0(), itemIdByType);
                }
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance5 = DailyPositiveFocusApplication.instance;
                    final Context j5 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j5, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database4 = com.bumptech.glide.e_2.a;
                // deleteItem gets both the itemId and the type, whereas the question branches pass
                // only the type to deleteItemsByType.
                database4.deleteItem(action3.itemId, f);
                Toast.makeText(fragment3.requireActivity().getApplicationContext(), StringResources.challenge_removed_info, Toast.LENGTH_LONG).show();
                final FlexibleAdapter y0 = fragment3.adapter;
                // The adapter field may be null here, so each use is guarded; with no adapter only
                // the database and toast steps take effect.
                if (y0 != null) {
                    y0.removeItem(position);
                }
                final RecyclerView.Adapter y2 = fragment3.adapter;
                if (y2 != null) {
                    y2.notifyItemChanged(position);
                }
                final DailyPositiveQuestionsFragmentBinding w0 = fragment3.binding;
                // QuestionsRefreshRunnable gets code 1 in this branch and 0 in the question-item
                // branch.
                w0.questionList.post(new QuestionsRefreshRunnable(fragment3, 1));
                final FlexibleAdapter y3 = fragment3.adapter;
                // The empty view is shown only when an adapter exists and now has zero items.
                if (y3 != null && y3.getItemCount() == 0) {
                    final DailyPositiveQuestionsFragmentBinding w2 = fragment3.binding;
                    w2.emptyView.setVisibility(0);
                }
                return;
            }
            case 4: {
                // Question items are deleted by their type alone, after cancelling any alarm found
                // for that type.
                final QuestionItem action4 = (QuestionItem)item;
                final DailyPositiveQuestionsFragment fragment4 = (DailyPositiveQuestionsFragment)entry;
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance6 = DailyPositiveFocusApplication.instance;
                    final Context j6 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j6, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database5 = com.bumptech.glide.e_2.a;
                final int type = action4.type;
                // Same rule as above: 0 means no cancel call.
                final int itemIdByType2 = database5.getItemIdByType(type);
                if (itemIdByType2 != 0) {
                    ResultKt.cancelAlarmAndDelete(fragment4.b0(), itemIdByType2);
                }
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance7 = DailyPositiveFocusApplication.instance;
                    final Context j7 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j7, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database6 = com.bumptech.glide.e_2.a;
                database6.deleteItemsByType(type);
                Toast.makeText(fragment4.requireActivity().getApplicationContext(), StringResources.removed_info, Toast.LENGTH_LONG).show();
                final FlexibleAdapter y4 = fragment4.adapter;
                if (y4 != null) {
                    y4.removeItem(position);
                }
                final RecyclerView.Adapter y5 = fragment4.adapter;
                if (y5 != null) {
                    y5.notifyItemChanged(position);
                }
                final DailyPositiveQuestionsFragmentBinding w3 = fragment4.binding;
                // Posted so the refresh runs after this handler returns.
                w3.questionList.post(new QuestionsRefreshRunnable(fragment4, 0));
                final FlexibleAdapter y6 = fragment4.adapter;
                if (y6 != null && y6.getItemCount() == 0) {
                    final DailyPositiveQuestionsFragmentBinding w4 = fragment4.binding;
                    w4.emptyView.setVisibility(0);
                }
                return;
            }
            case 3: {
                // Journey entries in the journey list are deleted without an alarm step.
                final JourneyItem action5 = ((JourneyEntryItem)item).entryItem;
                final JourneyListFragment fragment5 = (JourneyListFragment)entry;
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance8 = DailyPositiveFocusApplication.instance;
                    final Context j8 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j8, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database7 = com.bumptech.glide.e_2.a;
                final int id3 = OfflineUploadHelper.MODE_NONE;
                database7.deleteOwnJourneyEntry(action5, ownAll);
                Toast.makeText(fragment5.requireActivity().getApplicationContext(), StringResources.label_journey_removed, Toast.LENGTH_LONG).show();
                // The streak is refreshed after the entry is gone from the database and before the
                // row leaves the list.
                MiscUtils.refreshStreak(fragment5.requireActivity());
                fragment5.getAdapter().removeItem(position);
                fragment5.getAdapter().notifyItemChanged(position);
                final JourneyListFragmentBinding binding2 = fragment5.binding;
                ((RecyclerView)binding2.journeyList).post(new ReminderStep(fragment5, 7));
                // Removing the last entry reveals the empty view.
                if (fragment5.getAdapter().getItemCount() == 0) {
                    final JourneyListFragmentBinding binding3 = fragment5.binding;
                    ((MaterialTextView)binding3.emptyView).setVisibility(0);
                }
                return;
            }
            case 2: {
                // Here the database comes from e_2.m() instead of the null check on e_2.a used by
                // the other branches.
                final SelectionItem action6 = (SelectionItem)item;
                final ChallengesFragment fragment6 = (ChallengesFragment)entry;
                final OfflineUploadHelper database8 = com.bumptech.glide.e_2.m();
                final int f2 = action6.iconRes;
                final int itemIdByType3 = database8.getItemIdByType(f2);
                // An id of 0 skips the alarm cancel, as in the other branches.
                if (itemIdByType3 != 0) {
                    ResultKt.cancelAlarmAndDelete(fragment6.b0(), itemIdByType3);
                }
                com.bumptech.glide.e_2.m().deleteItem(action6.itemId, f2);
                // For types 3008 to 3013 and 3016 to 3022 the affirmation challenges of that type
                // are deleted too; any other type, 3014 and 3015 included, skips this.
                switch (f2) {
                    case 3008:
                    case 3009:
                    case 3010:
                    case 3011:
                    case 3012:
                    case 3013:
                    case 3016:
                    case 3017:
                    case 3018:
                    case 3019:
                    case 3020:
                    case 3021:
                    case 3022: {
                        com.bumptech.glide.e_2.m().deleteAffirmationChallenges(f2);
                        break;
                    }
                }
                Toast.makeText(fragment6.b0().getApplicationContext(), StringResources.challenge_removed_info, Toast.LENGTH_LONG).show();
                // No notifyItemChanged follows here; the refresh runs 100 ms later through
                // postDelayed instead of on the next post.
                fragment6.getAdapter().removeItem(position);
                final FragmentChallengesBinding w5 = fragment6.binding;
                ((RecyclerView)w5.challengesList).postDelayed(new ChallengesRefreshRunnable(fragment6, 0), 100L);
                // Read after removal, so deleting the last challenge shows the empty view.
                if (fragment6.getAdapter().getItemCount() == 0) {
                    final FragmentChallengesBinding w6 = fragment6.binding;
                    ((MaterialTextView)w6.emptyView).setVisibility(0);
                }
                return;
            }
            case 1: {
                // Mirrors the selection branch, but deletes all rows of the question's type and
                // posts ChallengesRefreshRunnable with code 1 instead of 0.
                final QuestionItem action7 = (QuestionItem)item;
                final ChallengesFragment fragment7 = (ChallengesFragment)entry;
                final OfflineUploadHelper database9 = com.bumptech.glide.e_2.m();
                final int type2 = action7.type;
                final int itemIdByType4 = database9.getItemIdByType(type2);
                if (itemIdByType4 != 0) {
                    ResultKt.cancelAlarmAndDelete(fragment7.b0(), itemIdByType4);
                }
                com.bumptech.glide.e_2.m().deleteItemsByType(type2);
                // Same type list as the selection branch, so the extra cleanup applies to exactly
                // those values.
                switch (type2) {
                    case 3008:
                    case 3009:
                    case 3010:
                    case 3011:
                    case 3012:
                    case 3013:
                    case 3016:
                    case 3017:
                    case 3018:
                    case 3019:
                    case 3020:
                    case 3021:
                    case 3022: {
                        com.bumptech.glide.e_2.m().deleteAffirmationChallenges(type2);
                        break;
                    }
                }
                Toast.makeText(fragment7.b0().getApplicationContext(), StringResources.removed_info, Toast.LENGTH_LONG).show();
                fragment7.getAdapter().removeItem(position);
                final FragmentChallengesBinding w7 = fragment7.binding;
                ((RecyclerView)w7.challengesList).postDelayed(new ChallengesRefreshRunnable(fragment7, 1), 100L);
                if (fragment7.getAdapter().getItemCount() == 0) {
                    final FragmentChallengesBinding w8 = fragment7.binding;
                    ((MaterialTextView)w8.emptyView).setVisibility(0);
                }
                return;
            }
            case 0: {
                // For affirmations the item id doubles as the type, used for the alarm lookup and
                // to delete every row of that type.
                final AffirmationItem action8 = (AffirmationItem)item;
                final DailyPositiveAffirmationsFragment fragment8 = (DailyPositiveAffirmationsFragment)entry;
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance9 = DailyPositiveFocusApplication.instance;
                    final Context j9 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j9, "DailyPositiveDBName8.db", null, 32);
                }
                final OfflineUploadHelper database10 = com.bumptech.glide.e_2.a;
                final int itemIdByType5 = database10.getItemIdByType(action8.id);
                // A result of 0 skips the cancel; the alarm call gets the host activity.
                if (itemIdByType5 != 0) {
                    ResultKt.cancelAlarmAndDelete(fragment8.requireActivity(), itemIdByType5);
                }
                if (com.bumptech.glide.e_2.a == null) {
                    final DailyPositiveFocusApplication instance10 = DailyPositiveFocusApplication.instance;
                    final Context j10 = MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(j10, "DailyPositiveDBName8.db", null, 32);
                }
                com.bumptech.glide.e_2.a.deleteItemsByType(action8.id);
                Toast.makeText(fragment8.requireActivity().getApplicationContext(), StringResources.removed_info, Toast.LENGTH_LONG).show();
                fragment8.getAdapter().removeItem(position);
                // Rebinds the row that has moved into the removed row's slot.
                fragment8.getAdapter().notifyItemChanged(position);
                final RecyclerListBinding w9 = fragment8.binding;
                // ReminderStep code 2 runs after this handler returns, once the adapter has
                // dropped the row.
                w9.recyclerView.post(new ReminderStep(fragment8, 2));
                // The empty view appears once the adapter count reaches 0 and stays until
                // something else hides it.
                if (fragment8.getAdapter().getItemCount() == 0) {
                    final RecyclerListBinding w10 = fragment8.binding;
                    w10.emptyView.setVisibility(0);
                }
                return;
            }
        }
    }
}
