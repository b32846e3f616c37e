/*
 * Runs the dialog screen where a someday task is entered, with a title, a note, a category, an
 * optional reminder date and time, and attached images. onCreateView builds the binding and an
 * image list from the activity-scoped ChallengeProgressViewModel. onViewCreated fills the category
 * dropdown, stamps the initial date and time, and wires the clickable views. Picked dates and
 * times flow back through setDate and setTime into the shared calendar field, which saveTask later
 * reads as the alarm time. Images flow in through onEntryChanged and out through onFileSelected,
 * each keeping the view model and the adapter in step, and saving or leaving ends by finishing the
 * activity or popping the navigation back stack.
 */
package com.syvonix.dailypositivefocus.ui.someday

import app.affirmations.ConfirmDialogListener
import app.alarm.scheduleSomedayTask
import app.challenges.BackPressedCallbacks
import app.challenges.ChallengeClickListener
import app.data.OfflineUploadHelper as DatabaseHelper
import app.data.SomedayTaskData
import app.alarm.databinding.FragmentGalleryBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.ui.base.ViewFinder as UiHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import imagelist.AdapterRunnable
import reminders.ReminderScheduler
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.journal.FileCallback
import app.journal.JournalImageItem
import app.journal.PositionedItem
import app.listener.someday.ModifySomedayClickListener
import app.listener.someday.ReminderSelectedCallback
import app.listener.someday.SomedayDeleteConfirmListener
import app.logging.ErrorLogger
import app.input.ImageContentListener
import app.journal.JournalItem
import app.permissions.SaveTaskCallback as NotificationPermissionCallback
import com.google.android.material.datepicker.MaterialDatePicker
import app.util.AppUtils.getThemeName
import app.util.AppUtils.isRemindersEnabled
import app.util.AppUtils
import app.fenmetor.prompt.ChallengeProgressViewModel
import app.fenmetor.prompt.OnEntryChangedListener
import app.fenmetor.prompt.ReminderListenerViewModel
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.resources.StyleIds
import app.listeners.ThemeCheckChangeListener
import androidx.lifecycle.ViewModelProvider as ScopedViewModelProvider

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.syvonix.dailypositivefocus.ui.utils.ImageEditText

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale

// AppUtils.setBooleanPref, called on the context as this screen does.
private fun android.content.Context.setBooleanPref(key: String, value: Boolean) = AppUtils.setBooleanPref(this, key, value)

/**
 * Implements four listener interfaces so the same instance can be handed to the text editors, the
 * image adapter and the activity-scoped ReminderListenerViewModel.
 */
class ModifySomedayTaskFragment : DialogFragment(),
        OnEntryChangedListener, FileCallback, FlexibleAdapter.OnItemClickListener, ImageContentListener {

    // Assigned in onCreateView; any use before that, for example from a callback firing before the
    // view exists, throws UninitializedPropertyAccessException.
    lateinit var binding: FragmentGalleryBinding
    // Assigned in onCreateView before the adapter is built, because buildImageItems reads its
    // history list; being activity-scoped, it keeps picked images when only the fragment's view is
    // recreated.
    lateinit var viewModel: ChallengeProgressViewModel
    // Holds one JournalImageItem per image; onEntryChanged adds single items and onFileSelected
    // rebuilds the whole data set.
    lateinit var adapter: FlexibleAdapter<JournalImageItem>
    // Single holder of the reminder moment: setDate replaces it, setTime mutates it, both pickers
    // read it to preselect, and saveTask uses its millis as the alarm time when the switch is on.
    var calendar: Calendar = Calendar.getInstance(Locale.US)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result carrying request code 1230 saves the task, whatever resultCode or data hold.
        if (requestCode == 1230) {
            saveTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)

        // Register a callback for the back press
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallbacks(4, this))

        // Register this fragment as the listener for new entries
        ScopedViewModelProvider(requireActivity()).get(ReminderListenerViewModel::class.java).entryListener = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is shared with the activity
        viewModel = ScopedViewModelProvider(requireActivity()).get(ChallengeProgressViewModel::class.java)

        // Inflated with no parent, so the returned root is handed back unattached for the dialog
        // to host.
        val root = inflater.inflate(LayoutIds.modify_someday_task_dialog, null, false)

        // Every view of the layout must be present, the first missing one fails the inflation
        fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup casts to a nullable type, so a missing ID gives null and the Elvis throws
        // with the resource name, while a view of the wrong class throws ClassCastException
        // instead.
        val addImageFab = UiHelper.findChildViewById(root, ResourceIds.addImageFab) as FloatingActionButton?
                ?: throw missingView(ResourceIds.addImageFab)
        val categories = UiHelper.findChildViewById(root, ResourceIds.categories) as AutoCompleteTextView?
                ?: throw missingView(ResourceIds.categories)
        // Only checked for presence and not kept in the binding; the same holds for the two
        // TextInputLayouts below.
        UiHelper.findChildViewById(root, ResourceIds.createSecondaryAlarm) as MaterialCardView?
                ?: throw missingView(ResourceIds.createSecondaryAlarm)
        val dateLayout = UiHelper.findChildViewById(root, ResourceIds.dateLayout) as LinearLayout?
                ?: throw missingView(ResourceIds.dateLayout)
        val dateView = UiHelper.findChildViewById(root, ResourceIds.dateView) as MaterialTextView?
                ?: throw missingView(ResourceIds.dateView)
        UiHelper.findChildViewById(root, ResourceIds.filledTextField) as TextInputLayout?
                ?: throw missingView(ResourceIds.filledTextField)
        val iconList = UiHelper.findChildViewById(root, ResourceIds.iconList) as RecyclerView?
                ?: throw missingView(ResourceIds.iconList)
        val noteEdit = UiHelper.findChildViewById(root, ResourceIds.noteEdit) as ImageEditText?
                ?: throw missingView(ResourceIds.noteEdit)
        UiHelper.findChildViewById(root, ResourceIds.noteFilledTextField) as TextInputLayout?
                ?: throw missingView(ResourceIds.noteFilledTextField)
        val reminderSwitch = UiHelper.findChildViewById(root, ResourceIds.reminderSwitch) as SwitchMaterial?
                ?: throw missingView(ResourceIds.reminderSwitch)
        val timeView = UiHelper.findChildViewById(root, ResourceIds.timeView) as MaterialTextView?
                ?: throw missingView(ResourceIds.timeView)
        val titleEdit = UiHelper.findChildViewById(root, ResourceIds.titleEdit) as ImageEditText?
                ?: throw missingView(ResourceIds.titleEdit)

        // Requires the layout root to be a RelativeLayout; dateView and timeView share a type, as
        // do noteEdit and titleEdit, so swapping either pair would still compile.
        binding = FragmentGalleryBinding(root as RelativeLayout,
                addImageFab,
                categories,
                dateLayout,
                dateView,
                iconList,
                noteEdit,
                reminderSwitch,
                timeView,
                titleEdit)

        MiscUtils.tag = "addTaskAdapter"

        // Built after viewModel is set because buildImageItems reads viewModel.historyList, so
        // images already held in the view model appear at once.
        adapter = FlexibleAdapter(buildImageItems(), this, true)

        // RecyclerView data/UI initialization
        requireContext()
        val layoutManager = LinearLayoutManager(requireContext())
        // Horizontal so the attached images scroll as a single row.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        // Turned off so scrolling the row is not passed on to an enclosing scrolling parent.
        binding.iconList.isNestedScrollingEnabled = false
        binding.iconList.layoutManager = layoutManager
        binding.iconList.adapter = adapter

        binding.titleEdit.setListener(this)
        binding.noteEdit.setListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the activity-scoped view model holds no reference to this fragment while it
        // has no view; onViewCreated sets it again for a new view.
        ScopedViewModelProvider(requireActivity()).get(ReminderListenerViewModel::class.java).entryListener = null
    }

    // Returns true for the three handled items and false for any other, letting those fall through
    // to other handlers.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                confirmLeave()
                return true
            }
            ResourceIds.action_save -> {
                // When e_2.r returns true for the activity and the reminder switch is on, saving
                // is handed to e_2.w with a callback instead of running here; with the switch off,
                // saveTask runs directly.
                if (e_2.r(requireActivity()) && binding.reminderSwitch.isChecked) {
                    e_2.w(this, NotificationPermissionCallback(this, 2))
                    return true
                }
                saveTask()
                return true
            }
            ResourceIds.action_info -> {
                ReminderScheduler.showInfo(requireActivity(), 301)
                return true
            }
        }
        return false
    }

    // Both items must exist in the menu, because findItem returns null for a missing one and
    // setting isVisible on it then throws.
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(ResourceIds.action_save).isVisible = true
        menu.findItem(ResourceIds.action_info).isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set here as well as in onCreate because onDestroyView clears it and onCreate does not
        // run again when only the view is recreated.
        ScopedViewModelProvider(requireActivity()).get(ReminderListenerViewModel::class.java).entryListener = this
        val context = requireActivity()

        // setDate must run first: it keeps the hour and minute of the existing calendar, so a
        // field created at 09:45 gives today at 09:45, and setTime then rewrites the same 09:45
        // and shows it.
        setDate(System.currentTimeMillis())
        setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))

        // Open the database on first use
        if (e_2.a == null) {
            // Opened once and kept in e_2.a; saveTask repeats the same check, so either path may
            // be the one that opens it.
            e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
        }
        val appDatabase = e_2.a!!

        // The cast requires getSomedayTaskCategories to return an ArrayList; any other List type
        // throws ClassCastException.
        val categories = appDatabase.getSomedayTaskCategories() as ArrayList<String>
        // The three preset categories are always added first, so the list holds at least three
        // entries before the stored ones join.
        val categories2 = arrayListOf(
                context.getString(StringResources.preselected_task_categories),
                context.getString(StringResources.preselected_task_this_month_categories),
                context.getString(StringResources.preselected_task_this_year_categories)
        )

        // Stored names equal to a preset are not filtered out, so such a name would appear twice
        // in the dropdown.
        categories2.addAll(categories)

        // With at least three entries this sort always runs, mixing presets and stored names in
        // natural, case-sensitive String order.
        if (categories2.size > 1) {
            Collections.sort(categories2)
        }

        // API 26 and above use the app's spinner_text_view layout, API 25 and below the platform
        // dropdown item.
        val layout = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            LayoutIds.spinner_text_view
        } else {
            android.R.layout.simple_spinner_dropdown_item
        }
        val adapter = ArrayAdapter(context, layout, categories2)
        binding.categories.setAdapter(adapter)

        // The fab, date view and time view share one listener class, told apart by the index
        // passed along with this fragment.
        binding.reminderSwitch.setOnCheckedChangeListener(ThemeCheckChangeListener(this, 2))
        binding.addImageFab.setOnClickListener(ModifySomedayClickListener(this, 0))
        binding.dateView.setOnClickListener(ModifySomedayClickListener(this, 1))
        binding.timeView.setOnClickListener(ModifySomedayClickListener(this, 2))
    }

    override fun onReceiveContent(inputContentInfo: InputContentInfoCompat) {
        try {
            val context = requireContext()
            val uri = inputContentInfo.contentUri
            onEntryChanged(c_2.getJournalItemFromUri(context, uri, false))
        } catch (e: Exception) {
            ErrorLogger.logError()
        } finally {
            // In finally so the content permission is released whether the item was added or an
            // exception was logged.
            inputContentInfo.releasePermission()
        }
    }

    /**
     * Click listener for an item of the image list.
     * If the item is an image it is opened with an app the user picks.
     *
     * @param position Click position of the item in the RecyclerView.
     * @return Always true.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        // Reads the adapter back from the RecyclerView and checks the item's type, so a click on
        // anything but an image does nothing yet still returns true.
        val adapter = binding.iconList.adapter

        if (adapter is FlexibleAdapter<*>) {
            val current = adapter.getItem(position)

            if (current is JournalImageItem) {
                // The user clicked on an image, let them pick an app to view it
                val avtFile = File(current.resolveImagePath())
                val myIntent = Intent()
                myIntent.action = Intent.ACTION_VIEW

                // The authority is the package name plus .provider, which must match the app's
                // declared FileProvider, and the file must lie under one of its configured paths.
                val photoURI = FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().applicationContext.packageName + ".provider",
                        avtFile)

                myIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                // Sets data and type in one call, since calling setType after setData would clear
                // the data.
                myIntent.setDataAndType(photoURI, "image/*")
                // Gives the chosen viewer read access to the content URI carried by this intent.
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                try {
                    // A chooser lets the user pick the viewer; if starting it throws, a toast
                    // appears instead.
                    startActivity(Intent.createChooser(myIntent, ""))
                } catch (e: Exception) {
                    Toast.makeText(context?.applicationContext, getString(StringResources.label_share_screenshot_error), Toast.LENGTH_SHORT).show()
                }
            }
        }

        return true
    }

    /**
     * Adds a picked image to the view model and to the RecyclerView.
     *
     * @param journalItem The picked image
     */
    override fun onEntryChanged(journalItem: JournalItem?) {
        // Keep the image in the view model
        viewModel.addHistoryEntry(journalItem)
        // Add the image into the RecyclerView
        adapter.addItem(JournalImageItem(journalItem, this, true))
        // Let the adapter update its view shortly after the item was added
        val attachedView = adapter.recyclerView
        // journalItem may be null and is passed on unchanged to both the view model and a new
        // JournalImageItem; the delayed AdapterRunnable is posted only when the adapter is
        // attached to a RecyclerView.
        attachedView?.postDelayed(AdapterRunnable(adapter, 0), 150L)
    }

    /**
     * Removes an image from the view model, deletes its file and refreshes the RecyclerView.
     *
     * @param image The removed image
     */
    override fun onFileSelected(image: JournalItem) {
        // Remove the image from the list of the view model
        val historyLiveData = viewModel.historyLiveData
        // Removes from the current list in place without setting a new value, so observers of
        // historyLiveData are not notified by this step.
        if (historyLiveData.value != null) {
            historyLiveData.value?.remove(image)
        }

        // Delete the image file
        try {
            // ErrorLogger.deleteImage runs only when deleteJournalItemFiles returns true; an
            // exception here is caught, so the list refresh below still happens.
            if (MiscUtils.deleteJournalItemFiles(image)) {
                ErrorLogger.deleteImage(image)
            }
        } catch (e: Exception) {
        }

        // Set the entire list of adapter items to refresh the RecyclerView
        adapter.updateDataSet(buildImageItems())
    }

    override fun getTheme(): Int {
        // Maps getThemeName to a full-size dialog style: 1 gives blue, 2 yellow, and every other
        // value, including 0, purple.
        return when (getThemeName(requireContext())) {
            1 -> {
                StyleIds.FullSizeDialogThemeBlue
            }
            2 -> {
                StyleIds.FullSizeDialogThemeYellow
            }
            else -> {
                StyleIds.FullSizeDialogThemePurple
            }
        }
    }

    /**
     * Builds the list items for the images kept by the view model that have an image path.
     */
    fun buildImageItems(): ArrayList<JournalImageItem> {
        val newList: ArrayList<JournalImageItem> = ArrayList()
        // A null history list yields an empty result, so the adapter starts with no items.
        val previous = viewModel.historyList
        previous?.let { history ->
            history.forEach { journalItem ->
                val item = JournalImageItem(journalItem, this, true)
                // Items whose resolved image path is empty are left out, so a history of three
                // entries with one empty path gives two items.
                if (item.resolveImagePath().isNotEmpty()) {
                    newList.add(item)
                }
            }
        }

        return newList
    }

    // Leave directly when nothing was entered, otherwise ask the user first
    fun confirmLeave() {
        // Any non-empty note, title or category text, or any image in the view model, counts as
        // unsaved input; text of only spaces counts too.
        if (binding.noteEdit.text.toString().isNotEmpty() ||
                binding.titleEdit.text.toString().isNotEmpty() ||
                viewModel.getFirstHistoryEntry() != null ||
                binding.categories.text.toString().isNotEmpty()) {

            // Create an alert dialog to ask the user if they are certain they want to leave
            val b = AlertDialogBuilder(requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
            b.setMessage(getString(StringResources.label_leave_without_saving))

            // Save and leave share SomedayDeleteConfirmListener, told apart by index 0 or 1, while
            // cancel uses ConfirmDialogListener.
            b.setNegativeButton(getString(StringResources.label_cancel), ConfirmDialogListener(0))
            b.setNeutralButton(getString(StringResources.action_save), SomedayDeleteConfirmListener(this, 0))
            b.setPositiveButton(getString(StringResources.label_leave), SomedayDeleteConfirmListener(this, 1))

            // Display the alert to the user
            b.show()
        } else {
            // Inside SomedayInfoActivity, leaving finishes that activity; in any other host the
            // main nav host's back stack is popped, which requires that fragment to be a
            // NavHostFragment.
            if (requireActivity() is SomedayInfoActivity) {
                // Close the activity
                requireActivity().finish()
            } else {
                // Close the keyboard
                e_2.q(this)
                // Close the fragment
                val fragment = requireActivity().supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_main)
                val navController = (fragment as NavHostFragment).navController
                navController.popBackStack()
            }
        }
    }

    // Set the day of the reminder and show it
    fun setDate(date: Long) {
        // Inside apply, calendar still names the old field value because the assignment happens
        // after apply returns, so the old time carries over: old 09:45 and a date on the 12th give
        // the 12th at 09:45:00.000.
        calendar = Calendar.getInstance(Locale.US).apply {
            timeInMillis = date
            set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val text = UiHelper.formatDateOptionalYear(true, calendar.timeInMillis)
        binding.dateView.text = text
    }

    // Save the task into the database
    fun saveTask() {
        val title = binding.titleEdit.text.toString()
        val note = binding.noteEdit.text.toString()
        val category = binding.categories.text.toString()

        // Empty title and note with no images stops here with a toast; a category alone is not
        // enough to save.
        if (title.isEmpty() && note.isEmpty() && viewModel.historyList.isNullOrEmpty()) {
            Toast.makeText(context?.applicationContext, StringResources.label_task_has_no_title_or_note, Toast.LENGTH_LONG).show()
            return
        }

        // 0 marks a task without a reminder; otherwise the alarm is the full calendar moment built
        // by setDate and setTime, which may lie in the past.
        val alarmTime = if (binding.reminderSwitch.isChecked) {
            calendar.timeInMillis
        } else {
            // The user did not choose to use a Reminder
            0L
        }

        val currentTime = System.currentTimeMillis()
        val newTask = SomedayTaskData(
                category,
                title,
                note,
                0,
                0,
                0L,
                0L,
                alarmTime,
                currentTime)

        val context = requireContext()
        // Open the database on first use
        if (e_2.a == null) {
            e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
        }
        val appDatabase = e_2.a!!

        // Images are saved before the task row and linked by newTask.created, not by the id that
        // saveSomedayTask returns later, with 2 as the last argument.
        viewModel.historyList?.forEach { journalItem: JournalItem ->
            appDatabase.saveOwnImage(journalItem, newTask.created, 2)
        }

        if (binding.categories.text?.isNotEmpty() == true) {
            val presetTasks = context.getString(StringResources.preselected_task_categories)
            val presetCheckTasks = context.getString(StringResources.preselected_task_this_month_categories)
            val presetThisYear = context.getString(StringResources.preselected_task_this_year_categories)
            // Only non-empty text that differs from all three presets is passed to
            // saveSomedayCategory, so picking a preset never stores it, while any other text is
            // passed whether or not it is already stored.
            if (presetTasks != binding.categories.text.toString() &&
                    presetCheckTasks != binding.categories.text.toString() &&
                    presetThisYear != binding.categories.text.toString()) {

                appDatabase.saveSomedayCategory(binding.categories.text.toString())
            }
        }
        // The returned id gates scheduling: only a value above 0 together with the switch on
        // schedules a reminder.
        val id = appDatabase.saveSomedayTask(newTask)

        // Schedule the reminder for this task
        if (id > 0 && binding.reminderSwitch.isChecked) {
            // With reminders disabled the user is warned, but the reminder is still scheduled with
            // the same id and calendar time.
            if (!isRemindersEnabled(requireActivity())) {
                Toast.makeText(requireActivity().applicationContext, StringResources.hox_notifications_are_disabled, Toast.LENGTH_LONG).show()
            }
            scheduleSomedayTask(context, id, calendar.timeInMillis)
        }

        // Show the user that we saved their task
        Toast.makeText(context.applicationContext, StringResources.label_task_saved, Toast.LENGTH_LONG).show()
        // Sets the PREFERENCES_SHOW_REVIEW_DIALOG flag to true on each save that gets this far.
        context.setBooleanPref("PREFERENCES_SHOW_REVIEW_DIALOG", true)
        // Close the keyboard
        e_2.q(this)
        // Unlike confirmLeave, this pops the back stack even when the host is SomedayInfoActivity,
        // and it needs the main nav host to be a NavHostFragment.
        val fragment = requireActivity().supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_main)
        val navController = (fragment as NavHostFragment).navController
        navController.popBackStack()
    }

    // Set the time of the reminder and show it
    fun setTime(hour: Int, minute: Int) {
        // Mutates the calendar instead of replacing it, so the day set by setDate stays; seconds
        // and milliseconds are zeroed, so 14:30 gives exactly 14:30:00.000 on that day.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Formats through the activity, so the fragment must be attached when this runs.
        val time = UiHelper.formatTimeOfDay(requireActivity(), hour, minute)
        binding.timeView.text = time
    }

    // Show the user a dialog that lets them pick a day
    fun showDatePicker(turnSwitchOn: Boolean) {
        val picker = MaterialDatePicker.Builder.datePicker()
        // Preselects the calendar's current millis, so reopening the picker starts on the day
        // already chosen.
        picker.setSelection(calendar.timeInMillis)
        val dialog = picker.build()
        // turnSwitchOn is passed with this fragment into ReminderSelectedCallback, which is
        // wrapped in PositionedItem with index 1.
        dialog.addOnPositiveButtonClickListener(PositionedItem(ReminderSelectedCallback(this, turnSwitchOn, 0), 1))
        // Shown on the parent fragment manager, while the time picker uses this fragment's child
        // manager.
        dialog.show(parentFragmentManager, MaterialDatePicker::class.java.canonicalName)
    }

    // Show the user a Time Picker dialog
    fun showTimePicker() {
        // MaterialTimePicker takes 1 for a 24-hour clock and 0 for a 12-hour one, as
        // TimeFormat.CLOCK_24H and CLOCK_12H, so the picker follows the device setting.
        val is24HourFormat = if (DateFormat.is24HourFormat(requireContext())) 1 else 0
        val timeModel = MaterialTimePicker.Builder().setTimeFormat(is24HourFormat)
        timeModel.setMinute(0)
        timeModel.setHour(0)
        // The last value set for each field wins, so the picker opens on the calendar's hour and
        // minute, not on 0.
        timeModel.setHour(calendar.get(Calendar.HOUR_OF_DAY))
        timeModel.setMinute(calendar.get(Calendar.MINUTE))

        val timePicker = timeModel.build()
        val args = Bundle()
        // Copies the builder's arguments and then overwrites five keys with 0; the new Bundle is
        // assigned before show so the picker reads it when created.
        args.putAll(timePicker.requireArguments())
        args.putInt("TIME_PICKER_INPUT_MODE", 0)
        args.putInt("TIME_PICKER_TITLE_RES", 0)
        args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
        args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
        args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0)

        timePicker.arguments = args
        // The positive click goes to ChallengeClickListener with this fragment, index 2 and the
        // picker itself.
        timePicker.addOnPositiveButtonClickListener(ChallengeClickListener(this, 2, timePicker))
        timePicker.show(childFragmentManager, MaterialTimePicker::class.java.canonicalName)
    }
}
