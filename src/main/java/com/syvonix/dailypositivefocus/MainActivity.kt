/*
 * Hosts the app's main screen: it applies the stored color theme, inflates the layout, connects
 * the toolbar, side drawer and bottom bar to one navigation controller, and then either runs
 * first-start setup or gathers consent and handles the launching intent. Intent extras send the
 * user to question or affirmation selection, the journal or settings. Each handled extra is reset
 * to false on the intent, and each of these branches clears viewModel.firstRun so the periodic
 * add-widget suggestion is skipped. The theme click handlers store a theme index and recreate the
 * activity, while onResume compares the stored index with the style applied during creation and
 * recreates when they differ. The streak badge in the app bar is recomputed from own journal
 * entries whenever a destination that shows it resumes.
 */
package com.syvonix.dailypositivefocus

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.callbacks.BackgroundPickerActivity
import app.fenmetor.prompt.QuestionSelectionViewModel
import app.data.OfflineUploadHelper
import app.logging.ErrorLogger
import app.resources.ActivityInjectionCallback
import app.resources.ConsentCallbacks
import app.resources.NavigationListener
import app.resources.MainActivityClickListener
import app.resources.MainActivityInjector
import app.resources.MainNavigationListener
import app.text.WordListUtils
import app.util.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.syvonix.dailypositivefocus.databinding.ActivityMainBinding
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider
import com.syvonix.dailypositivefocus.ui.biometriclogin.LoginActivity
import com.syvonix.dailypositivefocus.ui.viewmodel.MainActivityViewModel
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Main activity. Its methods share three pieces of state: the style id set by
 * applyThemeFromPreference, the premium state captured in onCreate, and the view model's firstRun
 * flag, which handleIntent and the first-start branch clear.
 */
@Suppress("unused")
class MainActivity : BackgroundPickerActivity() {

    companion object {
        /**
         * Truncates a timestamp to midnight of the same day in the default time zone, so day
         * differences ignore the time of day; for example 14:35:20.123 becomes 00:00:00.000 of
         * that date.
         */
        @JvmStatic
        fun getStartOfDay(dateInMillis: Long) : Calendar {
            val calendar = Calendar.getInstance(Locale.US)
            calendar.timeInMillis = dateInMillis
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            return calendar
        }
        /**
         * Theme index 0, which applyThemeFromPreference maps to the default
         * Theme_DailyPositiveFocus_NoActionBar style.
         */
        const val PURPLE_THEME_INDEX : Int = 0
    }

    /**
     * Guards onStatusUpdate so its component lookup runs only on the first call.
     */
    private var didInit = false

    init {
        // Registered in the initializer so the callback is already in place when the activity's
        // context becomes available during creation.
        addOnContextAvailableListener(ActivityInjectionCallback(this, 0))
    }

    /**
     * Makes restoreOrientation skip its first call and only reset the orientation on later calls.
     */
    private var first = true
    val viewModel: MainActivityViewModel by viewModels()
    /**
     * Style applied by applyThemeFromPreference; onResume compares the current preference against
     * it to decide on recreate().
     */
    private var themeResId = 0
    /**
     * Premium state at creation; onResume recreates the activity once it turns true so
     * premium-only UI such as the hidden go-premium button takes effect.
     */
    private var wasPremium = false
    lateinit var binding: ActivityMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Holds the consent information object obtained when a consent update is requested; it stays
     * null if the form was already shown.
     */
    @JvmField var consentForm: ConsentInformation? = null

    /**
     * Requests a consent info update only while the consent form has not been shown, passing
     * ConsentCallbacks for both the success and the failure listener.
     */
    fun gatherConsent() {
        if (!AppUtils.isConsentFormShown(this)) {
            val consentRequestParameters = ConsentRequestParameters
                .Builder()
                .build()

            consentForm = UserMessagingPlatform.getConsentInformation(this)
            UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
                this, consentRequestParameters,
                ConsentCallbacks(this), ConsentCallbacks(this)
            )
        }
        // While consent is still pending, the orientation is locked to the current one (landscape
        // or portrait, sensor-based) so the consent flow is not interrupted by rotation; once the
        // form has been shown the lock is released through restoreOrientation.
        if (AppUtils.isConsentFormShown(this)) {
            restoreOrientation()
        } else {
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }
    }

    val addFab: FloatingActionButton
        get() = binding.appBarMain.addFab

    /**
     * Show notification info dialog if requested or
     * go to question selection, affirmation selection, journal or settings if requested.
     * Otherwise suggest adding an app widget from time to time.
     * @param intent intent with arguments
     */
    fun handleIntent(intent: Intent) {
        // the push flag is read from the intent being handled
        val showPushInfoDialog = intent.getBooleanExtra("INTENT_EXTRA_PUSH_NOTIFICATION", false)
        //show push info dialog if requested
        if (showPushInfoDialog) {
            // Only a preference flag is recorded here; no navigation happens, and firstRun is
            // cleared so the widget suggestion is skipped.
            viewModel.firstRun = false
            AppUtils.setBooleanPref(this, "SHOW_PUSH_INFO_DIALOG", true)
            return
        }

        val openQuestionSelection = intent.getBooleanExtra("INTENT_EXTRA_SELECT_REMINDER", false)
        val openAffirmationSelection = intent.getBooleanExtra("INTENT_EXTRA_SELECT_AFFIRMATION_REMINDER", false)
        val openJournal = intent.getBooleanExtra("INTENT_EXTRA_GO_TO_JOURNAL", false)
        val goToSettings = intent.getBooleanExtra("INTENT_EXTRA_GO_TO_SETTINGS", false)
        if (openQuestionSelection) {
            // Resetting the extra on the same intent keeps a later pass over this intent from
            // navigating again.
            intent.putExtra("INTENT_EXTRA_SELECT_REMINDER", false)
            try {
                viewModel.firstRun = false
                val v = ViewModelProvider(this).get(
                    QuestionSelectionViewModel::class.java
                )
                // Selection state is reset before navigating so the target screen starts fresh.
                v.resetState()
                val fm: FragmentManager = this.supportFragmentManager
                val primaryNavFragment: Fragment? = fm.findFragmentById(R.id.nav_host_fragment_content_main)

                // Navigation failures are caught below; the method still returns, so only one of
                // the four extras is acted on per intent, in the order question, affirmation,
                // journal, settings.
                val navHostFragment = primaryNavFragment as NavHostFragment?
                navHostFragment!!.navController.navigate(R.id.actionToSelectQuestionNoBottom, null)
            }
            catch (_ : Exception) {

            }
            return
        }
        if (openAffirmationSelection) {
            intent.putExtra("INTENT_EXTRA_SELECT_AFFIRMATION_REMINDER", false)
            try {
                viewModel.firstRun = false
                val v = ViewModelProvider(this).get(
                    QuestionSelectionViewModel::class.java
                )
                v.resetState()
                val fm: FragmentManager = this.supportFragmentManager
                val primaryNavFragment: Fragment? = fm.findFragmentById(R.id.nav_host_fragment_content_main)

                val navHostFragment = primaryNavFragment as NavHostFragment?
                navHostFragment!!.navController.navigate(R.id.actionToSelectAffirmationNoBottom, null)
            }
            catch (_ : Exception) {

            }
            return
        }
        if (openJournal) {
            intent.putExtra("INTENT_EXTRA_GO_TO_JOURNAL", false)
            try {
                viewModel.firstRun = false
                val v = ViewModelProvider(this).get(
                    QuestionSelectionViewModel::class.java
                )
                v.resetState()
                val fm: FragmentManager = this.supportFragmentManager
                val primaryNavFragment: Fragment? = fm.findFragmentById(R.id.nav_host_fragment_content_main)

                val navHostFragment = primaryNavFragment as NavHostFragment?
                navHostFragment!!.navController.navigate(R.id.actionToJourneyItemsNoBottom, null)
            }
            catch (_ : Exception) {
                // Only the journal branch logs its failure; the other branches ignore theirs.
                ErrorLogger.error()
            }
            return
        }
        if (goToSettings) {
            intent.putExtra("INTENT_EXTRA_GO_TO_SETTINGS", false)
            try {
                viewModel.firstRun = false
                val v = ViewModelProvider(this).get(
                    QuestionSelectionViewModel::class.java
                )
                v.resetState()
                val fm: FragmentManager = this.supportFragmentManager
                val primaryNavFragment: Fragment? = fm.findFragmentById(R.id.nav_host_fragment_content_main)

                val navHostFragment = primaryNavFragment as NavHostFragment?
                navHostFragment!!.navController.navigate(R.id.actionToSettingsNoBottom, null)
            }
            catch (_ : Exception) {

            }
            return
        }
        // The widget suggestion runs only while firstRun is still true, that is, when no extra
        // above and no first-start setup cleared it.
        if (viewModel.firstRun) {
            val counter = AppUtils.getPreferences(this).getInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 0)
            // The counter is read before it is incremented, so the check matches on the 1st, 11th,
            // 26th and every 75th launch after that (counter 0, 10, 25, 75, 150, ...); counter 0
            // also satisfies counter % 75 == 0.
            val showDialog = ((counter == 0)
                    || counter == 10
                    || counter == 25
                    || counter % 75 == 0)
            AppUtils.setIntPref((counter + 1), this, "PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN")
            // The suggestion is also considered whenever the affirmations widget info has never
            // been shown, whatever the counter.
            if ((showDialog || !AppUtils.getPreferences(this).getBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", false))) {
                var isEmpty = true
                try {
                    // Widget ids of both providers are combined; if either lookup throws, isEmpty
                    // stays true and the suggestion is still offered.
                    val affirmationIds = AppWidgetManager.getInstance(application).getAppWidgetIds(
                            ComponentName(application, PositiveAppWidgetProvider::class.java)
                    )
                    val result = affirmationIds.toMutableList()
                    val warningIds = AppWidgetManager.getInstance(application).getAppWidgetIds(
                            ComponentName(application, PositiveAffirmationWidgetProvider::class.java)
                    )
                    val resultIds = warningIds.toList()
                    result.addAll(resultIds)
                    isEmpty = result.isEmpty()
                }
                catch (_ : Exception) {

                }
                // suggest adding a widget only if none is placed yet
                if (isEmpty) {
                    try {
                        // The flag is set before navigating, so the never-shown condition above
                        // stops applying even if navigation fails.
                        AppUtils.setBooleanPref(this, "PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true)
                        val fm: FragmentManager = this.supportFragmentManager
                        val primaryNavFragment: Fragment? = fm.findFragmentById(R.id.nav_host_fragment_content_main)

                        val navHostFragment = primaryNavFragment as NavHostFragment?
                        navHostFragment!!.navController.navigate(R.id.actionQuestionsToAddAppWidget, null)
                    }
                    catch (_ : Exception) {

                    }
                }
            }
        }
    }

    /**
     * On the first call only the flag is cleared; later calls return orientation control to the
     * system.
     */
    fun restoreOrientation() {
        if (first) {
            first = false
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Shows the number of consecutive days with own journey items.
     * A value of -1 computes the streak from the database.
     */
    fun updateStreak(initialDays: Int = -1) {
        if (AppUtils.isStreakEnabled(this)) {
            var hasStreak = false
            var days = initialDays
            // A non-negative argument is shown as is; -1 makes the method count the days from the
            // stored own journey items.
            if (days == -1) {
                days = 0
                // If no database helper is held yet, one is created from the application context
                // and stored before it is queried.
                if (com.bumptech.glide.e_2.a == null) {
                    val context = com.bumptech.glide.MiscUtils.getAppContext()
                    com.bumptech.glide.e_2.a = OfflineUploadHelper(
                        context, "DailyPositiveDBName8.db", null, 32
                    )
                }
                val d = com.bumptech.glide.e_2.a!!.getOwnJourneyItems(0L)
                var currentDay = ""
                var lastDate : Long = 0
                var dateList = ArrayList<String>()
                // A streak exists only if the entry at index 0 falls today (difference 0) or
                // yesterday (difference 1); that day counts as 1.
                if(d.isNotEmpty()) {
                    lastDate = d[0].date
                    currentDay = WordListUtils.formatDate(true, lastDate)
                    val date = d[0].date
                    val calendar = getStartOfDay(Calendar.getInstance(Locale.US).timeInMillis)
                    val daysDiff = Days.daysBetween(DateTime(getStartOfDay(date).timeInMillis), DateTime(calendar.timeInMillis)).days
                    WordListUtils.formatDate(true, date)
                    ErrorLogger.debug()
                    if (daysDiff == 1 || daysDiff == 0) {
                        days++
                        hasStreak = true
                    }
                }
                // Each distinct formatted day is visited once, and the count grows only while each
                // new day is exactly one day before the previous one (difference -1), so the items
                // are expected newest first. Example: entries today, today, yesterday, two days
                // ago, four days ago give 1, skip the duplicate, 2, 3, then a difference of -2
                // stops the loop at 3.
                if (hasStreak) {
                    for (item in d) {
                        val nextDay = WordListUtils.formatDate(true, item.date)
                        if (!dateList.contains(nextDay)) {
                            dateList.add(nextDay)
                            if (currentDay != nextDay) {
                                val date = item.date
                                val calendar = getStartOfDay(lastDate)
                                val daysDiff = Days.daysBetween(DateTime(calendar.timeInMillis), DateTime(getStartOfDay(date).timeInMillis)).days
                                WordListUtils.formatDate(true, lastDate)
                                WordListUtils.formatDate(true, date)
                                ErrorLogger.debug()
                                // the streak ends at the first gap between days
                                if (daysDiff != -1) {
                                    break
                                }
                                days++
                            }
                            // lastDate advances only for days not seen before, so later
                            // comparisons are made against the most recent distinct day.
                            lastDate = item.date
                        }
                    }
                }
            }
            val streakImageView = binding.appBarMain.currentStreakButtonText
            // With a streak of zero the badge is hidden, although its text is still set.
            if (days > 0) {
                streakImageView.visibility = View.VISIBLE
            } else {
                streakImageView.visibility = View.GONE
            }
            streakImageView.text = getString(R.string.streak_days, days)
        } else {
            val streakImageView = binding.appBarMain.currentStreakButtonText
            streakImageView.visibility = View.GONE
        }
    }

    /**
     * Finishes with a transition when there is nothing left on the back stacks.
     */
    override fun onBackPressed() {
        // The activity finishes with a transition only when it is the task root and both the nav
        // host's child back stack and the activity's own back stack are empty; otherwise default
        // back handling pops a screen or leaves.
        if (isTaskRoot) {
            val f1 = supportFragmentManager.primaryNavigationFragment
            if (f1 != null) {
                if (f1.childFragmentManager.backStackEntryCount == 0) {
                    val size = supportFragmentManager.backStackEntryCount
                    if (size == 0) {
                        finishAfterTransition()
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Stores theme index 1 (blue); if the app dark theme setting is on, night mode is forced off.
     * The theme is then reapplied and the activity recreated.
     */
    fun onChangeBlueThemeClicked(view: View) {
        ViewModelProvider(this).get(ThemesViewModel::class.java).setLightModeSelected(true)
        AppUtils.setThemeName(this, 1)
        if (AppUtils.isUseAppDarkTheme(this)) {
            setDefaultNightMode(MODE_NIGHT_NO)
        }
        applyThemeFromPreference()
        recreate()
    }

    /**
     * Stores theme index 3 and forces night mode on; index 3 has no style of its own in
     * applyThemeFromPreference, so the default style is used in night mode.
     */
    fun onChangeDarkThemeClicked(view: View) {
        ViewModelProvider(this).get(ThemesViewModel::class.java).setNightModeSelected(true)
        AppUtils.setThemeName(this, 3)
        setDefaultNightMode(MODE_NIGHT_YES)
        applyThemeFromPreference()
        recreate()
    }

    /**
     * Default color Theme
     */
    fun onChangePurpleThemeClicked(view: View) {
        // Stores index 0; as with the other light themes, night mode is forced off only when the
        // app dark theme setting is on.
        ViewModelProvider(this).get(ThemesViewModel::class.java).setDarkModeSelected(true)
        AppUtils.setThemeName(this, PURPLE_THEME_INDEX)
        if (AppUtils.isUseAppDarkTheme(this)) {
            setDefaultNightMode(MODE_NIGHT_NO)
        }
        applyThemeFromPreference()
        recreate()
    }

    /**
     * Stores theme index 2 (yellow), then reapplies and recreates as the other handlers do.
     */
    fun onChangeYellowThemeClicked(view: View) {
        ViewModelProvider(this).get(ThemesViewModel::class.java).setSystemModeSelected(true)
        AppUtils.setThemeName(this, 2)
        if (AppUtils.isUseAppDarkTheme(this)) {
            setDefaultNightMode(MODE_NIGHT_NO)
        }
        applyThemeFromPreference()
        recreate()
    }

    /**
     * Apply the color theme that was selected.
     */
    private fun applyThemeFromPreference() {
        val selectedTheme = AppUtils.getThemeName(this)
        // Indices 0 and 3 and any unknown value all map to the default style; only 1 and 2 select
        // the blue and yellow variants.
        themeResId = when (selectedTheme) {
            0 -> R.style.Theme_DailyPositiveFocus_NoActionBar
            1 -> R.style.Theme_DailyPositiveFocusBlue_NoActionBar
            2 -> R.style.Theme_DailyPositiveFocusYellow_NoActionBar
            else -> R.style.Theme_DailyPositiveFocus_NoActionBar
        }
        // setTheme must run before the layout is inflated for the style to affect the views, which
        // is why onCreate calls this before setContentView.
        setTheme(themeResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null && intent.extras != null) {
            // An EXIT extra finishes and removes the task before any view is inflated, so binding
            // stays uninitialized on this path.
            val exitProgram = intent.extras?.getBoolean("EXIT", false)
            if (exitProgram == true) {
                this.finishAndRemoveTask()
                return
            }
        }
        applyThemeFromPreference()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Records when the app was last used.
        AppUtils.setLongPref(this, "APP_USED_LAST_TIME_3", System.currentTimeMillis())
        wasPremium = AppUtils.isPremium(this)
        setSupportActionBar(binding.appBarMain.toolbar)
        val headerView: View? = binding.navView.getHeaderView(0)
        headerView?.let {
            val goPremiumButton: View? = it.findViewById(R.id.goPremiumButton)
            // The go-premium button in the drawer header is hidden for premium users and wired to
            // the click listener otherwise.
            if (AppUtils.isPremium(this)) {
                goPremiumButton?.visibility = View.GONE
            } else {
                goPremiumButton?.visibility = View.VISIBLE
                goPremiumButton?.setOnClickListener(MainActivityClickListener(this, 0))
            }
        }
        val drawerLayout = binding.drawerLayout
        val navView = binding.navView
        val navController = com.bumptech.glide.c_2.findNavController(this, R.id.nav_host_fragment_content_main)

        // Menu navigation
        val bottomNavigationView = findViewById<View>(R.id.bottom_navigation_view) as BottomNavigationView
        // These two destinations are removed from the bottom bar before it is bound, so they never
        // appear there.
        bottomNavigationView.menu.removeItem(R.id.nav_home)
        bottomNavigationView.menu.removeItem(R.id.nav_someday_tasks)
        bottomNavigationView.setupWithNavController(navController)
        binding.appBarMain.currentStreakButton.setOnClickListener { navController.navigate(R.id.actionHomeToStreaks) }
        // The listener receives the saved state so it can tell a fresh start from a restored one.
        navController.addOnDestinationChangedListener(MainNavigationListener(this, bottomNavigationView, savedInstanceState))
        // END BOTTOM
        val mutableSet: Set<Int> = setOf(R.id.nav_questions, R.id.nav_settings, R.id.nav_theme, R.id.nav_slideshow)

        appBarConfiguration = AppBarConfiguration(mutableSet, drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        // END SIDE NAVIGATION
        if (AppUtils.getPreferences(this).getBoolean("PREFERENCES_FIRST_START", true)) {
            viewModel.firstRun = false
            AppUtils.setBooleanPref(this, "USE_OLD_LOCKED_BACKGROUND", false)

            AppUtils.setBooleanPref(this, "SHOW_NEW_THEME_REWARDS", true)
            AppUtils.setBooleanPref(this, "SHOW_PRESELECTED_THEME_ICONS", true)
            AppUtils.setBooleanPref(this, "PREFERENCES_USE_RANDOM_BACKGROUND", true)

            AppUtils.setBooleanPref(this, "PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true)

            AppUtils.setBooleanPref(this, "SHOW_WHATS_NEW_1_1_0", false)
            AppUtils.setBooleanPref(this, "USE_OLD_LOCKING", false)
            AppUtils.setBooleanPref(this, "USE_SALE_LOCKING", true)
            AppUtils.setBooleanPref(this, "USE_NEW_PRICE", true)

            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            navController.navigate(R.id.nav_slideshow, null)
            navController.addOnDestinationChangedListener(NavigationListener(this, 0))
        } else {
            // This branch runs on every start after the first, so the consent request and the
            // intent handling happen here.
            AppUtils.setBooleanPref(this, "PREFERENCES_IS_ADD_WIDGET_SHOWN", true)
            gatherConsent()
            intent?.let { handleIntent(it) }
        }

        // Cleared after either branch, so the first-start setup runs only once.
        AppUtils.setBooleanPref(this, "PREFERENCES_FIRST_START", false)
        AppUtils.setBooleanPref(this, "PREFERENCES_SHOW_DEVELOPMENT_CONTENT", false)
        if (intent?.getBooleanExtra("SHOW_LOGIN_VIEW", false) == true) {
            // The extra is cleared before the login screen is launched, so handling the same
            // intent again does not open it a second time.
            intent?.putExtra("SHOW_LOGIN_VIEW", false)
            val intent = Intent(this, LoginActivity::class.java)
            activityLauncher.launch(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.

        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Intents delivered to an existing instance go through the same handleIntent routing as in
     * onCreate; a null intent is ignored.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        handleIntent(intent)
    }

    /**
     * Recreates the activity if the selected theme changed, otherwise updates the streak
     * on the screens that show it.
     */
    public override fun onResume() {
        super.onResume()
        var themeResId1 = 0
        val selectedTheme = AppUtils.getThemeName(this)
        // Uses the same index-to-style mapping as applyThemeFromPreference, so a difference means
        // the theme preference changed while this instance was alive.
        themeResId1 = when (selectedTheme) {
            0 -> R.style.Theme_DailyPositiveFocus_NoActionBar
            1 -> R.style.Theme_DailyPositiveFocusBlue_NoActionBar
            2 -> R.style.Theme_DailyPositiveFocusYellow_NoActionBar
            else -> R.style.Theme_DailyPositiveFocus_NoActionBar
        }
        // Recreating reapplies the theme in onCreate; the streak update is skipped in that case.
        if (themeResId1 != themeResId) {
            recreate()
        }
        else {
            try {
                val navController = com.bumptech.glide.c_2.findNavController(this, R.id.nav_host_fragment_content_main)
                val idAsStartDestination = navController.currentDestination?.id
                // The streak badge is refreshed only on the questions and journey list
                // destinations; lookup failures are caught.
                if (idAsStartDestination == R.id.nav_questions) {
                    updateStreak()
                }
                else if (idAsStartDestination == R.id.nav_journey_list_fragment) {
                    updateStreak()
                }
                else if (idAsStartDestination == R.id.nav_journey_list_fragment_no_bottom_navigation) {
                    updateStreak()
                }
            }
            catch (_: Exception) {

            }
        }
        // A switch from non-premium to premium while away triggers a recreate; this can happen in
        // addition to a theme recreate.
        if (!wasPremium && AppUtils.isPremium(this)) {
            recreate()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = com.bumptech.glide.c_2.findNavController(this, R.id.nav_host_fragment_content_main)
        // At a top-level destination navigateUp opens the drawer; otherwise it pops back, falling
        // back to the default handling if it cannot.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onStatusUpdate() {
        // On the first call the generated component is cast to MainActivityInjector; later calls
        // do nothing.
        if (!didInit) {
            didInit = true
            (generatedComponent() as MainActivityInjector).javaClass
        }
    }
}
