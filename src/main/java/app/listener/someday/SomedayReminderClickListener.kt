/*
 * Handles clicks on the someday reminder screen, with type picking one of two steps. Type 0 writes
 * the fragment's chosen hour and minute into the view model's today calendar, then navigates on to
 * week day selection. Any other type opens a Material date picker preset to today's time. Its
 * confirm button is routed to a FragmentActionLambda wrapped as PositionedItem.
 */
package app.listener.someday

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.challenges.FragmentActionLambda
import app.journal.PositionedItem as WrappedDialogInterface
import com.google.android.material.datepicker.MaterialDatePicker
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskReminderFragment
import java.util.Calendar

class SomedayReminderClickListener(private val fragment: SomedayTaskReminderFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            0 -> {
                //store the chosen time and continue to week day selection
                fragment.viewModel.today[Calendar.HOUR_OF_DAY] = fragment.getHour()
                fragment.viewModel.today[Calendar.MINUTE] = fragment.getMinute()
                (fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
                    .navigate(R.id.actionSomedayTasksToAddWeekDay, null)
            }
            else -> {
                //show date picker to user
                var timeChoice = fragment.viewModel.today.timeInMillis
                // The picker opens on the date held in today's milliseconds, so a date picked
                // earlier is shown again.
                val picker = MaterialDatePicker.Builder.datePicker().setSelection(timeChoice).build()
                picker.addOnPositiveButtonClickListener(WrappedDialogInterface(FragmentActionLambda(fragment, 5), 3))
                // The canonical class name serves as the fragment tag under which the picker is
                // shown.
                picker.show(fragment.parentFragmentManager, MaterialDatePicker::class.java.canonicalName)
            }
        }
    }
}
