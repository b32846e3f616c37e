/*
 * Lists affirmation reminders and reading entries in a FlexibleAdapter, rebuilding the rows from
 * the database on every resume. buildItems is the single source of rows: it supplies the adapter's
 * first data and, through currentState, the list onResume hands to AffirmationsViewModel.update,
 * while onViewCreated's observer pushes whatever the view model's items emit into the adapter.
 * Clicks route by row type: the empty-state row and add actions start the question wizard,
 * reminder rows open NotificationActivity with their stored alarm id, and reading rows open it
 * with a category type. Wizard state lives in the activity-scoped QuestionSelectionViewModel, so
 * it is shared with the wizard's own fragments.
 */
package com.syvonix.dailypositivefocus.ui.affirmations;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import java.util.ArrayList;
import java.util.List;

import app.affirmations.AffirmationHeaderItem;
import app.affirmations.AffirmationItem;
import app.affirmations.AffirmationsPermissionResultCallback;
import app.affirmations.AffirmationsViewModel;
import app.affirmations.ConfirmDialogListener;
import app.affirmations.EmptyStateItem;
import app.affirmations.FragmentClickListener;
import app.affirmations.RemoveItemListener;
import app.alarm.databinding.RecyclerListBinding;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;
import app.ui.base.ViewFinder;
import app.util.AppUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import reminders.ReminderScheduler;

/**
 * My affirmation reminders (nav_affirmations): one row per affirmation category with a saved
 * reminder (items2), then rows to read affirmations now: by category, random, the liked ones and
 * the info page. New reminders go through the shared question wizard in mode 10001.
 */
public final class DailyPositiveAffirmationsFragment extends Fragment implements FlexibleAdapter.OnItemClickListener {
    // Row ids besides the categories: the category list to read from, and the info page.
    public static final int SEE_BY_CATEGORY = 99;
    /**
     * onItemClick matches both ids before its generic category branch, so a row with either id
     * never opens NotificationActivity.
     */
    public static final int READ_MORE = 120;

    /**
     * Non-null only between onCreateView and onDestroyView; onResume uses it without a check.
     */
    public RecyclerListBinding binding;
    /**
     * Never cleared once built, only its listener is removed, so the null checks elsewhere only
     * cover the time before onCreateView.
     */
    public FlexibleAdapter<IFlexible<?>> adapter;
    // Registered at construction, as result launchers must be registered before the fragment is created.
    public final ActivityResultLauncher<Intent> exactAlarmPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new AffirmationsPermissionResultCallback(this, 0));
    /**
     * Requests one runtime permission by name; its result goes to the same callback class with
     * kind 1.
     */
    public final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new AffirmationsPermissionResultCallback(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.daily_positive_affirmations_list_fragment, container, false);
        this.binding = new RecyclerListBinding((ConstraintLayout) view,
                (MaterialTextView) view.findViewById(ResourceIds.empty_view),
                (MaterialCardView) view.findViewById(ResourceIds.permissionLayout),
                (RecyclerView) view.findViewById(ResourceIds.affirmationsList));
        com.bumptech.glide.MiscUtils.tag = "affirmationsAdapter";
        // Registers this fragment as the click listener that onDestroyView removes again.
        this.adapter = new FlexibleAdapter<>(buildItems(), this, true);
        // Headers are shown from the first display, so each section title appears above its rows
        // at once.
        this.adapter.setDisplayHeadersAtStartUp(true);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.recyclerView.setAdapter(this.adapter);
        // FragmentClickListener kind 0 handles taps on the empty text; kinds 1 and 2 serve the add
        // button and the permission card.
        this.binding.emptyView.setOnClickListener(new FragmentClickListener(this, 0));
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        viewModel().items.observe(getViewLifecycleOwner(), rows -> {
            if (this.adapter != null) {
                this.adapter.updateDataSet(rows);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity's add button starts a new affirmation reminder while this list is shown.
        View addFab = requireActivity().findViewById(ResourceIds.addFab);
        if (addFab != null) {
            addFab.setOnClickListener(new FragmentClickListener(this, 1));
        }
        // Reminders saved or removed on other screens show up when the list comes back.
        viewModel().update(currentState());
        // Rows from buildItems are always at least four, so the empty text shows only if a later
        // data set from the view model is empty.
        this.binding.emptyView.setVisibility(this.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // From API 33 notifications need the runtime permission; the card asks for it while
        // reminders are on and alarms are waiting to be delivered.
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0
                && AppUtils.isRemindersEnabled(requireContext())
                && !e_2.m().getActiveAlarms().isEmpty()) {
            // Visible only when all four hold: API 33 or later, permission not granted (0 means
            // granted), reminders on, and at least one active alarm; otherwise every resume hides
            // it.
            this.binding.notificationPermissionView.setVisibility(View.VISIBLE);
            this.binding.notificationPermissionView.setOnClickListener(new FragmentClickListener(this, 2));
        } else {
            this.binding.notificationPermissionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (this.adapter != null) {
            // The adapter outlives the view, so the fragment's listener is removed to stop clicks
            // reaching it.
            this.adapter.removeListener(this);
        }
        // Detaching layout manager and adapter releases the RecyclerView's hold on them before
        // binding is dropped.
        this.binding.recyclerView.setLayoutManager(null);
        this.binding.recyclerView.setAdapter(null);
        this.binding.emptyView.setOnClickListener(null);
        View addFab = requireActivity().findViewById(ResourceIds.addFab);
        if (addFab != null) {
            // The add button was given this fragment's listener in onResume, so it is cleared here
            // too.
            addFab.setOnClickListener(null);
        }
        // Cleared before super, so nothing later in teardown may use binding.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem info = menu.findItem(ResourceIds.action_info);
        if (info != null) {
            // Only makes the info item visible; other items keep their state.
            info.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.action_add) {
            onButtonClicked();
            return true;
        }
        if (item.getItemId() == ResourceIds.action_info) {
            // The info page gets 10001, the same value the wizard is given as its mode for
            // affirmation reminders.
            ReminderScheduler.showInfo(requireActivity(), 10001);
            return true;
        }
        // Returning false lets the activity or other fragments handle the item.
        return false;
    }

    /**
     * Context menu of a reminder row; its group id is the row's adapter position.
     */
    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        int position = menuItem.getGroupId();
        // An out-of-range position, such as a stale group id after the list changed, goes to the
        // default handling.
        if (this.adapter == null || position < 0 || position >= this.adapter.getItemCount()) {
            return super.onContextItemSelected(menuItem);
        }
        IFlexible<?> selected = this.adapter.getItem(position);
        // Only reminder rows carry a context menu; reading rows and other item types fall through.
        if (!(selected instanceof AffirmationItem) || !((AffirmationItem) selected).isContextMenuEnabled) {
            return super.onContextItemSelected(menuItem);
        }
        AffirmationItem row = (AffirmationItem) selected;
        int itemId = menuItem.getItemId();
        if (itemId == ResourceIds.action_read_more) {
            ReminderScheduler.showInfo(requireActivity(), row.id);
        } else if (itemId == ResourceIds.action_edit) {
            // The wizard's time step edits the stored reminder of this category.
            QuestionSelectionViewModel wizard = questionViewModel();
            wizard.selectedTypeId = row.id;
            // Category and type are set to the row's id before its questions are loaded, so the
            // wizard opens on that reminder's data.
            wizard.selectCategory(row.id);
            wizard.mode = 10001;
            wizard.loadQuestionsFromDatabase(requireContext(), row.id);
            navigate(ResourceIds.actionAffirmationsToEditItem);
        } else if (itemId == ResourceIds.action_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert);
            builder.setMessage(getResources().getString(AppUtils.getDeleteInfoRes(row.id)));
            builder.setNegativeButton(getResources().getString(StringResources.label_cancel), new ConfirmDialogListener(0));
            // RemoveItemListener gets the row and its position, so the removal acts on the row the
            // menu was opened for.
            builder.setPositiveButton(getResources().getString(StringResources.label_remove), new RemoveItemListener(row, this, position, 0));
            builder.show();
        }
        // Any other item id from a reminder row is still reported as handled.
        return true;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // A missing adapter gives null, which fails both instanceof checks and returns false.
        IFlexible<?> selected = this.adapter == null ? null : this.adapter.getItem(position);
        if (selected instanceof EmptyStateItem) {
            onButtonClicked();
            return true;
        }
        if (!(selected instanceof AffirmationItem)) {
            return false;
        }
        AffirmationItem row = (AffirmationItem) selected;
        if (row.isContextMenuEnabled) {
            // A reminder row shows the affirmations of its stored reminder.
            int alarmId = e_2.m().getItemIdByType(row.id);
            // An id of 0 is treated as no stored alarm; the tap then opens nothing but is still
            // reported handled.
            if (alarmId != 0) {
                Intent intent = new Intent(getContext(), NotificationActivity.class);
                intent.putExtra("INTENT_EXTRA_ALARM_ID", alarmId);
                intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true);
                startActivity(intent);
            }
        } else if (row.id == SEE_BY_CATEGORY) {
            // The category list opens in its "read now" mode.
            questionViewModel().showingAlertNotification = true;
            navigate(ResourceIds.actionAffirmationsToSeeCategories);
        } else if (row.id == READ_MORE) {
            ReminderScheduler.showInfo(requireActivity(), 10001);
        } else {
            // The other reading rows from buildItems, 105 (random) and 106 (liked), pass their id
            // as the type to read.
            Intent intent = new Intent(getContext(), NotificationActivity.class);
            intent.putExtra("INTENT_EXTRA_TYPE", row.id);
            intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true);
            startActivity(intent);
        }
        return true;
    }

    /** Starts a new affirmation reminder: category, then random or picked affirmations, then time. */
    public final void onButtonClicked() {
        QuestionSelectionViewModel wizard = questionViewModel();
        // Setting the mode after resetState keeps the reset from overriding it.
        wizard.resetState();
        wizard.mode = 10001;
        navigate(ResourceIds.actionAffirmationsToSelectType);
    }

    public final FlexibleAdapter<IFlexible<?>> getAdapter() {
        return this.adapter;
    }

    public final AffirmationsViewModel viewModel() {
        // ViewModelProvider gives the same instance for this fragment on every call, so repeated
        // calls share state.
        return new ViewModelProvider(this).get(AffirmationsViewModel.class);
    }

    /** The rows as they are now; the list shows them after viewModel().update. */
    public final List<IFlexible<?>> currentState() {
        return buildItems();
    }

    public final ArrayList<IFlexible<?>> buildItems() {
        Context context = requireContext();
        OfflineUploadHelper database = e_2.m();
        ArrayList<IFlexible<?>> list = new ArrayList<>();
        AffirmationHeaderItem remindersHeader = new AffirmationHeaderItem(getString(StringResources.affirmations_header_reminders));
        // Only categories with a stored reminder get a row, in the order getCategoryIds returns
        // them; the ids arrive as Objects and are read as Numbers.
        for (Object number : AppUtils.getCategoryIds(10001)) {
            int type = ((Number) number).intValue();
            ReminderData reminder = database.getItemByType(type);
            if (reminder != null) {
                list.add(new AffirmationItem(remindersHeader, type, AppUtils.getTypeLabel(context, type),
                        ViewFinder.getReminderSummary(context, reminder), true));
            }
        }
        // The list is still empty only when no category had a reminder, so one empty-state row
        // stands in the reminders section.
        if (list.isEmpty()) {
            list.add(new EmptyStateItem(remindersHeader, true, false));
        }
        AffirmationHeaderItem seeHeader = new AffirmationHeaderItem(getString(StringResources.affirmations_header_affirmations));
        // Reading rows are built with the context menu flag false, which is how the click handlers
        // tell them from reminder rows.
        list.add(new AffirmationItem(seeHeader, SEE_BY_CATEGORY, AppUtils.getTypeLabel(context, SEE_BY_CATEGORY), "", false));
        list.add(new AffirmationItem(seeHeader, 105, AppUtils.getTypeLabel(context, 105),
                getString(StringResources.affirmations_see_random_info), false));
        // The liked ones (category 106) are offered once there are any.
        int liked = database.getAffirmationCount();
        if (liked > 0) {
            list.add(new AffirmationItem(seeHeader, 106, AppUtils.getTypeLabel(context, 106),
                    ViewFinder.getLikedAffirmationsText(context, liked), false));
        }
        // With no reminders and no liked affirmations the list has 4 rows: the empty item,
        // by-category, random (105) and read more.
        list.add(new AffirmationItem(seeHeader, READ_MORE, AppUtils.getTypeLabel(context, READ_MORE), "", false));
        return list;
    }

    private QuestionSelectionViewModel questionViewModel() {
        // Scoped to the activity, not the fragment, so the wizard fragments reached by navigate
        // see the state set here.
        return new ViewModelProvider(requireActivity()).get(QuestionSelectionViewModel.class);
    }

    // A failed navigation, for example while the fragment is leaving its host, is ignored.
    private void navigate(int action) {
        try {
            NavHostFragment.findNavController(this).navigate(action, null);
        } catch (Exception e) {
        }
    }
}
