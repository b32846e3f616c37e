/*
 * Shows the questions screen as a FlexibleAdapter list in two headed sections: one row per
 * category that has a stored reminder, then one row per category for viewing its questions, with
 * empty-state and permission rows added as needed. Taps and context-menu actions lead to other
 * activities, navigation actions, info sheets or delete dialogs, and the activity-scoped
 * QuestionSelectionViewModel is prepared before the edit and select screens are opened. Two flags
 * set when the user leaves for another screen are read in onResume, which rebuilds the list or
 * redraws one row and then clears them. onResume also wires the host activity's add button,
 * toggles the empty view, may show a push-info dialog and the notification-permission card, and
 * triggers a one-time reminder restart. The binding and adapter exist only between onCreateView
 * and onDestroyView.
 */
package com.syvonix.dailypositivefocus.ui.questions

import app.resources.ResourceIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.StyleIds

import databinding.DailyPositiveQuestionsFragmentBinding

import androidx.core.content.PermissionChecker

import app.affirmations.ConfirmDialogListener
import app.affirmations.RemoveItemListener
import app.affirmations.EmptyStateItem
import app.affirmations.AffirmationHeaderItem

import app.challenges.SelectionItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import pushdialog.PushInfoDialogFragment

import app.questions.results.QuestionItem
import app.questions.results.QuestionsResultCallback
import app.questions.results.QuestionsClickListener
import app.questions.results.QuestionsIntCallback
import app.questions.results.HiltInjectableFragment
import app.questions.results.PermissionItem

import android.app.AlarmManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.syvonix.dailypositivefocus.MainActivity
import com.syvonix.dailypositivefocus.notifications.NotificationActivity

import app.logging.ErrorLogger

import reminders.ReminderScheduler

import app.ui.base.ViewFinder

import app.util.AppUtils

import app.data.OfflineUploadHelper

import app.fenmetor.prompt.QuestionSelectionViewModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Passing this to the FlexibleAdapter constructor in onCreateView is what routes row taps to
 * onItemClick.
 */
class DailyPositiveQuestionsFragment : HiltInjectableFragment(), FlexibleAdapter.OnItemClickListener {

    /**
     * Set when a SelectionItem opens another activity; the next onResume then rebuilds the whole
     * list with buildItems, which takes priority over refreshItemOnResume.
     */
    var reloadListOnResume = false
    /**
     * Registered in onCreate, while registration is still allowed, and launched with the
     * notification permission when a PermissionItem is tapped.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Non-null only from onCreateView until onDestroyView, so the binding!! uses in onResume and
     * onDestroyView depend on that window.
     */
    @JvmField var binding: DailyPositiveQuestionsFragmentBinding? = null
    @JvmField var adapter: FlexibleAdapter<IFlexible<*>>? = null
    /**
     * Set when a reminder row opens an activity, so the next onResume redraws a single row instead
     * of rebuilding the list.
     */
    var refreshItemOnResume = false
    /**
     * Scoped to the activity, so the edit and select-type screens reached through navigation read
     * the same state this fragment writes.
     */
    val viewModel: QuestionSelectionViewModel by activityViewModels()
    /**
     * Registered at construction, which AndroidX requires to happen before the fragment reaches
     * the created state.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QuestionsResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * The menu item's groupId carries the adapter position of the row the context menu was opened
     * for; the action is chosen by the row's item type and the menu item id.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val groupId = item.groupId
        if (groupId >= 0) {
            // Rejects a stale or negative position, for example groupId 5 when the list now has 5
            // items, instead of reading past the end of the adapter.
            if (groupId < (adapter?.let { it.itemCount } ?: 0)) {
                val selected: IFlexible<*>? = adapter?.getItem(groupId)
                if (selected is QuestionItem) {
                    val itemId = item.itemId
                    if (itemId == ResourceIds.action_read_more) {
                        ReminderScheduler.showInfo(requireActivity(), selected.type)
                    } else if (itemId == ResourceIds.action_edit) {
                        // The view model is given the selected type, the mode value 10000 and the
                        // loaded questions before navigation, because the edit screen reads them
                        // from this shared state.
                        viewModel.selectedTypeId = selected.type
                        val model = viewModel
                        val type = selected.type
                        model.selectCategory(type)
                        viewModel.mode = 10000
                        viewModel.loadQuestionsFromDatabase(requireContext(), type)
                        (requireActivity().supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_main) as NavHostFragment)
                            .navController.navigate(ResourceIds.actionQuestionsToEditItem, null)
                    } else if (itemId == ResourceIds.action_delete) {
                        // Deletion happens only through the positive button; the
                        // RemoveItemListener gets the item, this fragment and the position so it
                        // can act on the list after confirmation.
                        val builder = AlertDialog.Builder(requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
                        val message = resources.getString(AppUtils.getDeleteInfoRes(selected.type))
                        builder.setMessage(message)
                        builder.setNegativeButton(resources.getString(StringResources.label_cancel), ConfirmDialogListener(0))
                        builder.setPositiveButton(resources.getString(StringResources.label_remove), RemoveItemListener(selected, this, groupId, 4))
                        builder.show()
                    }
                } else if (selected is SelectionItem) {
                    // For a SelectionItem only read-more and delete are handled, both keyed by its
                    // iconRes, and an edit action is ignored.
                    val itemId = item.itemId
                    if (itemId == ResourceIds.action_read_more) {
                        MiscUtils.showBottomSheet(requireActivity(), selected.iconRes)
                    } else if (itemId == ResourceIds.action_delete) {
                        val builder = AlertDialog.Builder(requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
                        val message = resources.getString(AppUtils.getDeleteInfoRes(selected.iconRes))
                        builder.setMessage(message)
                        builder.setNegativeButton(resources.getString(StringResources.label_cancel), ConfirmDialogListener(0))
                        builder.setPositiveButton(resources.getString(StringResources.label_remove), RemoveItemListener(selected, this, groupId, 5))
                        builder.show()
                    }
                }
            }
        }
        // Returns true in every case, including an out-of-range position or an unhandled action,
        // so the event is always reported as consumed.
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
        // The callback object tags this registration with 1, and the activity-result registration
        // tags its callback with 0.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), QuestionsResultCallback(this, 1) as ActivityResultCallback<Boolean>)
    }

    /**
     * Each required child is looked up in turn, and id always holds the last id tried, so the
     * exception at the end names the first view missing from the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated without a parent, so the layout's root is used directly as the binding root.
        val view = layoutInflater.inflate(LayoutIds.daily_positive_questions_fragment, null, false)
        var id = ResourceIds.addQuestionFab
        val addQuestionFab = ViewFinder.findChildViewById(view, id) as FloatingActionButton?
        if (addQuestionFab != null) {
            id = ResourceIds.empty_view
            val emptyView = ViewFinder.findChildViewById(view, id) as MaterialTextView?
            if (emptyView != null) {
                id = ResourceIds.imageView
                if ((ViewFinder.findChildViewById(view, id) as ShapeableImageView?) != null) {
                    id = ResourceIds.permissionLayout
                    val permissionLayout = ViewFinder.findChildViewById(view, id) as MaterialCardView?
                    if (permissionLayout != null) {
                        id = ResourceIds.questionList
                        val questionList = ViewFinder.findChildViewById(view, id) as RecyclerView?
                        if (questionList != null) {
                            id = ResourceIds.titleInfoSecond
                            if ((ViewFinder.findChildViewById(view, id) as MaterialTextView?) != null) {
                                val layout = view as ConstraintLayout
                                // imageView and titleInfoSecond must exist but are not stored;
                                // only the root, add button, empty view, permission card and list
                                // go into the binding.
                                binding = DailyPositiveQuestionsFragmentBinding(layout, addQuestionFab, emptyView, permissionLayout, questionList)
                                MiscUtils.tag = "questionsAdapter"
                                val list = buildItems()
                                // The list from buildItems becomes the initial data; later changes
                                // go through updateDataSet or notify calls in onResume.
                                val itemAdapter = FlexibleAdapter<IFlexible<*>>(list, this, true)
                                itemAdapter.setDisplayHeadersAtStartUp(true)
                                itemAdapter.setAnimationOnForwardScrolling(true)
                                adapter = itemAdapter
                                requireContext()
                                val manager = LinearLayoutManager(requireContext())
                                // 1 is the vertical orientation constant of LinearLayoutManager.
                                manager.setOrientation(1)
                                binding!!.questionList.setLayoutManager(manager)
                                binding!!.questionList.setAdapter(adapter)
                                binding!!.emptyView.setOnClickListener(QuestionsClickListener(this, 0))
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Listeners and the adapter are detached while binding is still set, and the host activity's
     * add button loses its listener, so nothing keeps this fragment after its view is gone.
     */
    override fun onDestroyView() {
        adapter?.removeListener(this)
        adapter = null
        binding!!.questionList.setLayoutManager(null)
        binding!!.questionList.setAdapter(null)
        binding!!.emptyView.setOnClickListener(null)
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.addFab.setOnClickListener(null)
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * action_add opens type selection, action_info shows the info sheet for type 10000, and any
     * other id returns false so other handlers may take the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == ResourceIds.action_add) {
            requireActivity()
            ErrorLogger.log()
            openSelectType()
        } else {
            if (itemId != ResourceIds.action_info) {
                return false
            }
            ReminderScheduler.showInfo(requireActivity(), 10000)
        }
        return true
    }

    /**
     * Forces the info action to be visible whenever the menu is prepared for this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(ResourceIds.action_info).isVisible = true
    }

    /**
     * The host activity's add button is wired here and cleared in onDestroyView, so it only acts
     * while this screen is showing.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.addFab.setOnClickListener(QuestionsClickListener(this, 1))
        }
        binding!!.addQuestionFab.visibility = View.GONE
        // With 0 adapter items, or no adapter, the empty view becomes visible; with 1 or more it
        // is hidden.
        binding!!.emptyView.visibility = if ((adapter?.let { it.itemCount } ?: 0) > 0) View.GONE else View.VISIBLE
        // A full rebuild takes priority over the single-row refresh; any exception from either
        // update is dropped and the list keeps its current data.
        if (reloadListOnResume) {
            try {
                adapter?.updateDataSet(buildItems())
            } catch (e: Exception) {
            }
        } else if (refreshItemOnResume) {
            try {
                // Notifies a change of the item at position 1
                adapter?.notifyItemRangeChanged(1, 1, null)
            } catch (e: Exception) {
            }
        }
        // Both flags are cleared on every resume, so a change is applied at most once per return
        // to this screen.
        refreshItemOnResume = false
        reloadListOnResume = false
        // The dialog is shown on every resume for as long as the stored preference stays true.
        if (AppUtils.getPreferences(requireContext()).getBoolean("SHOW_PUSH_INFO_DIALOG", false)) {
            ErrorLogger.log()
            val hostActivity = requireActivity()
            val dialog = PushInfoDialogFragment()
            dialog.arguments = Bundle()
            if (hostActivity is AppCompatActivity) {
                dialog.show(hostActivity.supportFragmentManager, "pushDialog")
            } else {
                dialog.show(hostActivity.supportFragmentManager, "pushDialog")
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // PermissionChecker reports a granted permission as 0, so this branch runs on API 33
            // and up when notifications are denied while reminders are enabled.
            if (PermissionChecker.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0 && AppUtils.isRemindersEnabled(requireContext())) {
                // Creates the shared database helper on first use
                if (e_2.a == null) {
                    e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                // With active alarms the card is shown and tapping it is handled by the listener,
                // and the early return skips hiding the card and the one-time restart.
                if (!database.getActiveAlarms().isEmpty()) {
                    binding!!.permissionLayout.visibility = View.VISIBLE
                    binding!!.permissionLayout.setOnClickListener(QuestionsClickListener(this, 2))
                    return
                }
            }
            // Every other path hides the card and runs the one-time reminder restart, in a
            // different order below API 33.
            binding!!.permissionLayout.visibility = View.GONE
            restartPushMessagesOnce()
        } else {
            restartPushMessagesOnce()
            binding!!.permissionLayout.visibility = View.GONE
        }
    }

    /**
     * Returns true when the tap was handled. An EmptyStateItem still opens type selection but
     * returns false, and headers and unknown rows also return false.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val selected: IFlexible<*>? = adapter?.getItem(position)
        if (selected is SelectionItem) {
            // Sets reloadListOnResume because the opened activity may change the data buildItems
            // reads.
            startActivity(e_2.p(requireContext(), selected.itemId))
            reloadListOnResume = true
            return true
        }
        if (selected is PermissionItem) {
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            return true
        }
        if (selected is QuestionItem) {
            val type = selected.type
            // Types 11 and 10 only navigate or show info and leave refreshItemOnResume unset.
            if (type == 11) {
                (requireActivity().supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_main) as NavHostFragment)
                    .navController.navigate(ResourceIds.actionQuestionsToJourneyItems, null)
                return true
            }
            if (type == 10) {
                ReminderScheduler.showInfo(requireActivity(), 10000)
                return true
            }
            refreshItemOnResume = true
            val selectedType = selected.type
            // A checked row opens NotificationActivity by its type; an unchecked row opens it by
            // the stored alarm id for that type.
            if (selected.checked) {
                val intent = Intent(context, NotificationActivity::class.java)
                intent.putExtra("INTENT_EXTRA_TYPE", selectedType)
                intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true)
                startActivity(intent)
            } else {
                if (e_2.a == null) {
                    e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                val alarmId = database.getItemIdByType(selectedType)
                // An alarm id of 0 means no matching item, so nothing is opened, though the tap
                // still counts as handled and the row is refreshed on resume.
                if (alarmId != 0) {
                    val intent = Intent(context, NotificationActivity::class.java)
                    intent.putExtra("INTENT_EXTRA_ALARM_ID", alarmId)
                    intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true)
                    startActivity(intent)
                }
            }
            return true
        }
        if (selected is EmptyStateItem) {
            openSelectType()
        }
        return false
    }

    /**
     * The view model state is reset before navigating to type selection; any exception, for
     * example from navigating when the current destination lacks the action, is dropped.
     */
    fun openSelectType() {
        try {
            viewModel.resetState()
            (requireActivity().supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_main) as NavHostFragment)
                .navController.navigate(ResourceIds.actionQuestionsToSelectType, null)
        } catch (e: Exception) {
        }
    }

    /**
     * The flag is written before the restart, so the restart runs at most once per stored
     * preferences, even if it throws.
     */
    fun restartPushMessagesOnce() {
        if (!AppUtils.getPreferences(requireContext()).getBoolean("PREFERENCES_PUSH_MESSAGES_RESTARTED", false)) {
            AppUtils.setBooleanPref(requireContext(), "PREFERENCES_PUSH_MESSAGES_RESTARTED", true)
            ReminderScheduler.restartReminders(requireContext(), false, false)
        }
    }

    /**
     * Builds every row in one pass: stored reminders under the reminders header, an empty-state
     * row if none exist, an optional permission row, then one view row per category under the see
     * header, ending with the type-10 row.
     */
    fun buildItems(): ArrayList<IFlexible<*>> {
        val context = requireContext()
        val list = ArrayList<IFlexible<*>>()
        val remindersHeader = AffirmationHeaderItem(getString(StringResources.questions_header_reminders))
        // Only category types with a stored reminder get a reminders row; type 12 uses its own
        // short title and callback 0, and all others use the type label and callback 1.
        for (number in AppUtils.getCategoryIds(10000)) {
            val type = (number as Number).toInt()
            if (e_2.a == null) {
                e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
            }
            val database = e_2.a!!
            val reminder = database.getItemByType(type)
            if (reminder != null) {
                if (type == 12) {
                    val callback = QuestionsIntCallback(this, 0)
                    val title = context.getString(StringResources.know_me_more_questions_short)
                    val summary = ViewFinder.getReminderSummary(context, reminder)
                    list.add(QuestionItem(remindersHeader, context, callback, type, false, title, summary, true))
                    continue
                }
                val callback = QuestionsIntCallback(this, 1)
                val title = if (!(reminder.ids as Collection<*>).isEmpty()) AppUtils.getTypeLabel(context, type) else AppUtils.getTypeLabel(context, type)
                val summary = ViewFinder.getReminderSummary(context, reminder)
                list.add(QuestionItem(remindersHeader, context, callback, type, false, title, summary, true))
            }
        }
        // For example, if no category type has a stored reminder, the section gets a single
        // EmptyStateItem under the reminders header.
        if (list.size <= 0) {
            list.add(EmptyStateItem(remindersHeader, false, false))
        }
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33 && AppUtils.isRemindersEnabled(context)) {
            // On API 33 and up with notifications denied, the permission row is added only when no
            // alarms are active, since onResume shows the permission card when alarms are active.
            if (PermissionChecker.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0 && AppUtils.isRemindersEnabled(requireContext())) {
                if (e_2.a == null) {
                    e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                if (database.getActiveAlarms().isEmpty()) {
                    list.add(PermissionItem(remindersHeader, false))
                }
            } else {
                // With notifications allowed and alarms active, the row is added with true when
                // exact alarms cannot be scheduled; canScheduleExactAlarms exists from API 31.
                if (e_2.a == null) {
                    e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                if (!database.getActiveAlarms().isEmpty()) {
                    val alarmManager = context.getSystemService("alarm") as AlarmManager
                    if (!alarmManager.canScheduleExactAlarms()) {
                        list.add(PermissionItem(remindersHeader, true))
                    }
                }
            }
        } else if (sdk >= 31 && AppUtils.isRemindersEnabled(context)) {
            // API 31 and 32 have no notification permission to request, so only the exact-alarm
            // check applies.
            if (e_2.a == null) {
                e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
            }
            val database = e_2.a!!
            if (!database.getActiveAlarms().isEmpty()) {
                val alarmManager = context.getSystemService("alarm") as AlarmManager
                if (!alarmManager.canScheduleExactAlarms()) {
                    list.add(PermissionItem(remindersHeader, true))
                }
            }
        }
        // Every category type gets a see row whether or not it has a reminder; types 12, 14 and 15
        // get fixed titles and a random-count summary of 3.
        val seeHeader = AffirmationHeaderItem(getString(StringResources.questions_header_see))
        for (number in AppUtils.getCategoryIds(10000)) {
            val type = (number as Number).toInt()
            // For example, category types 12, 14 and 20 give rows with callbacks 2, 3 and 5, the
            // last titled by its type label with an empty summary.
            when (type) {
                12 -> {
                    val callback = QuestionsIntCallback(this, 2)
                    val title = context.getString(StringResources.know_me_more_questions)
                    val summary = context.getString(StringResources.label_n_random, 3)
                    list.add(QuestionItem(seeHeader, context, callback, type, true, title, summary, false))
                }
                14 -> {
                    val callback = QuestionsIntCallback(this, 3)
                    val title = context.getString(StringResources.self_love_title)
                    val summary = context.getString(StringResources.label_n_random, 3)
                    list.add(QuestionItem(seeHeader, context, callback, type, true, title, summary, false))
                }
                15 -> {
                    val callback = QuestionsIntCallback(this, 4)
                    val title = context.getString(StringResources.positivity_and_gratitude_title)
                    val summary = context.getString(StringResources.label_n_random, 3)
                    list.add(QuestionItem(seeHeader, context, callback, type, true, title, summary, false))
                }
                else -> {
                    val callback = QuestionsIntCallback(this, 5)
                    val title = AppUtils.getTypeLabel(context, type)
                    list.add(QuestionItem(seeHeader, context, callback, type, true, title, "", false))
                }
            }
        }
        // The final type-10 row is added unchecked with callback 6; onItemClick answers type 10 by
        // showing the info sheet.
        val callback = QuestionsIntCallback(this, 6)
        val title = AppUtils.getTypeLabel(context, 10)
        list.add(QuestionItem(seeHeader, context, callback, 10, false, title, "", false))
        return list
    }

    /**
     * Shows the info sheet for the given type, the same call the read-more action uses for
     * question rows.
     */
    fun openInfo(type: Int) {
        ReminderScheduler.showInfo(requireActivity(), type)
    }

    /** requireActivity() under the name RemoveItemListener calls it by. */
    fun b0(): androidx.fragment.app.FragmentActivity = requireActivity()
}
