package com.syvonix.dailypositivefocus.ui.questions

import app.resources.ResourceIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.StyleIds

import databinding.DailyPositiveQuestionsFragmentBinding

import permissions.PermissionChecker

import app.affirmations.ConfirmDialogListener
import app.affirmations.RemoveItemListener
import app.affirmations.EmptyStateItem
import app.affirmations.AffirmationHeaderItem

import challengeitems.ChallengeItem

import dialogs.DialogBuilder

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
import androidx.fragment.app.J_2
import androidx.fragment.app.o_2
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

import compat.AlertParams
import compat.CompatActivity

import logging.ErrorLogger

import reminders.ReminderScheduler

import app.ui.base.ViewFinder

import app.util.AppUtils

import database.DatabaseHelper

import viewmodels.QuestionsViewModel

import listadapter.ItemAdapter
import listadapter.ItemClickListener

import listitems.BaseItem

class DailyPositiveQuestionsFragment : HiltInjectableFragment(), ItemClickListener {

    var reloadListOnResume = false
    lateinit var requestPermissionLauncher: o_2
    var binding: DailyPositiveQuestionsFragmentBinding? = null
    var adapter: ItemAdapter? = null
    var refreshItemOnResume = false
    val viewModel: QuestionsViewModel by activityViewModels()
    /**
     * Registered at construction because result launchers must be registered before the fragment
     * is created; registering later in the lifecycle throws.
     */
    val resultLauncher: o_2 = Z(QuestionsResultCallback(this, 0), J_2(3)) as o_2

    /**
     * Context-menu handler; the menu item's groupId carries the adapter position of the
     * long-pressed row, so it is range-checked against the current item count before lookup.
     */
    override fun G(item: MenuItem): Boolean {
        val groupId = item.groupId
        if (groupId >= 0) {
            // A null adapter counts as zero items, so every position is rejected once the view is
            // destroyed.
            if (groupId < (adapter?.let { it.items.size } ?: 0)) {
                val selected: BaseItem? = adapter?.getItem(groupId)
                if (selected is QuestionItem) {
                    val itemId = item.itemId
                    if (itemId == ResourceIds.action_read_more) {
                        ReminderScheduler.showInfo(b0(), selected.type)
                    } else if (itemId == ResourceIds.action_edit) {
                        viewModel.selectedType = selected.type
                        val model = viewModel
                        val type = selected.type
                        model.loadType(type)
                        // Puts the shared view model into the question category before loading, so
                        // the edit screen opened next sees type and category together.
                        viewModel.category = 10000
                        viewModel.loadQuestions(c0(), type)
                        (b0().o().C(ResourceIds.nav_host_fragment_content_main) as NavHostFragment)
                            .m0().m(ResourceIds.actionQuestionsToEditItem, null)
                    } else if (itemId == ResourceIds.action_delete) {
                        val builder = DialogBuilder(c0(), StyleIds.Theme_DailyPositive_Dialog_Alert)
                        val message = t().getString(AppUtils.getDeleteMessageRes(selected.type))
                        (builder.params as AlertParams).message = message
                        builder.setNegativeButton(t().getString(StringResources.label_cancel), ConfirmDialogListener(0))
                        // The remove listener gets the position as well as the item so the row can
                        // be removed from the adapter after the user confirms.
                        builder.setPositiveButton(t().getString(StringResources.label_remove), RemoveItemListener(selected, this, groupId, 4))
                        builder.show()
                    }
                } else if (selected is ChallengeItem) {
                    val itemId = item.itemId
                    if (itemId == ResourceIds.action_read_more) {
                        MiscUtils.showBottomSheet(b0(), selected.type)
                    } else if (itemId == ResourceIds.action_delete) {
                        val builder = DialogBuilder(c0(), StyleIds.Theme_DailyPositive_Dialog_Alert)
                        val message = t().getString(AppUtils.getDeleteMessageRes(selected.type))
                        (builder.params as AlertParams).message = message
                        builder.setNegativeButton(t().getString(StringResources.label_cancel), ConfirmDialogListener(0))
                        builder.setPositiveButton(t().getString(StringResources.label_remove), RemoveItemListener(selected, this, groupId, 5))
                        builder.show()
                    }
                }
            }
        }
        // Always reports the menu event as consumed, even when the position or item type matched
        // nothing.
        return true
    }

    override fun H(bundle: Bundle?) {
        super.H(bundle)
        g0()
        // Registered in onCreate, before the fragment starts, as result launchers require.
        requestPermissionLauncher = Z(QuestionsResultCallback(this, 1), J_2(2)) as o_2
    }

    /**
     * Each required child view is looked up in turn; the last looked-up id is kept so the
     * exception below names the first one missing.
     */
    override fun I(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = q().inflate(LayoutIds.daily_positive_questions_fragment, null, false)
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
                                binding = DailyPositiveQuestionsFragmentBinding(layout, addQuestionFab, emptyView, permissionLayout, questionList)
                                MiscUtils.tag = "questionsAdapter"
                                // The list is built before the adapter exists, so buildItems must
                                // not read the adapter.
                                val list = buildItems()
                                val itemAdapter = ItemAdapter(list, this, true)
                                itemAdapter.setAnimateChanges(true)
                                itemAdapter.enableItemAnimations()
                                adapter = itemAdapter
                                c0()
                                val manager = LinearLayoutManager(1)
                                manager.d1(1)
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
        // Reached only when one of the required child views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Drops adapter, layout manager and click listeners before clearing the binding so the
     * recycler and activity header hold no reference to this destroyed view.
     */
    override fun K() {
        adapter?.detach()
        adapter?.removeListener(this)
        adapter = null
        binding!!.questionList.setLayoutManager(null)
        binding!!.questionList.setAdapter(null)
        binding!!.emptyView.setOnClickListener(null)
        val activity = b0()
        if (activity is MainActivity) {
            // The header listener set in onResume points at this fragment and would outlive the
            // view otherwise.
            activity.getHeaderView().setOnClickListener(null)
        }
        binding = null
        // Marks that the superclass lifecycle step ran.
        U = true
    }

    override fun O(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == ResourceIds.action_add) {
            b0()
            ErrorLogger.log()
            openSelectType()
        } else {
            if (itemId != ResourceIds.action_info) {
                return false
            }
            ReminderScheduler.showInfo(b0(), 10000)
        }
        return true
    }

    override fun Q(menu: Menu) {
        menu.findItem(ResourceIds.action_info).isVisible = true
    }

    override fun S() {
        // Marks that the superclass lifecycle step ran.
        U = true
        val activity = b0()
        if (activity is MainActivity) {
            activity.getHeaderView().setOnClickListener(QuestionsClickListener(this, 1))
        }
        binding!!.addQuestionFab.visibility = View.GONE
        // The empty view shows only when the adapter has no rows; a null adapter counts as empty.
        binding!!.emptyView.visibility = if ((adapter?.let { it.items.size } ?: 0) > 0) View.GONE else View.VISIBLE
        // A full rebuild takes precedence over the single-item refresh; both flags are cleared
        // below either way so neither carries over to the next resume.
        if (reloadListOnResume) {
            try {
                adapter?.updateItems(buildItems())
            } catch (e: Exception) {
            }
        } else if (refreshItemOnResume) {
            try {
                // Notifies a change of the item at position 1
                adapter?.a?.d(1, 1, null)
            } catch (e: Exception) {
            }
        }
        // Cleared even when the update above threw, so a failed refresh is not retried on the next
        // resume.
        refreshItemOnResume = false
        reloadListOnResume = false
        // The flag is read on every resume and not cleared here, so the dialog reopens each time
        // until something else resets the preference.
        if (AppUtils.getPreferences(c0()).getBoolean("SHOW_PUSH_INFO_DIALOG", false)) {
            ErrorLogger.log()
            val hostActivity = b0()
            val dialog = PushInfoDialogFragment()
            dialog.f0(Bundle())
            if (hostActivity is CompatActivity) {
                dialog.s0(hostActivity.o(), "pushDialog")
            } else {
                dialog.s0(hostActivity.o(), "pushDialog")
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // A permission result other than 0 means POST_NOTIFICATIONS is not granted; the card
            // is shown only if the app also expects notifications and has alarms to deliver.
            if (PermissionChecker.checkSelfPermission(c0(), "android.permission.POST_NOTIFICATIONS") != 0 && AppUtils.areNotificationsEnabled(c0())) {
                // Creates the shared database helper on first use
                if (e_2.a == null) {
                    e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                if (!database.getAllAlarms().isEmpty()) {
                    binding!!.permissionLayout.visibility = View.VISIBLE
                    binding!!.permissionLayout.setOnClickListener(QuestionsClickListener(this, 2))
                    // Returns early so the reminder restart below does not run while the
                    // notification permission is missing.
                    return
                }
            }
            binding!!.permissionLayout.visibility = View.GONE
            restartPushMessagesOnce()
        } else {
            // Below API 33 there is no runtime notification permission, so the one-time reminder
            // restart runs on every resume until its preference flag is set.
            restartPushMessagesOnce()
            binding!!.permissionLayout.visibility = View.GONE
        }
    }

    override fun onItemClick(position: Int): Boolean {
        val selected: BaseItem? = adapter?.getItem(position)
        if (selected is ChallengeItem) {
            k0(e_2.p(c0(), selected.challengeId))
            // The challenge screen may change state, so the whole list is rebuilt on return.
            reloadListOnResume = true
            return true
        }
        if (selected is PermissionItem) {
            requestPermissionLauncher.a("android.permission.POST_NOTIFICATIONS")
            return true
        }
        if (selected is QuestionItem) {
            val type = selected.type
            // Types 11 and 10 are navigation or info entries, not reminders, so they do not mark
            // the row for refresh.
            if (type == 11) {
                (b0().o().C(ResourceIds.nav_host_fragment_content_main) as NavHostFragment)
                    .m0().m(ResourceIds.actionQuestionsToJourneyItems, null)
                return true
            }
            if (type == 10) {
                ReminderScheduler.showInfo(b0(), 10000)
                return true
            }
            refreshItemOnResume = true
            val selectedType = selected.type
            if (selected.isBrowseItem) {
                val intent = Intent(p(), NotificationActivity::class.java)
                intent.putExtra("INTENT_EXTRA_TYPE", selectedType)
                intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true)
                k0(intent)
            } else {
                if (e_2.a == null) {
                    e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                val alarmId = database.getAlarmIdForType(selectedType)
                // An alarm id of 0 means no alarm exists for this type, so nothing is opened.
                if (alarmId != 0) {
                    val intent = Intent(p(), NotificationActivity::class.java)
                    intent.putExtra("INTENT_EXTRA_ALARM_ID", alarmId)
                    intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true)
                    k0(intent)
                }
            }
            return true
        }
        if (selected is EmptyStateItem) {
            openSelectType()
        }
        // Returns false for items that are not handled, including the empty-state item after
        // opening type selection.
        return false
    }

    /**
     * Navigation failures, such as the fragment no longer being attached to its host, are
     * swallowed so a tap never crashes the screen.
     */
    fun openSelectType() {
        try {
            viewModel.reset()
            (b0().o().C(ResourceIds.nav_host_fragment_content_main) as NavHostFragment)
                .m0().m(ResourceIds.actionQuestionsToSelectType, null)
        } catch (e: Exception) {
        }
    }

    fun restartPushMessagesOnce() {
        // The preference flag makes this run once per install; after it is stored, later resumes
        // skip the restart even if reminders change.
        if (!AppUtils.getPreferences(c0()).getBoolean("PREFERENCES_PUSH_MESSAGES_RESTARTED", false)) {
            AppUtils.putBoolean(c0(), "PREFERENCES_PUSH_MESSAGES_RESTARTED", true)
            ReminderScheduler.restartReminders(c0(), false, false)
        }
    }

    /**
     * Builds reminder rows first, then at most one permission row, then the browse rows, and
     * finally the fixed type-10 entry.
     */
    fun buildItems(): ArrayList<BaseItem> {
        val context = c0()
        val list = ArrayList<BaseItem>()
        val remindersHeader = AffirmationHeaderItem(u(StringResources.questions_header_reminders))
        for (number in AppUtils.getTypes(10000)) {
            val type = number.toInt()
            if (e_2.a == null) {
                e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
            }
            val database = e_2.a!!
            val reminder = database.getReminderForType(type)
            if (reminder != null) {
                // Type 12 uses a short fixed title in place of the generic type title.
                if (type == 12) {
                    val callback = QuestionsIntCallback(this, 0)
                    val title = context.getString(StringResources.know_me_more_questions_short)
                    val summary = ViewFinder.getReminderSummary(context, reminder)
                    list.add(QuestionItem(remindersHeader, context, callback, type, false, title, summary, true))
                    continue
                }
                val callback = QuestionsIntCallback(this, 1)
                // Both branches give the same title, so the entry count does not change it.
                val title = if (!(reminder.entries as Collection<*>).isEmpty()) AppUtils.getTitle(context, type) else AppUtils.getTitle(context, type)
                val summary = ViewFinder.getReminderSummary(context, reminder)
                list.add(QuestionItem(remindersHeader, context, callback, type, false, title, summary, true))
            }
        }
        // Only reminder rows exist at this point, so the empty-state item appears exactly when no
        // type has a stored reminder.
        if (list.size <= 0) {
            list.add(EmptyStateItem(remindersHeader, false, false))
        }
        val sdk = Build.VERSION.SDK_INT
        // From API 33 the notification permission is checked first; only when it is granted are
        // exact-alarm rights checked, so at most one permission row is added.
        if (sdk >= 33 && AppUtils.areNotificationsEnabled(context)) {
            if (PermissionChecker.checkSelfPermission(c0(), "android.permission.POST_NOTIFICATIONS") != 0 && AppUtils.areNotificationsEnabled(c0())) {
                if (e_2.a == null) {
                    e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                // With the notification permission missing, the permission row is added only when
                // no alarms exist yet.
                if (database.getAllAlarms().isEmpty()) {
                    list.add(PermissionItem(remindersHeader, false))
                }
            } else {
                if (e_2.a == null) {
                    e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                if (!database.getAllAlarms().isEmpty()) {
                    val alarmManager = context.getSystemService("alarm") as AlarmManager
                    if (!alarmManager.canScheduleExactAlarms()) {
                        list.add(PermissionItem(remindersHeader, true))
                    }
                }
            }
        } else if (sdk >= 31 && AppUtils.areNotificationsEnabled(context)) {
            if (e_2.a == null) {
                e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
            }
            val database = e_2.a!!
            if (!database.getAllAlarms().isEmpty()) {
                val alarmManager = context.getSystemService("alarm") as AlarmManager
                if (!alarmManager.canScheduleExactAlarms()) {
                    list.add(PermissionItem(remindersHeader, true))
                }
            }
        }
        val seeHeader = AffirmationHeaderItem(u(StringResources.questions_header_see))
        for (number in AppUtils.getTypes(10000)) {
            val type = number.toInt()
            when (type) {
                12 -> {
                    val callback = QuestionsIntCallback(this, 2)
                    val title = context.getString(StringResources.know_me_more_questions)
                    // Summary text with the count 3 filled in.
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
                    val title = AppUtils.getTitle(context, type)
                    list.add(QuestionItem(seeHeader, context, callback, type, true, title, "", false))
                }
            }
        }
        // The type-10 row is always appended, so the list is never empty.
        val callback = QuestionsIntCallback(this, 6)
        val title = AppUtils.getTitle(context, 10)
        list.add(QuestionItem(seeHeader, context, callback, 10, false, title, "", false))
        return list
    }

    fun openInfo(type: Int) {
        ReminderScheduler.showInfo(b0(), type)
    }
}
