/*
 * Shows, writes and edits a single journal entry and its photo strip. The entry and its photo list
 * live in the activity-scoped JournalViewModel. The fragment fills its fields from that entry, or
 * from the caller's arguments for a new one, and keeps the chosen day and time in
 * selectedCalendar. Photos arrive through onEntryChanged and leave through onFileSelected; both
 * edit the view model's list in place and rebuild the adapter. saveJourney writes the entry and
 * its photos through the shared OfflineUploadHelper, and leaveOrConfirm compares the fields with
 * the stored entry before leaving. Both end in leave, which finishes JourneyInfoActivity or pops
 * the navigation back stack.
 */
package com.syvonix.dailypositivefocus.ui.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenges.FragmentActionLambda
import app.data.OfflineUploadHelper
import app.databinding.JourneyInfoBinding
import app.fenmetor.prompt.ChallengeViewModel
import app.fenmetor.prompt.JournalViewModel
import app.fenmetor.prompt.OnEntryChangedListener
import app.fenmetor.prompt.ReminderListenerViewModel
import app.journal.FileCallback
import app.journal.JournalImageItem
import app.journal.JournalItem
import app.journal.JourneyDeleteClickListener
import app.journal.JourneyInfoClickListener
import app.journal.JourneyItem
import app.journal.JourneyTextWatcher
import app.journal.PositionedItem
import app.resources.ResourceIds
import app.resources.StringResources
import app.resources.StyleIds
import app.ui.base.ViewFinder
import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom

/**
 * Writes, shows and edits one journal entry: its question, its text, its date and time and its
 * photos. The entry to show is the one JournalViewModel holds (loadEntries); without one a new
 * entry is written. An existing entry opens read-only on nav_journey_info_fragment and editable
 * on nav_edit_journey_info_fragment. Saving writes the entry's rows to ownJourney and its photos
 * to ownImages (image type 1) under the entry's date.
 */
class JourneyInfoFragment : Fragment(), FileCallback, OnEntryChangedListener {

    /**
     * Null between onDestroyView and the next onCreateView. Methods that listeners or dialogs can
     * call later check it before touching views.
     */
    @JvmField
    var binding: JourneyInfoBinding? = null

    /**
     * Activity-scoped, so the selected entry and its photo list outlive a recreated view and are
     * shared with the screen that chose the entry.
     */
    lateinit var viewModel: JournalViewModel

    /**
     * Date and time of the entry; the pickers change only their own part of it.
     */
    @JvmField
    var selectedCalendar: Calendar = Calendar.getInstance(Locale.US)

    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    private var editMenuItem: MenuItem? = null
    /**
     * Stored even while there is no view, so onPrepareOptionsMenu and buildImageItems see the
     * current mode.
     */
    private var editMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(requireActivity()).get(JournalViewModel::class.java)
        // Photos picked through the host activity come back to onEntryChanged.
        ViewModelProvider(requireActivity()).get(ReminderListenerViewModel::class.java).setEntryListener(this)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is. Back then goes through the unsaved-changes check instead of popping
        // straight away.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                leaveOrConfirm()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JourneyInfoBinding.inflate(inflater, container, false)
        // Starts empty. enterEditMode at the end of onViewCreated gives it its first items.
        adapter = FlexibleAdapter(null, this, true)
        val layoutManager = LinearLayoutManager(requireContext())
        // The photos scroll as a horizontal strip.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding!!.imageList.layoutManager = layoutManager
        binding!!.imageList.adapter = adapter
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again for every new view, because onDestroyView clears the listener while onCreate
        // runs only once.
        ViewModelProvider(requireActivity()).get(ReminderListenerViewModel::class.java).setEntryListener(this)
        val entry = viewModel.getSelectedEntry()
        // images() casts this value without a null check, so an empty list is installed before
        // anything reads it.
        if (viewModel.entries.value == null) {
            viewModel.entries.value = ArrayList<JournalItem>()
        }
        if (entry != null) {
            selectedCalendar.timeInMillis = entry.date
            binding!!.questionEdit.setText(entry.questionCategory)
            binding!!.noteEdit.setText(entry.text)
        } else {
            // A new entry: the date handed over by the caller (the streak calendar's day keeps the
            // current time of day), otherwise now.
            val date = arguments?.getLong("EXTRA_DATE") ?: 0L
            if (date != 0L) {
                selectedCalendar.timeInMillis = date
            } else if (viewModel.selectedDate != 0L) {
                // setDate takes only the day of selectedDate and keeps the current time of day
                // that selectedCalendar was created with.
                setDate(viewModel.selectedDate)
            }
            binding!!.questionEdit.setText(arguments?.getString("EXTRA_QUESTION") ?: "")
        }
        viewModel.loadedDate = selectedCalendar.timeInMillis
        // Both calls redraw the date and time labels. setDate here keeps the hour and minute it is
        // given, so only the label changes.
        setDate(selectedCalendar.timeInMillis)
        setTime(selectedCalendar[Calendar.HOUR_OF_DAY], selectedCalendar[Calendar.MINUTE])

        binding!!.addImageFab.setOnClickListener(JourneyInfoClickListener(this, 0))
        binding!!.dateText.setOnClickListener(JourneyInfoClickListener(this, 1))
        binding!!.timeText.setOnClickListener(JourneyInfoClickListener(this, 2))
        binding!!.saveButton.setOnClickListener { saveJourney() }
        binding!!.noteEdit.addTextChangedListener(JourneyTextWatcher(this))

        // A new entry is always editable. An existing one is editable only on the edit
        // destination, and outside a NavController destinationId gives 0, so it opens read-only
        // there.
        enterEditMode(entry == null || destinationId() == ResourceIds.nav_edit_journey_info_fragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewModelProvider(requireActivity()).get(ReminderListenerViewModel::class.java).setEntryListener(null)
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Delete is offered only for an entry that already exists.
        menu.findItem(ResourceIds.action_delete)?.isVisible = viewModel.getSelectedEntry() != null
        // Kept so that enterEditMode can hide or show the edit action later without rebuilding the
        // menu.
        editMenuItem = menu.findItem(ResourceIds.action_edit)
        editMenuItem?.isVisible = !editMode
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button takes the same path as the back button.
            android.R.id.home -> leaveOrConfirm()
            ResourceIds.action_edit -> enterEditMode(true)
            ResourceIds.action_delete -> {
                val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
                builder.setMessage(StringResources.label_remove_journey)
                builder.setNegativeButton(StringResources.label_cancel, null)
                builder.setPositiveButton(StringResources.label_delete, JourneyDeleteClickListener(this, 0))
                builder.show()
            }
            else -> return false
        }
        return true
    }

    /**
     * Shows the editable fields (true) or their read-only twins (false); photos can be added and
     * removed only while editing.
     */
    fun enterEditMode(isEnabled: Boolean) {
        editMode = isEnabled
        val binding = binding ?: return
        val editable = if (isEnabled) View.VISIBLE else View.GONE
        val readOnly = if (isEnabled) View.GONE else View.VISIBLE
        binding.questionField.visibility = editable
        binding.noteField.visibility = editable
        binding.addImageFab.visibility = editable
        binding.saveButton.visibility = editable
        binding.questionFieldUneditable.visibility = readOnly
        binding.noteFieldUneditable.visibility = readOnly
        // The read-only twins copy the current edit text, so switching out of editing shows what
        // was typed, not the text the entry was loaded with.
        binding.questionUneditable.text = binding.questionEdit.text
        binding.noteUneditable.text = binding.noteEdit.text
        editMenuItem?.isVisible = !isEnabled
        // Rebuilt because each JournalImageItem takes editMode when it is created.
        adapter.updateDataSet(buildImageItems())
    }

    /**
     * Keeps the time already chosen and takes the day of newTimeInMillis.
     */
    fun setDate(newTimeInMillis: Long) {
        // Building a new Calendar from newTimeInMillis and copying the old hour and minute moves
        // only the day. For example, 14:30 on the 3rd plus a pick of midnight on the 7th gives
        // 14:30 on the 7th. Seconds and milliseconds come from newTimeInMillis.
        val calendar = Calendar.getInstance(Locale.US)
        calendar.timeInMillis = newTimeInMillis
        calendar[Calendar.HOUR_OF_DAY] = selectedCalendar[Calendar.HOUR_OF_DAY]
        calendar[Calendar.MINUTE] = selectedCalendar[Calendar.MINUTE]
        selectedCalendar = calendar
        binding?.dateText?.text = ViewFinder.formatDateOptionalYear(true, calendar.timeInMillis)
    }

    fun setTime(hourOfDay: Int, minute: Int) {
        // Changes selectedCalendar in place; the day, seconds and milliseconds stay as they were.
        selectedCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
        selectedCalendar[Calendar.MINUTE] = minute
        binding?.timeText?.text = ViewFinder.formatTimeOfDay(requireContext(), hourOfDay, minute)
    }

    fun showDatePicker() {
        // The picker opens on the entry's current day.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(selectedCalendar.timeInMillis)
            .build()
        picker.addOnPositiveButtonClickListener(PositionedItem(FragmentActionLambda(this, 3), 2))
        picker.show(parentFragmentManager, MaterialDatePicker::class.java.canonicalName)
    }

    override fun onEntryChanged(entry: JournalItem) {
        // Appends to the view model's list itself. Adding the same photo twice gives two entries.
        images().add(entry)
        adapter.updateDataSet(buildImageItems())
    }

    override fun onFileSelected(file: JournalItem) {
        // MutableList.remove drops only the first equal element.
        images().remove(file)
        adapter.updateDataSet(buildImageItems())
    }

    /**
     * The entry's photos: those stored for it (JournalViewModel.loadEntries) and the ones added
     * since it was opened.
     */
    private fun images(): MutableList<JournalItem> {
        // The cast returns the view model's own list, not a copy, so every change lands in
        // JournalViewModel directly.
        @Suppress("UNCHECKED_CAST")
        return viewModel.entries.value as MutableList<JournalItem>
    }

    private fun buildImageItems(): List<IFlexible<*>> {
        val items = ArrayList<IFlexible<*>>()
        for (file in images()) {
            val item = JournalImageItem(file, this, editMode)
            // Photos whose path resolves to an empty string are not shown. They stay in images()
            // and are still saved.
            if (item.resolveImagePath().isNotEmpty()) {
                items.add(item)
            }
        }
        return items
    }

    /**
     * Saves the entry. An entry needs a question, a text or a photo. Its text is stored in rows of
     * at most 255 characters that share the entry's date and itemGroup; an edited entry replaces
     * its old rows.
     */
    fun saveJourney() {
        val binding = binding ?: return
        val question = binding.questionEdit.text.toString()
        val text = binding.noteEdit.text.toString()
        val images = images()
        // Only completely empty fields block a save; whitespace counts as text.
        if (question.isEmpty() && text.isEmpty() && images.isEmpty()) {
            Toast.makeText(requireContext().applicationContext, StringResources.label_entry_has_no_title_or_note, Toast.LENGTH_LONG).show()
            return
        }
        val database = database()
        val previous = viewModel.getSelectedEntry()
        // The challenge group comes from the entry being edited. Otherwise it comes from a
        // non-zero EXTRA_CHALLENGE_GROUP argument, where a missing argument reads as 0 and is
        // skipped. Failing both, it comes from ChallengeViewModel.challengeId.
        val challengeGroup = previous?.challengeGroup
            ?: arguments?.getLong("EXTRA_CHALLENGE_GROUP")?.takeIf { it != 0L }
            ?: ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java).challengeId
        // An edited entry keeps its itemGroup. A new one gets a random non-negative Int below
        // Int.MAX_VALUE.
        val itemGroup = previous?.itemGroup ?: ThreadLocalRandom.current().nextInt(Int.MAX_VALUE)
        val saved = JourneyItem(itemGroup, selectedCalendar.timeInMillis, challengeGroup, question, text)
        if (previous != null) {
            // Removes the old rows and the photos that are no longer part of the entry.
            database.deleteOwnJourneyEntry(previous, images)
        }
        database.saveOwnJourney(saved)
        // Every photo is stored under the saved date with image type 1, so moving the entry's date
        // moves its photos with it.
        for (image in images) {
            database.saveOwnImage(image, saved.date, 1)
        }
        // Makes the saved entry the selected one in the view model.
        viewModel.loadEntries(saved)
        MiscUtils.refreshStreak(requireActivity())
        Toast.makeText(
            requireContext().applicationContext,
            if (previous == null) StringResources.label_journey_added else StringResources.label_journey_updated,
            Toast.LENGTH_LONG
        ).show()
        leave()
    }

    /**
     * Asks before leaving an entry whose fields or photos were changed and not saved.
     */
    fun leaveOrConfirm() {
        val binding = binding
        val previous = viewModel.getSelectedEntry()
        // The photos stored under the entry's original date, image type 1. A new entry compares
        // against an empty list.
        val stored = if (previous != null) database().getOwnImageFiles(previous.date, 1) else ArrayList<JournalItem>()
        // Outside edit mode nothing counts as changed. A date change counts only for an existing
        // entry, so a new entry whose only change is its date leaves without asking.
        val changed = binding != null && editMode && (
            binding.questionEdit.text.toString() != (previous?.questionCategory ?: "") ||
                binding.noteEdit.text.toString() != (previous?.text ?: "") ||
                previous != null && previous.date != selectedCalendar.timeInMillis ||
                images() != stored)
        if (!changed) {
            leave()
            return
        }
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
        builder.setTitle(StringResources.label_leave_without_saving)
        builder.setNegativeButton(StringResources.label_cancel, null)
        // Here the neutral button is Save and the positive button is Leave; both go to
        // JourneyDeleteClickListener with different actions.
        builder.setNeutralButton(StringResources.action_save, JourneyDeleteClickListener(this, 1))
        builder.setPositiveButton(StringResources.label_leave, JourneyDeleteClickListener(this, 2))
        builder.show()
    }

    private fun leave() {
        // Hosted in JourneyInfoActivity, the whole activity closes; elsewhere the entry screen is
        // popped from the navigation back stack.
        if (requireActivity() is JourneyInfoActivity) {
            requireActivity().finish()
            return
        }
        e_2.q(this)
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun database(): OfflineUploadHelper {
        // Built once on first use and kept in e_2.a, with the same file name and version number as
        // SettingsFragment uses, so both screens share one helper.
        if (e_2.a == null) {
            e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
        }
        return e_2.a!!
    }

    private fun destinationId(): Int {
        return try {
            // findNavController throws IllegalStateException when the fragment is not inside a
            // NavHostFragment, and the catch turns that into 0.
            NavHostFragment.findNavController(this).currentDestination?.id ?: 0
        } catch (e: IllegalStateException) {
            0
        }
    }

    companion object {
        /**
         * Midnight at the start of the day of timeInMillis.
         */
        @JvmStatic
        fun startOfDay(timeInMillis: Long): Calendar = MiscUtils.startOfDayCalendar(timeInMillis)
    }
}
