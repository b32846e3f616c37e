/*
 * Shows one journey's entries as a vertical list grouped under date headers, and sends taps, menu
 * actions and search results on to the add, edit and open screens. In onCreateView, entries are
 * read from the shared OfflineUploadHelper and each is wrapped in a JourneyEntryItem. Entries with
 * the same formatted date share one header. Before any move to the open or edit screen, a
 * JourneyItem is loaded into the activity-scoped JournalViewModel and loading is set to false;
 * only then does the nav host navigate, so the destination finds the entry already staged. The
 * fragment also wraps its context and layout inflater through FragmentComponentManager, and builds
 * its component lazily under a lock.
 */
package com.syvonix.dailypositivefocus.ui.journey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.affirmations.ConfirmDialogListener
import app.affirmations.RemoveItemListener
import dagger.hilt.internal.GeneratedComponentManager
import app.fenmetor.prompt.ChallengeViewModel
import app.fenmetor.prompt.JournalViewModel
import app.data.OfflineUploadHelper
import app.databinding.JourneyListFragmentBinding
import app.journal.JourneyEntryItem
import app.journal.JourneyItem
import app.journal.JourneyListClickListener
import app.journal.JourneyMarker
import eu.davidea.flexibleadapter.FlexibleAdapter as AdapterCallback
import app.listener.someday.SomedayTaskHeaderItem
import reminders.ReminderScheduler
import app.resources.ActivityComponent
import com.syvonix.dailypositivefocus.R
import dagger.hilt.android.flags.FragmentGetContextFix
import app.tasks.TaskRunnable
import androidx.lifecycle.ViewModelProvider
import app.ui.base.ViewFinder
import com.bumptech.glide.MiscUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvonix.dailypositivefocus.MainActivity
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity
import com.syvonix.dailypositivefocus.ui.search.SearchJourneyEntriesActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Registers itself as the adapter's long-click listener and hands out its component through
 * generatedComponent.
 */
class JourneyListFragment : Fragment(), AdapterCallback.OnItemLongClickListener, GeneratedComponentManager<Any?>
{
    /**
     * Built only while null by ensureInjected, then reused for the life of the fragment, so
     * getContext always returns the same wrapper.
     */
    private var fragmentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has gone
     * null.
     */
    private var contextAttached = false
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager stored by
     * another thread inside componentLock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use depends on being
     * called inside that window.
     */
    @JvmField var binding: JourneyListFragmentBinding? = null

    /**
     * Outlives view recreation: it is built on the first onCreateView and later only gets its
     * listener re-added and its data replaced.
     */
    lateinit var adapter: AdapterCallback<IFlexible<*>>
    /**
     * Taken from the activity scope in onCreate, so its challengeId is the one the activity holds;
     * onCreateView and the handlers below read it after that.
     */
    lateinit var viewModel: ChallengeViewModel
    private val componentLock = Any()
    private var injected = false

    /**
     * Returns null only when there is no host context and the fix flag is false; otherwise it
     * creates the wrapper on first call and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextAttached) {
            return null
        }
        ensureInjected()
        return fragmentContext
    }

    /**
     * Only a resultCode of 1204, the same value used as the request code when the search is
     * launched, with non-null data is acted on. A missing date or group becomes 0 and missing text
     * or category becomes empty. The chosen entry is then staged and the open-item screen is
     * shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (1204 == resultCode && data != null) {
            val journeyDate = data.getLongExtra("SEARCH_TASK_RESULT_EXTRA_DATE", 0)
            val group = data.getIntExtra("SEARCH_TASK_RESULT_EXTRA_GROUP", 0)
            var entryText = data.getStringExtra("SEARCH_ENTRY_RESULT_EXTRA_TEXT")
            entryText = entryText ?: ""

            var category = data.getStringExtra("SEARCH_ENTRY_RESULT_EXTRA_CATEGORY")
            category = category ?: ""

            // The argument order is group, date, challengeId, category, text, matching the
            // JourneyItem built in openJourneyItem and onContextItemSelected.
            val journeyItem = JourneyItem(group, journeyDate, viewModel.challengeId, category, entryText)
            ViewModelProvider(requireActivity()).get(JournalViewModel::class.java).loadEntries(journeyItem)
            ViewModelProvider(requireActivity()).get(JournalViewModel::class.java).setLoading(false)
            // The cast throws if the activity has no NavHostFragment under this id, and nothing
            // here catches it.
            val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            navHostFragment.navController.navigate(R.id.journeyListToOpenItem, null)
        }
    }

    /**
     * Creates the wrapper before anything reads it. On the first attach only, it fetches the
     * AdManager through the JourneyMarker and ActivityComponent casts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injected) {
            injected = true
            ((generatedComponent() as JourneyMarker) as ActivityComponent).applicationComponent.adManagerProvider.get() as AdManager
        }
    }

    /**
     * The condition passed on is true when no wrapper exists yet, or when the wrapper's activity
     * is this same activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val fragmentContext = fragmentContext
        com.bumptech.glide.e_2.g(
            fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureInjected()
        if (!injected) {
            injected = true
            ((generatedComponent() as JourneyMarker) as ActivityComponent).applicationComponent.adManagerProvider.get() as AdManager
        }
    }

    /**
     * Enabling the options menu is what makes onPrepareOptionsMenu and onOptionsItemSelected get
     * called for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = JourneyListFragmentBinding.inflate(layoutInflater)
        val journeyItems = ArrayList<IFlexible<*>>()

        // Keyed by the formatted date. For example, two entries that both format to the same label
        // point at one header, and a third entry with another label gets a new header.
        val headers = HashMap<String, SomedayTaskHeaderItem>()
        // The shared database helper is created lazily on first use and reused afterwards by every
        // screen that reads com.bumptech.glide.e_2.a.
        if (com.bumptech.glide.e_2.a == null) {
            com.bumptech.glide.e_2.a = OfflineUploadHelper(
                MiscUtils.getAppContext(),
                "DailyPositiveDBName8.db", null,
                32
            )
        }
        // The rows below are read synchronously while the view is being created.
        val database = com.bumptech.glide.e_2.a!!
        val entries = database.getOwnJourneyItems(viewModel.challengeId)
        for (entry in entries) {
            val dateLabel = ViewFinder.formatDate(entry.date)
            // An existing header is reused only when it is stored and non-null; otherwise a new
            // one is made, and the next line stores it.
            var header = when (headers.containsKey(dateLabel) && headers[dateLabel] != null) {
                true -> headers[dateLabel]!!
                else -> SomedayTaskHeaderItem(dateLabel)
            }

            headers[dateLabel] = header
            journeyItems.add(JourneyEntryItem(header, entry))
        }

        // On later view recreations the old adapter is kept. The listener has to be re-added
        // because onDestroyView removed it.
        if (!this::adapter.isInitialized) {
            MiscUtils.tag = "journeysAdapter"
            adapter = AdapterCallback(journeyItems, this, false)
            // Headers are shown and items expanded at startup, so each entry appears under its
            // date header straight away.
            adapter.setDisplayHeadersAtStartUp(true)
            adapter.expandItemsAtStartUp()
            // RecyclerView holds back the restoring of its scroll state until the adapter has
            // items.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        } else {
            adapter.addListener(this)
            adapter.updateDataSet(journeyItems)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.journeyList.layoutManager = layoutManager
        binding!!.journeyList.adapter = adapter

        // The empty view shows when there are zero items; with a challenge id, its text switches
        // to the message for challenges.
        binding!!.emptyView.visibility = if (adapter.currentItems.size == 0) View.VISIBLE else View.GONE
        if (viewModel.hasChallengeId()) {
            binding!!.emptyView.text = getString(R.string.label_no_journey_entries_in_challenge)
        }

        //restore scroll position
        if (savedInstanceState != null) {
            // The saved layout-manager state goes to a TaskRunnable posted on the list, so it runs
            // after the view returned here is in place.
            val listState = savedInstanceState.getParcelable<Parcelable>("adapterPosition")
            if (listState != null) {
                binding!!.journeyList.post(TaskRunnable(this, 9, listState))
            }
        }

        return binding!!.root
    }

    /**
     * Passes the default factory through DefaultViewModelFactories, so view models owned by this
     * fragment are made by the injection-aware factory.
     */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Listeners are cleared and the adapter is detached before binding is nulled. This keeps the
     * retained adapter from holding the old RecyclerView. All of it must run while binding is
     * still set.
     */
    override fun onDestroyView() {
        binding!!.emptyView.setOnClickListener(null)
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).addFab.setOnClickListener(null)
        }
        adapter.removeListener(this)
        binding!!.journeyList.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Views inflated by this fragment get a context wrapped with this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result = super.onGetLayoutInflater(savedInstanceState)
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this))
    }

    /**
     * Home returns false when the back stack has a previous entry, so the default handling goes
     * back; otherwise it finishes the activity. Any exception on that path also gives false. Info
     * shows a bottom sheet for a challenge and a dialog otherwise. Search sends the challenge id,
     * and the result comes back in onActivityResult. Unknown ids give false, and all other handled
     * ids give true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                try {
                    val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
                    if (navHostFragment.navController.previousBackStackEntry != null) {
                        return false
                    }
                    requireActivity().finish()
                } catch (ex: Exception) {
                    return false
                }
            }
            R.id.action_info -> {
                if (viewModel.hasChallengeId()) {
                    com.bumptech.glide.MiscUtils.showBottomSheet(requireActivity(), viewModel.getChallengeType())
                } else {
                    ReminderScheduler.showInfoDialog(requireActivity(), 10003)
                }
            }
            R.id.action_add -> {
                openAddEntry()
            }
            R.id.action_search -> {
                val accountId = requireActivity()
                val intent = Intent(accountId, SearchJourneyEntriesActivity::class.java)
                intent.putExtra("challenge", viewModel.challengeId)
                startActivityForResult(intent, 1204)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Search and info are always shown, and the menu must contain them because only the export
     * lookup is inside the try. Export is shown only inside ChallengeActivity.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search).isVisible = true
        menu.findItem(R.id.action_info).isVisible = true
        try {
            if (requireActivity() is ChallengeActivity) {
                menu.findItem(R.id.action_export_pdf).isVisible = true
            }
        } catch (ex: Exception) { }
    }

    /**
     * The menu item's groupId carries the adapter position, so it is checked against the current
     * item count first. Edit stages the entry and opens the edit screen. Delete asks for
     * confirmation, and RemoveItemListener gets the entry, this fragment and the position. Every
     * path returns true, including a position out of range or a header row.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {

        if (item.groupId >= 0 && item.groupId < adapter.currentItems.size) {
            val entry = adapter.getItem(item.groupId)
            if (entry is JourneyEntryItem) {
                when (item.itemId) {
                    R.id.action_edit -> {
                        ViewModelProvider(requireActivity()).get(JournalViewModel::class.java)
                            .loadEntries(JourneyItem(entry.entryItem.itemGroup, entry.entryItem.date, viewModel.challengeId, entry.entryItem.questionCategory, entry.entryItem.text))
                        ViewModelProvider(requireActivity()).get(JournalViewModel::class.java).setLoading(false)
                        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
                        navHostFragment.navController.navigate(R.id.journeyListToEditItem, null)
                        return true
                    }

                    R.id.action_delete -> {
                        MaterialAlertDialogBuilder(requireContext(), R.style.Theme_DailyPositive_Dialog_Alert).apply {
                            setMessage(R.string.label_remove_journey)

                            setNegativeButton(resources.getString(R.string.label_cancel), ConfirmDialogListener(0))
                            setPositiveButton(
                                resources.getString(R.string.label_delete),
                                RemoveItemListener(entry, this@JourneyListFragment, item.groupId, 3)
                            )
                            show()
                        }
                        return true
                    }
                }
            }
        }

        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //save state of recycler view scroll position
        val listState = binding?.journeyList?.layoutManager?.onSaveInstanceState()
        // With no binding the value stored is null, and onCreateView then skips the restore.
        outState.putParcelable("adapterPosition", listState)
    }

    /**
     * Runs on every resume, pointing the host's add button at this fragment: argument 0 under
     * MainActivity and 1 under ChallengeActivity. The fragment's own addEntryFab stays hidden.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.addFab.setOnClickListener(JourneyListClickListener(this, 0))
        } else if (activity is ChallengeActivity) {
            activity.binding!!.addFab.setOnClickListener(JourneyListClickListener(this, 1))
        }
        binding!!.addEntryFab.visibility = View.GONE
    }


    /**
     * Double-checked locking makes at most one FragmentComponentManager, however many threads call
     * this first.
     */
    override fun generatedComponent(): Any? {

        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Does nothing once the wrapper exists, so the attach callbacks and getContext can each call
     * it freely.
     */
    private fun ensureInjected() {
        if (fragmentContext == null) {
            val context = super.getContext()
            fragmentContext = FragmentComponentManager.createContextWrapper(context, this)
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The staged entry is cleared before navigating, so the add screen starts empty. A failure to
     * find the nav host or to navigate is ignored.
     */
    fun openAddEntry() {
        try {
            ViewModelProvider(requireActivity()).get(JournalViewModel::class.java).clearEntry()
            val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            navHostFragment.navController.navigate(R.id.journeyListToAddItem, null)
        } catch (exe: Exception) {
            /*no logic*/
        }
    }

    /**
     * Only entry rows open; long-pressing a header position does nothing.
     */
    override fun onItemLongClick(position: Int) {

        val journeyEntryItem = adapter.getItem(position)
        // Failures while opening are swallowed.
        try {
            if (journeyEntryItem is JourneyEntryItem) {
                openJourneyItem(journeyEntryItem)
                return
            }
        } catch (ex: Exception) { /* no-op */ }
    }

    /**
     * Stages the entry under the current challengeId before navigating, because the open-item
     * screen reads it from the shared JournalViewModel.
     */
    private fun openJourneyItem(journeyEntryItem: JourneyEntryItem) {
        ViewModelProvider(requireActivity()).get(JournalViewModel::class.java)
            .loadEntries(JourneyItem(journeyEntryItem.entryItem.itemGroup, journeyEntryItem.entryItem.date, viewModel.challengeId, journeyEntryItem.entryItem.questionCategory, journeyEntryItem.entryItem.text))
        ViewModelProvider(requireActivity()).get(JournalViewModel::class.java).setLoading(false)
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navHostFragment.navController.navigate(R.id.journeyListToOpenItem, null)
    }
}
