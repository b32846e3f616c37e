/*
 * Shows the challenges the user has started as a list in a FlexibleAdapter. loadChallengeItems
 * builds the list from per-type records in an OfflineUploadHelper database, splitting them into an
 * active and a completed section under headers, or showing a single empty-state row when there are
 * none. Clicks and context-menu choices open detail, notification or edit screens, or a delete
 * confirmation. Actions that leave for another screen set needsFullReload or needsItemRefresh;
 * onResume reads these flags to rebuild the list or refresh one row, then clears them.
 * onCreateView must run before onResume and the click handlers, since they read adapter and
 * binding, and onDestroyView ends that window by setting binding to null.
 */
package com.syvonix.dailypositivefocus.ui.challenges

import app.affirmations.AffirmationHeaderItem
import app.affirmations.ConfirmDialogListener
import app.affirmations.EmptyStateItem
import app.affirmations.RemoveItemListener
import app.challenges.HiltChallengesBase
import app.challenges.SelectionItem
import app.fenmetor.prompt.QuestionSelectionViewModel
import app.data.OfflineUploadHelper
import app.data.ReminderData
import app.questions.results.QuestionItem
import app.ui.base.ViewFinder
import app.util.AppUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication
import com.syvonix.dailypositivefocus.MainActivity
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.notifications.NotificationActivity
import databinding.FragmentChallengesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import reminders.ReminderScheduler
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Main Challenges fragment - Shows user's challenge story/progress.
 *
 * Displays only challenges the user has actually started (not all possible challenges).
 */
class ChallengesFragment : HiltChallengesBase(), FlexibleAdapter.OnItemClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on
     * running inside that window.
     */
    @JvmField var binding: FragmentChallengesBinding? = null
    private lateinit var model: QuestionSelectionViewModel
    /**
     * Created in onCreateView and kept across view recreation; onDestroyView only clears it, and
     * the next onCreateView replaces it.
     */
    lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    /**
     * Set before leaving for a screen that can add, change or finish challenges; onResume then
     * rebuilds the whole data set. It wins over needsItemRefresh when both are set.
     */
    private var needsFullReload = false
    /**
     * Set when a QuestionItem other than types 10 and 11 is clicked; onResume then only rebinds
     * adapter position 1.
     */
    private var needsItemRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChallengesBinding.inflate(layoutInflater, null, false)
        com.bumptech.glide.MiscUtils.tag = "challengesAdapter"

        // The items are loaded synchronously here, and passing this registers the fragment as the
        // item click listener.
        adapter = FlexibleAdapter(loadChallengeItems(), this, true)
        // Section headers are not list entries themselves; they come from each SelectionItem's
        // header reference, so they must be shown from the first layout.
        adapter.setDisplayHeadersAtStartUp(true)
        adapter.setAnimationOnForwardScrolling(true)

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.challengesList.layoutManager = layoutManager
        binding!!.challengesList.adapter = adapter
        binding!!.emptyView.setOnClickListener(View.OnClickListener { openChallengesMain() })

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cuts the links between the surviving adapter, this fragment and the view being
        // destroyed.
        adapter.removeListener(this)
        adapter.clear()
        binding!!.challengesList.layoutManager = null
        binding!!.challengesList.adapter = null
        binding!!.emptyView.setOnClickListener(null)

        // The activity's FAB listener set in onResume captures this fragment, so it is removed
        // when the view goes away.
        if (requireActivity() is MainActivity) {
            val fab = (requireActivity() as MainActivity).addFab
            fab.setOnClickListener(null)
        }

        binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_add) {
            openChallengesMain()
            true
        } else if (item.itemId == R.id.action_info) {
            // Uses the same fixed code, 10004, that loadChallengeItems passes to
            // AppUtils.getCategoryIds.
            ReminderScheduler.openScreen(
                requireActivity(),
                10004
            )
            true
        } else {
            false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Forced visible on every menu preparation, whatever its default state in the menu
        // resource.
        menu.findItem(R.id.action_info).isVisible = true
    }

    override fun onResume() {
        super.onResume()

        if (requireActivity() is MainActivity) {
            val fab = (requireActivity() as MainActivity).addFab
            // Rewired on every resume, so while this fragment is shown the activity-wide FAB opens
            // the challenges screen. The fragment's own FAB is hidden on the next line.
            fab.setOnClickListener(View.OnClickListener { openChallengesMain() })
        }
        binding!!.addChallengesFab.visibility = View.GONE
        // Computed before the reload below, so it reflects the list from before this resume.
        // loadChallengeItems always returns at least one item, so the count is 0 only if items
        // were removed from the adapter after loading.
        binding!!.emptyView.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE

        var e: Exception? = null
        // Exceptions from either refresh are caught, so a failed update leaves the old list on
        // screen instead of crashing the resume.
        if (needsFullReload) {
            try {
                adapter.updateDataSet(loadChallengeItems())
            } catch (e1: Exception) {
                e = e1
            }
        } else if (needsItemRefresh) {
            try {
                adapter.notifyItemChanged(1)
            } catch (e2: Exception) {
                e = e2
            }
        }
        // Both flags end up false, because the second assignment copies the value just cleared.
        // The next resume therefore does nothing unless a new action sets a flag again.
        needsItemRefresh = false
        needsFullReload = needsItemRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Activity-scoped, so the values set in onContextItemSelected stay with the activity after
        // navigating away. It is assigned here, which means context-menu actions must come after
        // view creation.
        model = ViewModelProvider(requireActivity()).get(
            QuestionSelectionViewModel::class.java
        )
    }

    override fun onItemClick(view: View?, pos: Int): Boolean {
        // getItem gives null for a position out of range; none of the checks below then match, and
        // false is returned.
        val bi: IFlexible<*>? = adapter.getItem(pos)

        if (bi is SelectionItem) {
            val challengeId = (bi as SelectionItem).itemId
            startActivity(
                com.bumptech.glide.e_2.p(requireContext(), challengeId)
            )
            // The opened challenge may change, so the whole list is rebuilt on return.
            needsFullReload = true
            return true
        }

        if (bi is QuestionItem) {
            val qi = bi as QuestionItem
            val itemType = qi.type

            // Types 11 and 10 only navigate and set no refresh flag.
            if (itemType == 11) {
                val navHostFragment =
                    requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
                navHostFragment.navController.navigate(R.id.actionQuestionsToJourneyItems)
                return true
            }

            if (itemType == 10) {
                ReminderScheduler.openScreen(
                    requireActivity(), 10000
                )
                return true
            }

            // Set before the checked test, so the row is refreshed on return even when no screen
            // is opened below.
            needsItemRefresh = true

            // Checked items open NotificationActivity by type. Unchecked ones need the stored
            // alarm id for their type, and a result of 0 opens nothing.
            if (qi.checked) {
                val intent = Intent(
                    context, NotificationActivity::class.java
                )
                intent.putExtra("INTENT_EXTRA_TYPE", itemType)
                intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true)
                startActivity(intent)
            } else {
                // Lazily create the shared database helper
                var db = com.bumptech.glide.e_2.a
                if (db == null) {
                    val application = DailyPositiveFocusApplication.instance
                    val context = com.bumptech.glide.MiscUtils.getAppContext()
                    // The file name and version must match the ones in loadChallengeItems,
                    // whichever path first creates the helper that both then reuse through the
                    // same field.
                    db = OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32)
                    com.bumptech.glide.e_2.a = db
                }
                val alarmId = db.getItemIdByType(itemType)
                if (alarmId != 0) {
                    val intent = Intent(
                        context, NotificationActivity::class.java
                    )
                    intent.putExtra("INTENT_EXTRA_ALARM_ID", alarmId)
                    intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true)
                    startActivity(intent)
                }
            }
            return true
        }

        // The empty-state row opens the challenges screen but still reports the click as
        // unhandled.
        if (bi is EmptyStateItem) {
            openChallengesMain()
        }
        return false
    }

    /**
     * Shared by the add menu item, both FABs, the empty view and the empty-state row; each of them
     * causes a full rebuild on return.
     */
    fun openChallengesMain() {
        startActivity(Intent(context, ChallengesMainActivity::class.java))
        needsFullReload = true
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The row position travels in the menu item's groupId. It is checked against the current
        // count because the list can change between opening the menu and choosing an item.
        val pos = item.groupId
        if (pos >= 0 && pos < adapter.itemCount) {
            val bi: IFlexible<*>? = adapter.getItem(pos)
            if (bi is QuestionItem) {
                val qi = bi as QuestionItem

                if (item.itemId == R.id.action_read_more) {
                    ReminderScheduler.openScreen(requireActivity(), qi.type)
                } else if (item.itemId == R.id.action_edit) {
                    val type = qi.type
                    // The model is filled with type, category, mode 10000 and the loaded questions
                    // before navigating, so it is populated by the time the edit destination
                    // opens.
                    model.selectedTypeId = type
                    model.selectCategory(type)
                    model.mode = 10000
                    model.loadQuestionsFromDatabase(requireContext(), type)
                    val navHostFragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
                    navHostFragment.navController.navigate(R.id.actionQuestionsToEditItem)
                } else if (item.itemId == R.id.action_delete) {
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(), R.style.Theme_DailyPositive_Dialog_Alert
                    )
                    val info = resources.getString(
                        AppUtils.getDeleteInfoRes(qi.type)
                    )
                    builder.setMessage(info)

                    // Cancel does nothing beyond dismissing. Removal happens only through
                    // RemoveItemListener on the positive button, which receives the item, this
                    // fragment and its row position.
                    builder.setNegativeButton(
                        resources.getString(R.string.label_cancel),
                        ConfirmDialogListener(0)
                    )
                    builder.setPositiveButton(
                        resources.getString(R.string.label_remove),
                        RemoveItemListener(qi, this, pos, 1)
                    )
                    builder.show()
                }
            } else if (bi is SelectionItem) {
                val si = bi as SelectionItem

                when (item.itemId) {
                    R.id.action_read_more -> {
                        // SelectionItem passes iconRes where QuestionItem passes type, both for
                        // the info screen and for the delete message.
                        ReminderScheduler.showInfo(requireActivity(), si.iconRes)
                    }
                    R.id.action_delete -> {
                        val builder = MaterialAlertDialogBuilder(
                            requireContext(), R.style.Theme_DailyPositive_Dialog_Alert
                        )
                        val info = resources.getString(
                            AppUtils.getDeleteInfoRes(si.iconRes)
                        )
                        builder.setMessage(info)

                        builder.setNegativeButton(
                            resources.getString(R.string.label_cancel),
                            ConfirmDialogListener(0)
                        )
                        builder.setPositiveButton(
                            resources.getString(R.string.label_remove),
                            RemoveItemListener(si, this, pos, 2)
                        )
                        builder.show()
                    }
                }
            }
        }
        // Returns true for every selection, including out-of-range positions and unmatched
        // actions, so the event is always consumed here.
        return true
    }

    /**
     * Loads challenge items for the challenges story view.
     * Only shows challenges the user has started, grouped by status.
     *
     * @return List of items with headers for Active and Completed sections.
     */
    fun loadChallengeItems(): ArrayList<IFlexible<*>> {
        val context = requireContext()
        val items = ArrayList<IFlexible<*>>()

        // Active and completed challenges are collected separately
        val activeChallenges = ArrayList<ReminderData>()
        val completedChallenges = ArrayList<ReminderData>()

        // Load only challenges that have stored data
        for (entry in AppUtils.getCategoryIds(
            10004
        )) {
            // The cast throws ClassCastException if getCategoryIds yields anything other than Int.
            val challengeType = entry as Int
            var db = com.bumptech.glide.e_2.a
            if (db == null) {
                val application = DailyPositiveFocusApplication.instance
                val context = com.bumptech.glide.MiscUtils.getAppContext()
                db = OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32)
                com.bumptech.glide.e_2.a = db
            }
            // Types with no stored record are skipped, which is what limits the list to started
            // challenges.
            val challengeData: ReminderData? = db.getItemByType(challengeType)
            if (challengeData != null) {
                // Each record goes into exactly one of the two lists, and order within each
                // follows the order of getCategoryIds.
                if (com.bumptech.glide.c_2.isChallengeFinished(challengeData)) {
                    completedChallenges.add(challengeData)
                } else {
                    activeChallenges.add(challengeData)
                }
            }
        }

        // Active Challenges section
        if (!activeChallenges.isEmpty()) {
            // One header object is shared by every item in the section, and FlexibleAdapter groups
            // rows under it by that reference.
            val activeHeader = AffirmationHeaderItem(
                getString(R.string.started_challenges)
            )
            for (challengeData in activeChallenges) {
                items.add(
                    SelectionItem(
                        activeHeader, context, challengeData.type,
                        challengeData.timeStamp,
                        getString(
                            AppUtils.getChallengeTitleRes(challengeData.type)
                        ),
                        getString(
                            AppUtils.getChallengeInfoRes(challengeData.type, false)
                        ),
                        ViewFinder.getChallengeReminderText(context, challengeData)
                    )
                )
            }
        }

        // Completed Challenges section
        if (!completedChallenges.isEmpty()) {
            val completedHeader = AffirmationHeaderItem(
                getString(R.string.completed_challenges)
            )
            // For example, 2 active and 1 completed record give 3 SelectionItems here; with
            // headers displayed, the adapter shows 5 rows: header, 2 items, header, 1 item.
            for (challengeData in completedChallenges) {
                items.add(
                    SelectionItem(
                        completedHeader, context, challengeData.type,
                        challengeData.timeStamp,
                        getString(
                            AppUtils.getChallengeTitleRes(challengeData.type)
                        ),
                        getString(
                            AppUtils.getChallengeInfoRes(challengeData.type, false)
                        ),
                        ViewFinder.getChallengeReminderText(context, challengeData)
                    )
                )
            }
        }

        // If no challenges started, show the empty state
        if (items.size <= 0) {
            // With both sections empty this single row is the whole list, so the adapter is never
            // built empty.
            items.add(EmptyStateItem(null, false, true))
        }
        return items
    }

    /** requireActivity() under the name RemoveItemListener calls it by. */
    fun b0(): androidx.fragment.app.FragmentActivity = requireActivity()
}
