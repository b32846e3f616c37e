/*
 * Routes taps on settings rows to one of twelve behaviours, chosen by the action number fixed when
 * the listener is built. onClick switches on that number to do one of several things: send a
 * feedback email, open web pages or the store listing, show a bottom sheet, navigate through the
 * main NavHostFragment, or call the fragment's loadData. Any number outside 0 to 10 falls to the
 * else branch and shows MoreAppsBottomSheet.
 */
package app.ui.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.resources.ResourceIds
import app.resources.StringResources
import com.syvonix.dailypositivefocus.ui.settings.SettingsFragment
import app.logging.ErrorLogger

class SettingsClickListener(val fragment: SettingsFragment, val action: Int) :
    View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                    // The message/rfc822 type asks for apps that handle mail messages rather than
                    // any app that accepts shared text.
                    type = "message/rfc822"
                }

                val recipientEmail = fragment.getString(StringResources.own_email_address)
                // EXTRA_EMAIL expects a String array, so the single address is wrapped in arrayOf.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    fragment.getString(StringResources.label_feedback_email_subject)
                )
                // If no activity can start the chooser, a long toast is shown instead. It uses the
                // application context rather than the activity.
                try {
                    fragment.startActivity(
                        Intent.createChooser(
                            emailIntent,
                            fragment.getString(StringResources.label_email_chooser_title)
                        )
                    )
                } catch (ex: Exception) {
                    Toast.makeText(
                        fragment.requireContext().applicationContext,
                        fragment.getString(StringResources.label_email_chooser_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            1 -> {
                // Failures here are only logged, so the user sees no feedback when no browser
                // takes the page.
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.publisher.example/index.php/privacy-policy/")
                        )
                    )
                } catch (ex: Exception) {
                    ErrorLogger.logError()
                }
            }

            2 -> {
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.publisher.example/index.php/terms-and-conditions/")
                        )
                    )
                } catch (ex: Exception) {
                    ErrorLogger.logError()
                }
            }

            3 -> {
                val filterSheet = NotificationBottomSheet()
                fragment.requireActivity()
                // Shown through the settings fragment's child fragment manager under a fixed tag,
                // so the sheet belongs to that fragment rather than to the activity.
                filterSheet.show(fragment.childFragmentManager, "NotificationBottomSheet")
            }

            4 -> {
                // Finds the fragment in nav_host_fragment_content_main and casts it. If it is
                // missing or is not a NavHostFragment, the cast throws, and this branch does not
                // catch it.
                fragment.requireActivity().supportFragmentManager.let { fragmentmanager ->
                    val currentFragment = fragmentmanager.findFragmentById(
                        ResourceIds.nav_host_fragment_content_main)
                    val navController = (currentFragment as NavHostFragment).navController
                    navController.navigate(
                        ResourceIds.actionSettingsToReminders, null
                    )
                }
            }

            5 -> {
                fragment.requireActivity().supportFragmentManager.let { fragmentmanager ->
                    val currentFragment = fragmentmanager.findFragmentById(
                        ResourceIds.nav_host_fragment_content_main)
                    val navController = (currentFragment as NavHostFragment).navController
                    navController.navigate(ResourceIds.actionSettingsToBiometricLogin,
                        null)
                }
            }

            6 -> {
                // Any exception from the lookup, cast or navigate call is swallowed here, so a
                // failed navigation does nothing visible.
                try {
                    fragment.requireActivity().supportFragmentManager.let { fragmentmanager ->
                        val currentFragment =
                            fragmentmanager.findFragmentById(ResourceIds.nav_host_fragment_content_main)
                        val navController = (currentFragment as NavHostFragment).navController
                        navController.navigate(ResourceIds.actionSettingsToAddAppWidget, null)
                    }
                } catch (ex: Exception) {
                }
            }

            7 -> {
                try {
                    fragment.requireActivity().supportFragmentManager.let { fragmentmanager ->
                        val currentFragment =
                            fragmentmanager.findFragmentById(ResourceIds.nav_host_fragment_content_main)
                        val navController = (currentFragment as NavHostFragment).navController
                        navController.navigate(
                            ResourceIds.actionSettingsToAffirmationAppWidget, null)
                    }
                } catch (ex: Exception) {
                }
            }

            8 -> {
                // Actions 8 and 9 differ only in the argument passed to loadData.
                fragment.loadData(2)
            }

            9 -> {
                fragment.loadData(1)
            }

            10 -> {
                val packageName = fragment.requireActivity().packageName

                // Tries the market scheme first, which an installed store app handles. For
                // example, package x.y becomes details?id=x.y. If starting it throws, the same id
                // is opened as an https store page in a browser.
                val playStoreUri = Uri.parse("market://details?id=$packageName")
                val playStoreIntent = Intent(Intent.ACTION_VIEW, playStoreUri)

                try {
                    fragment.startActivity(playStoreIntent)
                } catch (ex: Exception) {
                    val browserUri =
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    val browserIntent = Intent(Intent.ACTION_VIEW, browserUri)
                    fragment.startActivity(browserIntent)
                }
            }

            else -> {
                // Reached for any action above 10 or below 0.
                val filterSheet = MoreAppsBottomSheet()
                filterSheet.show(fragment.childFragmentManager, "MoreAppsBottomSheet")
            }
        }
    }
}
