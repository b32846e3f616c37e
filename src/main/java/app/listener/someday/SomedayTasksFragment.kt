/*
 * Shows the someday tasks stored in the somedayTasksDb table as a list grouped under category
 * headers, either the finished ones or the open ones, depending on the IS_DONE_EXTRA argument.
 * onCreateView reads the rows with one query and builds the item list, adding a reminder row at
 * the top on the open tab. The FlexibleAdapter object outlives the view, so later views refill it
 * instead of building a new one. Taps, the context menu, the options menu and search results all
 * end in NavHostFragment navigation. Before most of these moves, the chosen task id is stored in
 * the activity-scoped ChallengeProgressViewModel.
 */
package app.listener.someday

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication
import com.syvonix.dailypositivefocus.MainActivity
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.databinding.SomedayTasksFragmentBinding
import com.syvonix.dailypositivefocus.ui.search.SearchSomedayTasksActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import app.data.SomedayTaskData
import app.fenmetor.prompt.QuestionSelectionViewModel
import app.fenmetor.prompt.ObservableDateState
import app.fenmetor.prompt.ChallengeProgressViewModel
import reminders.ReminderScheduler
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

// The shared database helper (com.bumptech.glide.e_2), under the name this screen asks for.
private fun DailyPositiveFocusApplication.getDatabase() = com.bumptech.glide.e_2.m()

/**
 * A fragment representing a list of Items.
 */
@AndroidEntryPoint
class SomedayTasksFragment : Fragment(), FlexibleAdapter.OnItemClickListener {

    // Built on the first onCreateView and kept across view recreations; later views only swap its
    // data set and register this fragment as listener again.
    lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    // Inflated again on every onCreateView; onSaveInstanceState checks it is initialized before
    // reading the list's layout state.
    lateinit var binding: SomedayTasksFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onPrepareOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true)
    }

    // Receives the search screen's answer, which holds the chosen task's id, and opens that task's
    // info screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The check is on the result code, so any returning activity that reports 1202 is handled.
        if (1202 == resultCode) {
            if (data != null) {
                // A missing extra reads as 0 and goes to the lookup unchanged.
                val result =
                    data.getLongExtra("SEARCH_TASK_RESULT_EXTRA", 0)

                val database = DailyPositiveFocusApplication.instance.getDatabase()
                val somedayTask = database.getSomedayTask(result)
                // Navigation happens only when the lookup finds a task, and it uses the id of the
                // found task.
                if (somedayTask != null) {
                    openTaskInfo(somedayTask.id)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent and not attached; the fragment manager attaches
        // the returned root.
        binding = SomedayTasksFragmentBinding.inflate(layoutInflater, null, false)

        val arrTasks = ArrayList<IFlexible<*>>()
        // Maps each category name to its one header item, so all tasks of a category point at the
        // same header object.
        val mapHeaderItems = HashMap<String, SomedayTaskHeaderItem?>()

        val database = DailyPositiveFocusApplication.instance.getDatabase()
        val readableDatabase = database.readableDatabase


        val taskData = ArrayList<SomedayTaskData>()
        // Sorting by category keeps rows of one category next to each other, so each header's
        // tasks form one run in the list.
        val cursor: Cursor = readableDatabase.rawQuery("select * from somedayTasksDb ORDER BY category", null)

        val categoryIndex = cursor.getColumnIndex("category")
        val typeIndex = cursor.getColumnIndex("title")
        val noteIndex = cursor.getColumnIndex("note")
        val isDoneIndex = cursor.getColumnIndex("isDone")
        val createdIndex = cursor.getColumnIndex("created")
        val notificationIndex = cursor.getColumnIndex("reminder")
        val setDoneIndex = cursor.getColumnIndex("setDone")
        val idIndex = cursor.getColumnIndex("_id")
        val groupIndex = cursor.getColumnIndex("itemGroup")
        val indexIndex = cursor.getColumnIndex("itemIndex")
        while (cursor.moveToNext()) {
            val category = cursor.getString(categoryIndex)
            val title = cursor.getString(typeIndex)
            val note = cursor.getString(noteIndex)
            val isDone = cursor.getInt(isDoneIndex)
            val created = cursor.getLong(createdIndex)
            val notification = cursor.getLong(notificationIndex)
            val setDone = cursor.getLong(setDoneIndex)
            val taskId = cursor.getLong(idIndex)
            val taskGroup = cursor.getInt(groupIndex)
            val taskIndex = cursor.getInt(indexIndex)

            // Only rows whose itemIndex is 0 become list entries; all other rows are skipped.
            if (taskIndex == 0) {
                // Add the task
                val todaysTaskData = SomedayTaskData(
                    category,
                    title,
                    note,
                    taskGroup,
                    isDone,
                    taskId,
                    setDone,
                    notification,
                    created
                )
                taskData.add(todaysTaskData)
            }
        }
        // The cursor is closed once every row has been read; the rest of the method works on
        // taskData only.
        cursor.close()

        // Falls back to the open tab when there are no arguments or the flag is absent.
        val showDone = arguments?.getBoolean("IS_DONE_EXTRA", false) ?: false

        if(showDone){
            binding.emptyView.setText(R.string.label_no_tsks_done)
        }else{
            // On the open tab the reminder row is always the first item, so that list is never
            // empty; the checks below count it.
            val reminderLabel = ReminderListItem()
            arrTasks.add(reminderLabel)
        }

        // Show the tasks for the tab appropriate.
        for (item in taskData) {
            // Only the value 1 counts as done. For example, with showDone false, tasks with isDone
            // 0 or 2 are shown and a task with isDone 1 is not.
            val showItem = showDone == (item.isDone == 1)
            if (showItem) {
                val category = item.category
                // Reuses a header that is already stored for the category. Otherwise it makes a
                // new one, unless the category is empty. For categories "Home", "Home" and "",
                // both Home tasks share one header and the third task has none.
                var categoryLabel =
                    if (mapHeaderItems.containsKey(category) && mapHeaderItems[category] != null) {
                        mapHeaderItems[category]
                    } else {
                        if (category.isEmpty()) {
                            null
                        } else {
                            SomedayTaskHeaderItem(category)
                        }
                    }
                // Only non-null headers are stored, so a task with an empty category never adds a
                // map entry.
                if (categoryLabel != null) {
                    mapHeaderItems[category] = categoryLabel
                }

                val todaysTaskItem = SomedayTaskItem(categoryLabel, item)
                arrTasks.add(todaysTaskItem)
            }
        }

        if(showDone) {
            binding.emptyView.setText(R.string.label_no_tsks_done)
        }else{
            // A size of 1 means only the reminder row was added and no open task matched.
            if(arrTasks.size == 1){
                binding.emptyView.setText(R.string.label_no_someday_tasks)
            }
        }

        // The first view builds the adapter with this fragment as click listener. Later views
        // reuse it, which keeps the same adapter object across back-stack returns.
        if (!::adapter.isInitialized) {
            com.bumptech.glide.MiscUtils.tag = "tasksAdapter"
            val tasksAdapter = FlexibleAdapter(arrTasks, this, true)
            // Each category's tasks are shown under their header row.
            tasksAdapter.setDisplayHeadersAtStartUp(true)
            tasksAdapter.notifyDataSetChanged()
            adapter = tasksAdapter
            // With PREVENT_WHEN_EMPTY, RecyclerView waits until the adapter has items before it
            // restores saved scroll state.
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        } else {
            // The listener is added again so that taps in the new view still reach this fragment.
            adapter.addListener(this)
            adapter.updateDataSet(arrTasks)
        }

        // Every new binding needs its own layout manager, because a layout manager can belong to
        // only one RecyclerView.
        val layoutManager = LinearLayoutManager(requireContext())

        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.somedayTasksList.layoutManager = layoutManager
        binding.somedayTasksList.adapter = adapter


        // The thresholds differ by one because the open tab always holds the reminder row. An open
        // list with an itemCount of 1 shows the empty view.
        if (showDone) {
            binding.emptyView.visibility =
                if (adapter.itemCount > 0) View.GONE else View.VISIBLE
        } else {
            binding.emptyView.visibility =
                if (adapter.itemCount > 1) View.GONE else View.VISIBLE
        }

        // Reads the layout state saved under "adapterPosition" in onSaveInstanceState.
        if (savedInstanceState != null) {
            val lastPosition = savedInstanceState.getParcelable<Parcelable?>("adapterPosition")
            if (lastPosition != null) {
                // Posting the restore delays it until after the current pass, once the
                // RecyclerView has its layout manager and adapter set.
                binding.somedayTasksList.post {
                    binding.somedayTasksList.layoutManager?.onRestoreInstanceState(lastPosition)
                }
            }
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // onSaveInstanceState can run before any view was created; reading binding then would
        // throw UninitializedPropertyAccessException.
        if (::binding.isInitialized) {
            val adapterView = binding.somedayTasksList.layoutManager?.onSaveInstanceState()
            outState.putParcelable(
                "adapterPosition",
                adapterView
            )
        }
    }

    // Makes the search and info entries visible while this screen is shown.
    override fun onPrepareOptionsMenu(menu: Menu) {

        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = true

        val infoItem = menu.findItem(R.id.action_info)
        infoItem.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the edit screen with the task selection cleared.
            R.id.action_add -> {
                openTaskEdit()
                true
            }

            R.id.action_search -> {

                val intent = Intent(requireActivity(), SearchSomedayTasksActivity::class.java)
                // The search result comes back through onActivityResult, which acts on result code
                // 1202.
                startActivityForResult(intent, 1202)
                true
            }

            R.id.action_info -> {
                ReminderScheduler.showInfo(
                    requireActivity(),
                    10002
                )
                true
            }

            else -> {
                // Not handled here.
                false
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelProvider(requireActivity())[QuestionSelectionViewModel::class.java]

    }

    // Runs on each resume, so the activity's shared add button is pointed at this screen every
    // time it comes to the front.
    override fun onResume() {
        super.onResume()

        val activity = requireActivity()

        if (activity is MainActivity) {
            activity.addFab.setOnClickListener {
                openTaskEdit()
            }
            // Inside MainActivity the activity's own button adds tasks, so this screen's button is
            // hidden to avoid two add buttons.
            binding.addTaskFab.visibility = View.GONE
        } else {
            binding.addTaskFab.visibility = View.VISIBLE
            binding.addTaskFab.setOnClickListener {
                openTaskEdit()
            }
        }
    }

    // The menu item's group id is read as the adapter position of the row whose menu was opened.
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val group = item.groupId
        // Positions outside the adapter, and rows that are not tasks, such as headers or the
        // reminder row, fall through without any action.
        if (group >= 0 && group < adapter.itemCount) {
            val baseItem: Any? = adapter.getItem(group)
            if (baseItem is SomedayTaskItem) {

                when (item.itemId) {
                    R.id.action_edit -> {
                        val task = baseItem.task

                        // Clearing before selecting leaves only this task selected in the
                        // activity-scoped view model, and that selection outlives the navigation
                        // away from this fragment.
                        ViewModelProvider(requireActivity())[ChallengeProgressViewModel::class.java].clearSelection()
                        ViewModelProvider(requireActivity())[ChallengeProgressViewModel::class.java].selectChallenge(
                            task.id
                        )

                        val navHostFragment =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
                        val navController = navHostFragment.navController
                        navController.navigate(
                            R.id.actionSomedayTasksToEditTaskInfo,
                            null
                        )
                    }

                    R.id.action_delete -> {
                        // Deletion waits for the user to confirm in a dialog; cancelling only
                        // dismisses it.
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.Theme_DailyPositive_Dialog_Alert
                        ).apply {
                            setTitle(R.string.label_remove_task)
                            setNegativeButton(
                                getString(R.string.label_cancel)
                            ) { dialog, _ ->
                                dialog.dismiss()
                            }
                            // The database row is deleted by the task's created time, not its id.
                            // The row then leaves the adapter at the position captured when the
                            // menu item was chosen.
                            setPositiveButton(
                                getString(R.string.label_delete)
                            ) { _, _ ->
                                DailyPositiveFocusApplication.instance.getDatabase()
                                    .deleteSomedayTask(baseItem.task.created)
                                this@SomedayTasksFragment.adapter.removeItem(group)
                            }
                            show()
                        }
                    }
                }
            }
        }
        // Returns true in every case, so the menu selection counts as handled even when nothing
        // was done.
        return true
    }

    // Returns true if the click was consumed
    override fun onItemClick(view: View?, position: Int): Boolean {

        val item = adapter.getItem(position)
        // A tap on the reminder row loads the stored someday reminder into ObservableDateState,
        // then navigates to the reminder screen.
        if (item is ReminderListItem) {

            val viewModel = ViewModelProvider(requireActivity())[ObservableDateState::class.java]

            // Fails if the fragment is not attached.
            requireContext()
            // The view model is activity-scoped, so every flag is reset first and nothing carries
            // over from an earlier visit.
            viewModel.daily = false
            viewModel.weekly = false
            viewModel.oneTime = false
            viewModel.monday = false
            viewModel.tuesday = false
            viewModel.wednesday = false
            viewModel.thursday = false
            viewModel.friday = false
            viewModel.saturday = false
            viewModel.sunday = false

            val database = DailyPositiveFocusApplication.instance.getDatabase()
            val somedayReminder = database.getSomedayReminder()
            // With no stored reminder, the screen opens as daily with Monday ticked, and the date
            // is left as the view model already holds it.
            if (somedayReminder != null) {

                // Set to the original date if exists.
                viewModel.today.timeInMillis = somedayReminder.alarmTime

                when (somedayReminder.reminderType) {
                    1002 -> {
                        // Daily reminder: keep the time, move to today
                        val calendar: Calendar = Calendar.getInstance()
                        // Only the hour and minute are copied from the stored alarm, so the date,
                        // seconds and milliseconds come from the current time. For example, a
                        // 07:30 alarm from last week becomes today at 07:30.
                        calendar.timeInMillis = System.currentTimeMillis()
                        calendar.set(Calendar.HOUR_OF_DAY, viewModel.today.get(Calendar.HOUR_OF_DAY))
                        calendar.set(Calendar.MINUTE, viewModel.today.get(Calendar.MINUTE))

                        viewModel.today.timeInMillis = calendar.timeInMillis

                        viewModel.daily = true
                        viewModel.weekly = false
                        viewModel.oneTime = false
                        // A daily reminder also gets the Monday box ticked, the same as in the
                        // other branches.
                        viewModel.monday = true
                    }

                    1003 -> {
                        // Weekly reminder: keep the time, move to today and mark its weekday
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.timeInMillis = System.currentTimeMillis()
                        calendar.set(Calendar.HOUR_OF_DAY, viewModel.today.get(Calendar.HOUR_OF_DAY))
                        calendar.set(Calendar.MINUTE, viewModel.today.get(Calendar.MINUTE))
                        // For example, a stored alarm on Wednesday at 18:00, opened on a Friday,
                        // becomes Friday 18:00 with the Wednesday box ticked.
                        val storedDayOfWeek = viewModel.today.get(Calendar.DAY_OF_WEEK)
                        viewModel.today.timeInMillis = calendar.timeInMillis

                        viewModel.daily = false
                        viewModel.weekly = true
                        viewModel.oneTime = false

                        // The weekday is read before the time has been moved to today, so the box
                        // that gets marked is the stored alarm's weekday.
                        when (storedDayOfWeek) {
                            Calendar.SUNDAY -> {
                                viewModel.sunday = true
                            }

                            Calendar.MONDAY -> {
                                viewModel.monday = true
                            }

                            Calendar.TUESDAY -> {
                                viewModel.tuesday = true
                            }

                            Calendar.WEDNESDAY -> {
                                viewModel.wednesday = true
                            }

                            Calendar.THURSDAY -> {
                                viewModel.thursday = true
                            }

                            Calendar.FRIDAY -> {
                                viewModel.friday = true
                            }

                            Calendar.SATURDAY -> {
                                viewModel.saturday = true
                            }
                        }
                    }

                    else -> {
                        // Any other reminder type is shown as one-time, and the date and time stay
                        // those of the stored alarm without moving to today.
                        viewModel.daily = false
                        viewModel.weekly = false
                        viewModel.oneTime = true
                        viewModel.monday = true
                    }
                }

            } else {
                viewModel.daily = true
                viewModel.monday = true
            }

            // The activity's nav host fragment is looked up by id and cast; the cast throws if
            // that fragment is missing or of another type.
            val navHostFragment =
                requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            val navController = navHostFragment.navController
            navController.navigate(R.id.actionSomedayTasksToAddReminder, null)

        } else if (item is SomedayTaskItem) {
            val task = item.task

            // A task row opens its info screen and consumes the click.
            openTaskInfo(task.id)

            return true
        }
        // A reminder row also reaches this line after navigating, so it reports the click as not
        // consumed.
        return false
    }

    // Shared by row taps and search results. It stores the id as the only selection, then
    // navigates to the task info screen.
    private fun openTaskInfo(id: Long) {
        ViewModelProvider(requireActivity())[ChallengeProgressViewModel::class.java].clearSelection()
        ViewModelProvider(requireActivity())[ChallengeProgressViewModel::class.java].selectChallenge(
            id
        )

        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val navController = navHostFragment.navController
        navController.navigate(
            R.id.actionSomedayTasksToTaskInfo,
            null
        )
    }

    // Clears any selection before navigating, so the edit screen starts with no task selected;
    // this is used by the menu and by both add buttons.
    fun openTaskEdit() {
        // Any exception from the nav host lookup or from navigate is caught and ignored, so an add
        // tap that cannot navigate does nothing.
        try {
            ViewModelProvider(requireActivity())[ChallengeProgressViewModel::class.java].clearSelection()

            val navHostFragment =
                requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            val navController = navHostFragment.navController
            navController.navigate(
                R.id.actionSomedayTasksToTaskEdit, null
            )
        } catch (ex: Exception) {
        }
    }
}
