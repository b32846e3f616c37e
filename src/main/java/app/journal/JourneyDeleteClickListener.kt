/*
 * Handles a dialog button press on the journey info screen, branching on the action code given at
 * construction. Code 0 deletes the selected entry through the shared OfflineUploadHelper,
 * refreshes the streak, shows a toast and pops the main back stack. Code 1 calls the fragment's
 * saveJourney. Any other code removes files for the view model's entries that are not already
 * stored, then finishes the host activity or pops the back stack.
 */
package app.journal

import android.content.DialogInterface
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoActivity
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment
import app.data.OfflineUploadHelper
import app.resources.ResourceIds
import app.logging.ErrorLogger
import app.resources.StringResources

class JourneyDeleteClickListener(
    val fragment: JourneyInfoFragment,
    val action: Int
) :
    DialogInterface.OnClickListener {
    /**
     * The dialog and the pressed button are ignored, so only the constructor's action code picks
     * the branch; for example, action 5 falls through to deleteItem.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            ACTION_DELETE_ITEM -> deleteJourney()
            ACTION_SAVE_ITEM -> fragment.saveJourney()
            else -> deleteItem()
        }

    }

    private fun deleteJourney() {
        val selectedEntry = fragment.viewModel.getSelectedEntry()
        if (selectedEntry != null) {
            // The helper in e_2.a is created on first use and reused after that, so both delete
            // paths share one instance.
            if (e_2.a == null) {
                e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
            }
            val database = e_2.a!!
            database.deleteOwnJourneyEntry(selectedEntry, emptyList<JournalItem>())
        }
        // This runs even when no entry is selected, so the streak refresh and the toast happen on
        // every press for this action.
        MiscUtils.refreshStreak(fragment.requireActivity())
        Toast.makeText(
            fragment.requireActivity().applicationContext,
            StringResources.label_journey_removed,
            Toast.LENGTH_LONG
        ).show()

        // The cast needs the activity to host a NavHostFragment under this id; if the lookup
        // returns null or another fragment type, it throws.
        val navHostFragmentContentMain =
            fragment.requireActivity()
                .supportFragmentManager.findFragmentById(
                ResourceIds.nav_host_fragment_content_main
            )
        (navHostFragmentContentMain as NavHostFragment).navController.popBackStack()
    }

    private fun deleteItem() {
        // items already stored for the selected entry are left untouched
        val disabledFrom = mutableListOf<JournalItem>()
        val selectedEntry = fragment.viewModel.getSelectedEntry()
        if (selectedEntry != null) {
            if (e_2.a == null) {
                e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
            }
            val database = e_2.a!!
            disabledFrom.addAll(
                database.getOwnImageFiles(selectedEntry.date, 1).filterIsInstance<JournalItem>()
            )
        }
        try {
            val entries = fragment.viewModel.entries.value as? List<JournalItem>
            entries?.forEach {
                // An entry is logged only when it is absent from the stored items and
                // deleteJournalItemFiles returns true.
                if (disabledFrom.contains(it) == false && MiscUtils.deleteJournalItemFiles(it)) {
                    ErrorLogger.logItem(it)
                }
            }
        } catch (e: Exception) {
        }

        if (fragment.requireActivity() is JourneyInfoActivity) {
            fragment.requireActivity().finish()
        } else {
            e_2.q(fragment)
            val navHostFragmentContentMain =
                fragment.requireActivity()
                    .supportFragmentManager.findFragmentById(
                    ResourceIds.nav_host_fragment_content_main
                )
            (navHostFragmentContentMain as NavHostFragment).navController.popBackStack()
        }
    }

    private companion object {
        private const val ACTION_DELETE_ITEM = 0
        private const val ACTION_SAVE_ITEM = 1
    }
}
