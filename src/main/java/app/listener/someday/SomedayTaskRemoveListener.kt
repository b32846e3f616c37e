/*
 * Handles the someday task info dialogs against a shared OfflineUploadHelper kept in
 * com.bumptech.glide.e_2.a. Each step creates that helper when it is still null before using it.
 * Removing a task deletes its own images and its history by the task's created time, cancels its
 * reminder by id, shows a toast and closes the screen. Discarding first gathers the image files
 * stored for the task. It then deletes the files of every other history item and closes.
 */
package app.listener.someday

import android.content.DialogInterface
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.data.OfflineUploadHelper
import app.journal.JournalItem
import app.logging.ErrorLogger
import app.alarm.cancelAlarmAndDelete as cancelReminder
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.ui.someday.SomedayInfoActivity
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment
import java.util.ArrayList

/**
 * Type 0 removes the task, type 1 saves the changes (the Save of the leave dialog), and any other type discards unsaved
 * history and closes.
 */
class SomedayTaskRemoveListener(private val fragment: SomedayTaskInfoFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when(type){
            0 -> {
                //delete task images and history from database
                val challenge = fragment.viewModel.selectedChallenge
                // Without a selected challenge this deletion is skipped, but the steps below still
                // run with a task id of 0.
                if(challenge != null) {
                    // Every site builds the helper with the same file name and arguments, so
                    // whichever step runs first creates it and the later steps reuse it.
                    if(com.bumptech.glide.e_2.a == null) com.bumptech.glide.e_2.a = OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                    com.bumptech.glide.e_2.a!!.deleteOwnImages(2, challenge.created, emptyList<JournalItem>())
                }
                // The created time serves as the task key for images and history, while a null
                // challenge gives 0.
                val taskId = challenge?.created ?: 0L

                if(com.bumptech.glide.e_2.a == null) com.bumptech.glide.e_2.a = OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                com.bumptech.glide.e_2.a!!.deleteOwnImages(2, taskId, emptyList<JournalItem>())

                if(com.bumptech.glide.e_2.a == null) com.bumptech.glide.e_2.a = OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                // History is removed by created time, whereas the reminder below is cancelled by
                // the challenge id converted to Int.
                com.bumptech.glide.e_2.a!!.deleteSomedayTaskHistory(taskId)

                //cancel future reminders for task
                cancelReminder(fragment.requireActivity(), (challenge?.id ?: 0L).toInt())

                //display confirmation to user
                Toast.makeText(fragment.requireActivity().applicationContext, R.string.label_task_removed, Toast.LENGTH_LONG).show()

                //close fragment or activity
                if(fragment.context is SomedayInfoActivity){
                    (fragment.context as SomedayInfoActivity).finish()
                } else {
                    (fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController.popBackStack()
                }
            }
            1 -> {
                //save the changes
                fragment.saveTask()
            }
            else -> {
                //process history items that are not stored for this task
                val ownImageFiles = ArrayList<JournalItem>()
                // Items already stored for this task are collected so the loop below leaves their
                // files alone.
                val challenge = fragment.viewModel.selectedChallenge
                if(challenge != null) {
                    if(com.bumptech.glide.e_2.a == null) com.bumptech.glide.e_2.a = OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                    ownImageFiles.addAll(com.bumptech.glide.e_2.a!!.getOwnImageFiles(challenge.created, 2) as List<JournalItem>)
                }

                try{
                    // contains uses JournalItem equality, so only items equal to a stored one are
                    // spared. A null historyList throws and is caught, and only the close then
                    // runs.
                    for(item in fragment.viewModel.historyList!!) if(!ownImageFiles.contains(item) && com.bumptech.glide.MiscUtils.deleteJournalItemFiles(item)) ErrorLogger.log(item)
                } catch(e: Exception) {

                }

                //close fragment or activity
                if(fragment.requireActivity() is SomedayInfoActivity){
                    // Inside SomedayInfoActivity the whole activity is closed, while in the main
                    // activity the fragment is popped instead.
                    fragment.requireActivity().finish()
                } else {
                    com.bumptech.glide.e_2.q(fragment)
                    (fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController.popBackStack()
                }
            }
        }
    }
}
