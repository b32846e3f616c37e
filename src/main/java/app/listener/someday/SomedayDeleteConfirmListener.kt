/*
 * Handles the buttons of a confirm dialog on the someday task edit screen. Type 0 saves through
 * the fragment. Any other type deletes the files of every history item in the view model, logging
 * each item whose deletion returns true, and then closes the screen.
 */
package app.listener.someday

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import app.logging.ErrorLogger
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.ui.someday.ModifySomedayTaskFragment
import com.syvonix.dailypositivefocus.ui.someday.SomedayInfoActivity

class SomedayDeleteConfirmListener(private val fragment: ModifySomedayTaskFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when(type){
            0 -> fragment.saveTask()
            else -> {
                try{
                    // A null historyList throws on !!, and the catch lets the close below still
                    // run.
                    for(item in fragment.viewModel.historyList!!) if(com.bumptech.glide.MiscUtils.deleteJournalItemFiles(item)) ErrorLogger.log(item)
                } catch(e: Exception) {

                }
                //close fragment or activity
                if(fragment.requireActivity() is SomedayInfoActivity){
                    fragment.requireActivity().finish()
                } else {
                    com.bumptech.glide.e_2.q(fragment)
                    (fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController.popBackStack()
                }
            }
        }
    }
}
