/*
 * Handles clicks on the slideshow screen, choosing the action by type. Type 0 moves the view pager
 * forward by one page, and on the last page it navigates to home through the main nav host's
 * controller. Any other type goes straight to home. Both paths swallow exceptions, so a null
 * binding or a missing nav host makes the click do nothing.
 */
package app.listener.slideshow

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.ui.slideshow.SlideshowFragment

class SlideshowNavListener(private val fragment: SlideshowFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                //advance to the next slide, or go to home after the last slide
                try {
                    // With a count of 4 the last index is 3, and only there does the click leave
                    // the slideshow instead of paging.
                    if (fragment.binding!!.viewPager.currentItem == fragment.adapter.count - 1) {
                        val current = fragment.binding!!.viewPager.currentItem

                        // The controller is reached through the activity's fragment manager, so
                        // the cast throws if that container holds another fragment type, and the
                        // catch hides it.
                        val currentFragment = (fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
                            .navController
                        currentFragment.navigate(R.id.actionSlideToHomeFragment, null)
                    } else {
                        if (fragment.binding!!.viewPager.currentItem < fragment.adapter.count) {
                            // Setting currentItem scrolls the pager one page ahead.
                            fragment.binding!!.viewPager.currentItem = fragment.binding!!.viewPager.currentItem + 1
                        }
                    }
                } catch (e: Exception) {

                }
            }
            else -> {
                //close slideshow and go to home
                try {
                    val currentFragment = (fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
                    currentFragment.navigate(R.id.actionSlideToHomeFragment, null)
                } catch (e: Exception) {

                }
            }
        }
    }
}
