/*
 * Shows one someday task from the activity-scoped ChallengeProgressViewModel in a full-screen
 * dialog, first as read-only text and, after enterEditMode, as editable fields for category,
 * title, note, done state, a date-and-time reminder and attached images. The calendar field holds
 * the reminder being edited: setDate, setTime and the two pickers change it, and leaveOrConfirm
 * and saveTask read it. Images come from the view model's history list, and buildImageItems turns
 * that list into rows for the horizontal FlexibleAdapter whenever it changes. saveTask writes the
 * task, its images and any new category through the OfflineUploadHelper kept in e_2.a, cancels or
 * schedules the alarm, then closes either the hosting SomedayInfoActivity or the navigation step.
 * The binding exists only between onCreateView and onDestroyView, so every method that touches it
 * must run inside that window.
 */
package com.syvonix.dailypositivefocus.ui.someday

import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.resources.StyleIds

import app.alarm.databinding.SomedayTaskInfoBinding

import app.ads.AdManager

import app.affirmations.ConfirmDialogListener

import app.challenges.BackPressedCallbacks
import app.challenges.ChallengeClickListener

import app.journal.FileCallback
import app.journal.JournalImageItem
import app.journal.PositionedItem

import app.data.OfflineUploadHelper
import app.data.SomedayTaskData

import app.fenmetor.prompt.ChallengeProgressViewModel
import app.fenmetor.prompt.OnEntryChangedListener
import app.fenmetor.prompt.ReminderListenerViewModel

import app.listener.someday.ReminderSelectedCallback
import app.listener.someday.SomedayTaskInfoClickListener
import app.listener.someday.SomedayTaskRemoveListener

import app.ui.fragments.ToggleChangeListener

import app.ui.base.ViewFinder.formatDateOptionalYear
import app.ui.base.ViewFinder.formatTimeOfDay

import eu.davidea.flexibleadapter.FlexibleAdapter
import imagelist.AdapterRunnable

import app.journal.JournalItem

import app.input.ImageContentListener

import app.listeners.ThemeCheckChangeListener

import app.permissions.SaveTaskCallback

import app.logging.ErrorLogger

import app.alarm.cancelAlarmAndDelete
import app.alarm.scheduleSomedayTask

import app.info.showInfoPage

import app.util.AppUtils

import android.content.Context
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Shows a someday task and lets the user edit it.
 */
@AndroidEntryPoint
class SomedayTaskInfoFragment : DialogFragment(), OnEntryChangedListener, FileCallback,
  FlexibleAdapter.OnItemClickListener, ImageContentListener {

  @Inject
  lateinit var adManager: AdManager

  /**
   * Taken from the activity's ViewModelProvider, so it is shared with the hosting activity and
   * outlives this fragment's view; it is assigned in onCreateView and must not be read before
   * then.
   */
  lateinit var viewModel: ChallengeProgressViewModel
  /**
   * Null outside the view's lifetime; every binding!! below assumes the view currently exists.
   */
  @JvmField var binding: SomedayTaskInfoBinding? = null
  /**
   * Both menu items are captured in onPrepareOptionsMenu; until then editMenuItem is null and
   * enterEditMode returns without doing anything.
   */
  private var editMenuItem: MenuItem? = null
  private var saveMenuItem: MenuItem? = null
  /**
   * Built in onCreateView and reached through getAdapter; buildImageItems and onEntryChanged fill
   * it.
   */
  private lateinit var adapter: FlexibleAdapter<JournalImageItem>

  /**
   * Reminder date and time being edited, with seconds and milliseconds zeroed by setDate and
   * setTime; its timeInMillis is what saveTask schedules and what leaveOrConfirm compares with the
   * stored reminder.
   */
  private var calendar: Calendar = Calendar.getInstance(Locale.US)

  fun getAdapter(): FlexibleAdapter<JournalImageItem> {
    return adapter
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewModel = ViewModelProvider(
      requireActivity()).get(
      ChallengeProgressViewModel::class.java
    )
    // A missing or zero EXTRA_TASK_ID leaves the current selection alone; a nonzero id is selected
    // only while challengeView is not true, and challengeLiveData is set true in either case.
    arguments?.let { args ->
      if (args.getLong("EXTRA_TASK_ID") != 0L) {
        val taskId = args.getLong("EXTRA_TASK_ID")
        if (viewModel.challengeView.value != true) {
          viewModel.selectChallenge(taskId)
        }
        viewModel.challengeLiveData.value = true
      }
    }
    binding = SomedayTaskInfoBinding.inflate(inflater, container, false)
    MiscUtils.tag = "editTaskAdapter"
    // Starts with no items, passes this fragment as the listener object so taps reach onItemClick,
    // and asks for stable ids.
    adapter = FlexibleAdapter(null, this, true)

    val layoutManager = LinearLayoutManager(requireContext())
    // Images are laid out in one horizontal row; nested scrolling is switched off for the list.
    layoutManager.orientation = RecyclerView.HORIZONTAL
    binding!!.iconList.isNestedScrollingEnabled = false
    binding!!.iconList.layoutManager = layoutManager
    binding!!.iconList.adapter = getAdapter()

    binding!!.noteEdit.listener = this
    binding!!.titleEdit.listener = this
    // The entry listener is set here and in onCreate and cleared in onDestroyView, so a recreated
    // view registers it again.
    ViewModelProvider(requireActivity())[ReminderListenerViewModel::class.java].entryListener = this

    return binding!!.root
  }

  /**
   * Turns the received content URI into a JournalItem and adds it exactly as a picked image would
   * be added. Any exception is logged and the item dropped; the finally block releases the URI
   * permission on both paths, only after the item has been built.
   */
  override fun onReceiveContent(inputContentInfo: InputContentInfoCompat) {
    try {
      val context = requireContext()
      val uri = inputContentInfo.contentUri
      onEntryChanged(c_2.getJournalItemFromUri(context, uri, false))
    } catch (e: Exception) {
      ErrorLogger.logException()
    } finally {
      inputContentInfo.releasePermission()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    ViewModelProvider(requireActivity())[ReminderListenerViewModel::class.java].entryListener = this
    // The callback is tied to this fragment's lifecycle, so the dispatcher drops it when the
    // fragment is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(
      this,
      BackPressedCallbacks(5, this)
    )
  }

  /**
   * Runs each time the menu is prepared, so it resets to view mode (edit shown, save hidden) and
   * then re-enters edit mode when the arguments carry type 3 or the view model's completed flag is
   * already true. Without arguments only the reset happens.
   */
  override fun onPrepareOptionsMenu(menu: Menu) {
    menu.findItem(
      ResourceIds.action_delete)
      ?.isVisible = true
    editMenuItem = menu.findItem(ResourceIds.action_edit)
    editMenuItem!!.isVisible = true
    saveMenuItem = menu.findItem(ResourceIds.action_save)
    saveMenuItem!!.isVisible = false
    val informationMenuItem = menu.findItem(ResourceIds.action_info)
    informationMenuItem.isVisible = true

    arguments?.let { bundle ->
      val type = bundle.getInt("type")
      if (type == 3 ||
        viewModel.getCompletedValue() == true
      ) {
        enterEditMode()
      }
    }
  }

  /**
   * Clears the activity-wide entry listener so the shared view model no longer reaches this
   * fragment once its view is gone.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    ViewModelProvider(
      requireActivity())[ReminderListenerViewModel::class.java].entryListener = null
    binding = null
  }

  /**
   * With no selected task only the three click listeners are set and all fields stay as inflated.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val context = requireActivity()
    val selectedTask = viewModel.selectedChallengeData
    if (selectedTask != null) {
      // The add-image button stays hidden in view mode; enterEditMode shows it.
      binding!!.addImageFab.visibility = View.GONE
      val reminder = selectedTask.reminder
      // Only a reminder still in the future is shown. A zero or past reminder falls back to the
      // present: at 14:37:22 setDate keeps today with the calendar's hour and minute, and the
      // calendar becomes 14:37:00.
      if (reminder != 0L && reminder >= System.currentTimeMillis()) {
        calendar.timeInMillis = reminder
        binding!!.dateView.text = formatDateOptionalYear(
          true,
          calendar.timeInMillis
        )
        binding!!.timeView.text = formatTimeOfDay(
          requireActivity(), calendar[Calendar.HOUR_OF_DAY],
          calendar[Calendar.MINUTE]
        )
      } else {
        setDate(System.currentTimeMillis())
        setTime(
          calendar[Calendar.HOUR_OF_DAY],
          calendar[Calendar.MINUTE]
        )
      }
      // e_2.a is filled with an OfflineUploadHelper the first time it is needed and reused
      // afterwards; leaveOrConfirm and saveTask repeat the same check.
      if (e_2.a == null) {
        e_2.a = OfflineUploadHelper(
          DailyPositiveFocusApplication.instance, "DailyPositiveDBName8.db", null, 32)
      }

      val db = e_2.a!!
      // The listener is removed before isChecked is set, so the initial state does not reach
      // ThemeCheckChangeListener; it is attached again right after.
      binding!!.reminderSwitch.setOnCheckedChangeListener(null)
      binding!!.reminderSwitch.isChecked = reminder > System.currentTimeMillis()
      binding!!.reminderSwitch.setOnCheckedChangeListener(
        ThemeCheckChangeListener(this, 3)
      )
      binding!!.dateLayout.visibility = if (binding!!.reminderSwitch.isChecked) {
        View.VISIBLE
      } else {
        View.GONE
      }
      // The three preselected categories are merged with the stored ones and the whole list is
      // sorted with plain String ordering, so stored categories end up mixed in with the
      // preselected ones.
      val previousCategories = db.somedayTaskCategories as ArrayList<String>
      val mergedCategories = mutableListOf(
        *listOf(
          context.getString(StringResources.preselected_task_categories),
          context.getString(StringResources.preselected_task_this_month_categories),
          context.getString(StringResources.preselected_task_this_year_categories)
        ).toTypedArray()
      )
      mergedCategories.addAll(previousCategories)
      if (mergedCategories.size > 1) mergedCategories.sort()
      val adapter = ArrayAdapter(
        context,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          LayoutIds.spinner_text_view
        } else {
          android.R.layout.simple_spinner_dropdown_item
        }, mergedCategories
      )
      binding!!.categories.setAdapter(adapter)

      // Both the editable fields and their read-only twins get the same values; enterEditMode only
      // swaps which of each pair is visible.
      val title = selectedTask.title
      binding!!.categories.setText(selectedTask.category)
      binding!!.titleEdit.setText(selectedTask.title)
      binding!!.noteEdit.setText(selectedTask.note)

      binding!!.categoriesUneditable.text = selectedTask.category
      binding!!.titleUneditable.text = title
      binding!!.noteUneditable.text = selectedTask.note

      // The listener is attached before doneSwitch.isChecked is set at the end of this block, so a
      // done task's initial state reaches ToggleChangeListener here.
      binding!!.doneSwitch.setOnCheckedChangeListener(
        ToggleChangeListener(this, 1, selectedTask)
      )

      getAdapter().updateDataSet(buildImageItems())

      // Restores edit mode when the shared view model already says so, for example when the view
      // is rebuilt.
      if (viewModel.getCompletedValue() == true) {
        enterEditMode()
      }
      binding!!.doneSwitch.isChecked = selectedTask.isDone == 1
    }

    binding!!.addImageFab.setOnClickListener(
      SomedayTaskInfoClickListener(this, 0)
    )
    binding!!.dateView.setOnClickListener(
      SomedayTaskInfoClickListener(this, 1)
    )
    binding!!.timeView.setOnClickListener(
      SomedayTaskInfoClickListener(this, 2)
    )
  }

  /**
   * Removes the item in place from historyLiveData's list, only when that list is a MutableList,
   * then rebuilds every row; removing one of three images leaves two rows.
   */
  override fun onFileSelected(journalItem: JournalItem) {
    val list = viewModel.historyLiveData.value as? MutableList<JournalItem>
    list?.remove(journalItem)
    getAdapter().updateDataSet(buildImageItems())
  }

  /**
   * Rebuilds all rows from historyList and skips any entry whose resolved image path is empty, so
   * an entry without a file gets no row. A null history list gives an empty result.
   */
  fun buildImageItems(): ArrayList<JournalImageItem> {
    val journalImageItems = ArrayList<JournalImageItem>()
    viewModel.historyList?.forEach { item ->
      val readOnly = viewModel.getCompletedValue() == true
      val journalImageItem = JournalImageItem(item, this, readOnly)
      if (journalImageItem.resolveImagePath()
          .isNotEmpty()
      ) {
        journalImageItems.add(journalImageItem)
      }
    }
    return journalImageItems
  }

  /**
   * Opens the tapped image in a chooser through a FileProvider URI with authority packageName +
   * ".provider" and a read grant. If starting the chooser throws, a short toast is shown instead.
   * Always reports the click as handled.
   */
  override fun onItemClick(view: View?, position: Int): Boolean {
    val adapter = binding!!.iconList.adapter
    if (adapter is FlexibleAdapter<*>) {
      val item = adapter.getItem(position)
      if (item is JournalImageItem) {
        val imageUrl = item.resolveImagePath()
        val imageFile = File(imageUrl)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = FileProvider.getUriForFile(
          requireActivity(),
          requireActivity().applicationContext
            .packageName + ".provider",
          imageFile
        )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setDataAndType(uri, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
          val chooser = Intent.createChooser(intent, "")
          startActivity(chooser)
        } catch (e: Exception) {
          Toast.makeText(
            context?.applicationContext,
            getString(StringResources.label_share_screenshot_error), Toast.LENGTH_SHORT
          )
            .show()
        }
      }
    }

    return true
  }

  /**
   * Appends a single row instead of rebuilding the list, and unlike buildImageItems it does not
   * skip entries with an empty image path. If the adapter has no RecyclerView, the delayed
   * AdapterRunnable is not posted.
   */
  override fun onEntryChanged(journalItem: JournalItem) {
    viewModel.addHistoryEntry(journalItem)
    val journalImageItem = JournalImageItem(
      journalItem, this,
      viewModel.getCompletedValue() == true
    )
    getAdapter().addItem(journalImageItem)
    getAdapter().recyclerView?.postDelayed(AdapterRunnable(getAdapter(), 0), 150L)
  }

  /**
   * Takes the day from newTimeInMillis but keeps the hour and minute already chosen: a calendar at
   * 09:30 on the 3rd, given midnight of the 10th, becomes 09:30:00 on the 10th. The field is
   * replaced with a new Calendar instead of being changed in place.
   */
  fun setDate(newTimeInMillis: Long) {
    val calendar = Calendar.getInstance(Locale.US)
    calendar.timeInMillis = newTimeInMillis
    calendar[Calendar.HOUR_OF_DAY] = this.calendar[Calendar.HOUR_OF_DAY]
    calendar[Calendar.MINUTE] = this.calendar[Calendar.MINUTE]
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    this.calendar = calendar
    binding!!.dateView.text = formatDateOptionalYear(
      true,
      this.calendar.timeInMillis
    )
  }

  /**
   * Changes the time in place and keeps the calendar's current date.
   */
  fun setTime(hourOfDay: Int, minute: Int) {
    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
    calendar[Calendar.MINUTE] = minute
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    val time = formatTimeOfDay(requireActivity(), hourOfDay, minute)
    binding!!.timeView.text = time
  }

  /**
   * The picker opens on the calendar's current day. Its positive result reaches
   * ReminderSelectedCallback, which carries alarmCase, and it is shown on the parent fragment
   * manager while the time picker uses the child one.
   */
  fun showDatePicker(alarmCase: Boolean) {
    val builder = MaterialDatePicker.Builder.datePicker()
    builder.setSelection(calendar.timeInMillis)
    val picker = builder.build()
    val positiveButtonListener =
      ReminderSelectedCallback(this, alarmCase, 1)
    picker.addOnPositiveButtonClickListener(PositionedItem(positiveButtonListener, 2))
    picker.show(
      parentFragmentManager,
      MaterialDatePicker::class.java.canonicalName
    )
  }

  fun showTimePicker() {
    // The clock follows the device's 12/24-hour setting and opens on the calendar's hour and
    // minute.
    val is24HourFormat = DateFormat.is24HourFormat(
      requireContext())
    val picker = MaterialTimePicker.Builder()
      .setTimeFormat(if (is24HourFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
      .setHour(calendar[Calendar.HOUR_OF_DAY])
      .setMinute(calendar[Calendar.MINUTE])
      .build()
    picker.addOnPositiveButtonClickListener(
      ChallengeClickListener(this, 3, picker)
    )
    picker.show(
      childFragmentManager, MaterialTimePicker::class.java.canonicalName
    )
  }

  /**
   * This function checks if the data has been changed and displays a prompt if it has.
   */
  fun leaveOrConfirm() {
    // The comparison covers the done state, the reminder (only while its switch is on), the image
    // stored for the task's created time against the first history entry, and the note, title and
    // category text. A task with no reminder and the switch turned on counts as changed, because
    // the calendar is never 0.
    val selectedTask = viewModel.selectedChallengeData
    if (selectedTask != null) {
      if (e_2.a == null) {
        e_2.a = OfflineUploadHelper(
          DailyPositiveFocusApplication.instance, "DailyPositiveDBName8.db", null, 32)
      }
      val db = e_2.a!!
      val previousImageUrl = db.getOwnImage(selectedTask.created, 2)
      val done = selectedTask.isDone == 1
      if (done != binding!!.doneSwitch.isChecked ||
        binding!!.reminderSwitch.isChecked && selectedTask.reminder != calendar.timeInMillis ||
        previousImageUrl != viewModel.firstHistoryEntry ||
        binding!!.noteEdit.text.toString() != selectedTask.note ||
        binding!!.titleEdit.text.toString() != selectedTask.title ||
        binding!!.categories.text.toString() != selectedTask.category
      ) {
        // The dialog offers Cancel, Save and Leave; the Save and Leave buttons go to
        // SomedayTaskRemoveListener with codes 1 and 2.
        val builder = MaterialAlertDialogBuilder(
          requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
        builder.setTitle(resources.getString(
          StringResources.label_leave_without_saving))
        builder.setNegativeButton(
          resources.getString(StringResources.label_cancel),
          ConfirmDialogListener(0)
        )
        builder.setNeutralButton(
          resources.getString(StringResources.action_save),
          SomedayTaskRemoveListener(
            this, 1)
        )
        builder.setPositiveButton(
          resources.getString(StringResources.label_leave),
          SomedayTaskRemoveListener(this, 2)
        )
        builder.show()
      } else if (requireActivity() is SomedayInfoActivity) {
        requireActivity().finish()
      } else {
        e_2.q(this@SomedayTaskInfoFragment)
        val nhf = requireActivity()
          .supportFragmentManager
          .findFragmentById(
            ResourceIds.nav_host_fragment_content_main
          ) as NavHostFragment
        nhf.navController
          .navigateUp()
      }
    } else {
      // With no selected task there is nothing to compare, so the screen closes at once by the
      // same two routes.
      if (requireActivity() is SomedayInfoActivity) {
        requireActivity().finish()
      } else {
        e_2.q(this@SomedayTaskInfoFragment)
        val nhf = requireActivity()
          .supportFragmentManager
          .findFragmentById(
            ResourceIds.nav_host_fragment_content_main
          ) as NavHostFragment
        nhf.navController
          .navigateUp()
      }
    }
  }

  /**
   * Swaps each field pair to its editable version, shows the add-image button and sets
   * completedLiveData true, which later menu preparations and view creations read to re-enter edit
   * mode. The rows are rebuilt so each image item gets the new flag.
   */
  fun enterEditMode() {
    if (editMenuItem == null) {
      return
    }
    editMenuItem!!.isVisible = false
    saveMenuItem!!.isVisible = true
    binding!!.filledCategoriesTextField.visibility = View.VISIBLE
    binding!!.filledCategoriesTextFieldUneditable.visibility = View.GONE
    binding!!.filledTitleTextField.visibility = View.VISIBLE
    binding!!.filledTitleTextFieldUneditable.visibility = View.GONE
    binding!!.noteFilledTextField.visibility = View.VISIBLE
    binding!!.noteFilledTextFieldUneditable.visibility = View.GONE
    binding!!.addImageFab.visibility = View.VISIBLE
    viewModel.completedLiveData.value = true
    getAdapter().updateDataSet(buildImageItems())
    val appCompatActivity = requireActivity() as AppCompatActivity
    val supportActionBar = appCompatActivity.supportActionBar
    supportActionBar?.title = getString(StringResources.label_edit_task)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        leaveOrConfirm()
      }

      // When e_2.r returns true and the reminder switch is on, saving is handed to e_2.w with a
      // SaveTaskCallback and stops here; in every other case the task is saved at once.
      ResourceIds.action_save -> {
        if (e_2.r(requireActivity())) {
          if (binding!!.reminderSwitch.isChecked) {
            e_2.w(this,
                SaveTaskCallback(this, 3))
            return true
          }
        }
        saveTask()
      }

      ResourceIds.action_edit -> {
        enterEditMode()
      }

      // Deleting asks first; only the Delete button reaches SomedayTaskRemoveListener with code 0.
      ResourceIds.action_delete -> {
        val builder = MaterialAlertDialogBuilder(
          requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
        builder.setTitle(
          StringResources.label_remove_task)
        builder.setNegativeButton(
          resources.getString(StringResources.label_cancel),
          ConfirmDialogListener(0)
        )
        builder.setPositiveButton(
          resources.getString(StringResources.label_delete),
          SomedayTaskRemoveListener(
            this, 0)
        )
        builder.show()
      }

      ResourceIds.action_info -> {
        showInfoPage(requireActivity(), 301)
      }

      else -> {
        return false
      }
    }
    return true
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request 1230 saves the task whatever the result code is.
    if (requestCode == 1230) {
      saveTask()
    }
  }

  /**
   * Nothing happens without a selected task. Title and note are checked with isEmpty, so text made
   * only of spaces counts as content.
   */
  fun saveTask() {
    val context = requireContext()
    val selectedTask = viewModel.selectedChallengeData
    if (selectedTask != null) {
      if (e_2.a == null) {
        e_2.a = OfflineUploadHelper(
          DailyPositiveFocusApplication.instance, "DailyPositiveDBName8.db", null, 32)
      }
      val db = e_2.a!!

      val title = binding!!.titleEdit.text.toString()
      val note = binding!!.noteEdit.text.toString()
      val category = binding!!.categories.text.toString()
      // A task with no title, no note and no images is not saved; a toast explains why and the
      // screen stays open.
      if (title.isEmpty() && note.isEmpty() &&
        (viewModel.historyList ?: emptyList<JournalItem>()).isEmpty()
      ) {
        Toast.makeText(
          context.applicationContext,
          StringResources.label_task_has_no_title_or_note,
          Toast.LENGTH_LONG
        )
          .show()
        return
      } else if (category.isNotEmpty() &&
        context.getString(StringResources.preselected_task_categories) != category &&
        context.getString(StringResources.preselected_task_this_month_categories) != category &&
        context.getString(StringResources.preselected_task_this_year_categories) != category
      ) {
        db.saveSomedayCategory(category)
      }

      // The reminder is kept only when its switch is on and the task is not done; switch on and
      // done gives 0.
      val reminder = if (binding!!.reminderSwitch.isChecked) {
        if (!binding!!.doneSwitch.isChecked) {
          calendar.timeInMillis
        } else {
          0L
        }
      } else {
        0L
      }
      val isDone = if (binding!!.doneSwitch.isChecked) 1 else 0
      // Saving a done task stamps the save moment as its done time, so saving it again moves that
      // time forward.
      val doneTime = if (binding!!.doneSwitch.isChecked) {
        System.currentTimeMillis()
      } else {
        0L
      }
      val item = SomedayTaskData(
        category,
        title,
        note,
        selectedTask.itemGroup,
        isDone,
        selectedTask.id,
        doneTime,
        reminder,
        selectedTask.created
      )
      // Delete images that were possibly removed.
      db.deleteOwnImages(
        2,
        selectedTask.created,
        viewModel.historyList ?: emptyList<JournalItem>()
      )
      // Save new or add possibly previously removed links back in.
      viewModel.historyList?.forEach { link ->
        db.saveOwnImage(link, selectedTask.created, 2)
      }

      // The alarm steps run only when saveSomedayTask returns a positive id. The old alarm is
      // cancelled when the reminder changed and was positive: old 1000 and new 0 (switch off)
      // cancels, while old 0 and a new time has nothing to cancel.
      val id = db.saveSomedayTask(item)
      if (id > 0 &&
        reminder != selectedTask.reminder &&
        selectedTask.reminder > 0L
      ) {
        cancelAlarmAndDelete(
          context,
          id.toInt()
        )
      }

      // A new alarm is scheduled from the calendar on every save with the switch on and the task
      // not done, even when reminders are disabled; in that case a toast warns as well.
      if (id > 0 && binding!!.reminderSwitch.isChecked && !binding!!.doneSwitch.isChecked) {
        if (!AppUtils.isRemindersEnabled(requireActivity())) {
          Toast.makeText(requireActivity().applicationContext,
              StringResources.hox_notifications_are_disabled, Toast.LENGTH_LONG)
            .show()
        }
        scheduleSomedayTask(
          context, id, calendar.timeInMillis
        )
      }
      Toast.makeText(
        context.applicationContext, StringResources.label_task_updated,
        Toast.LENGTH_LONG
      )
        .show()

      // Inside SomedayInfoActivity the activity finishes; otherwise the review-dialog preference
      // is set to true before the same navigate-up route as leaveOrConfirm.
      if (requireActivity() is SomedayInfoActivity) {
        requireActivity().finish()
      } else {
        AppUtils.setBooleanPref(context, "PREFERENCES_SHOW_REVIEW_DIALOG", true)
        e_2.q(this)
        val nhf = requireActivity()
          .supportFragmentManager
          .findFragmentById(
            ResourceIds.nav_host_fragment_content_main
          ) as NavHostFragment
        nhf.navController
          .navigateUp()
      }
    }
  }

  /**
   * Theme 1 gives blue and 2 gives yellow; any other value, including an unset one, gives purple.
   */
  override fun getTheme(): Int {
    val themeName = AppUtils.getThemeName(requireContext())
    return when (themeName) {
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
   * The done switch changed (ToggleChangeListener): the screen goes into edit mode so the new state
   * can be saved. Before the menu exists (while the stored state is shown) nothing changes.
   */
  fun updateTaskState() {
    enterEditMode()
  }

  /**
   * The reminder's date or time is about to be picked on a task shown read-only: the screen goes
   * into edit mode first, so the picked reminder can be saved.
   */
  fun prepareReminderEdit() {
    enterEditMode()
  }
}
