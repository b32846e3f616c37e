/*
 * Handles the slider screen's navigation buttons. Action 0 moves the view pager forward one page,
 * or leaves the screen when on page 1. Any other action navigates up from the main nav host. Every
 * exception raised during a click is caught and the click ignored.
 */
package app.widget.listener

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.resources.ResourceIds
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.AppWidgetSliderFragment

class SliderNavClickListener(

    private val fragment: AppWidgetSliderFragment, private val action: Int

) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                try {
                    val currentPosition = fragment.binding!!.viewPager.currentItem
                    // Fails while the adapter is not set up yet; handled by the catch below
                    fragment.adapter
                    // Example: from page 0 the pager moves to 1, from page 1 the click navigates
                    // up, and from page 2 or beyond nothing happens.
                    if (currentPosition == 1) {
                        val childFragment: Fragment? =
                            fragment.requireActivity().supportFragmentManager.findFragmentById(
                                ResourceIds.nav_host_fragment_content_main
                            )

                        // The cast throws if the container holds another fragment type, and the
                        // catch then drops the click.
                        val navHostActivity = childFragment as NavHostFragment

                        navHostActivity.navController.navigateUp()
                    } else if (fragment.binding!!.viewPager.currentItem < 2) {
                        fragment.binding!!.viewPager.currentItem = fragment.binding!!.viewPager.currentItem + 1
                    }
                } catch (e: Exception) {
                    return
                }
            }

            else -> {
                try {
                    val childFragment = fragment.requireActivity().supportFragmentManager.findFragmentById(
                        ResourceIds.nav_host_fragment_content_main
                    )
                    (childFragment as NavHostFragment).navController.navigateUp()
                } catch (e: Exception) {
                    return
                }

            }
        }
    }
}
