/*
 * Shows one challenge, chosen by the "challenge" long extra, in a collapsing-toolbar screen whose
 * navigation host starts at the affirmation screen for types 3008–3013 and 3016–3022 and at the
 * journey list for other types. onCreate must run first: it sets viewModel, binds every required
 * view, leaves with a toast when the view model has no record, and shows either the restart views
 * or the journal views depending on whether the challenge is finished. The menu's edit, delete,
 * info and export items follow the same type set and viewModel.navigated. exportToPdf draws the
 * challenge's journey entries onto 1240 by 1754 pages and shares the file, unless onDestroy has
 * already cleared binding.
 */
package com.syvonix.dailypositivefocus.ui.challenges

import app.resources.ColorResources
import app.resources.ResourceIds
import app.resources.LayoutIds
import app.resources.MenuIds
import app.resources.NavigationIds
import app.resources.StringResources
import app.resources.StyleIds
import app.resources.ActivityInjectionCallback
import app.resources.NavigationListener

import app.alarm.databinding.ChallengeLoadingBinding

import app.challenges.ChallengeSheetFragment
import app.challenges.ChallengeObserver
import app.challenges.ChallengeSwitchListener
import app.challenges.challengeLoading
import app.challenges.ChallengeStartCoroutine
import app.challenges.ChallengeDialogListener
import app.challenges.ChallengeActivityTask
import app.challenges.ChallengesMarker

import app.data.OfflineUploadHelper
import app.journal.JourneyItem

import app.affirmations.ViewClickHandler
import app.affirmations.ConfirmDialogListener

import app.fenmetor.prompt.ChallengeViewModel
import app.fenmetor.prompt.ReminderSettingsViewModel

import app.callbacks.BackgroundPickerActivity

import app.util.AppUtils

import app.ui.base.ViewFinder
import app.dialogs.RemoveChallengeListener
import app.logging.ErrorLogger
import reminders.ReminderScheduler
import app.titles.ChallengeTitles
import app.tooltip.Tooltip

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.media.ExifInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.util.ThemeHelper
import android.text.TextPaint
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.c_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.bumptech.glide.MiscUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream

/**
 * Per-screen state lives in binding and viewModel, both set in onCreate. Everything else is read
 * when it is needed, from the view model, from preferences or from the shared helper.
 */
class ChallengeActivity : BackgroundPickerActivity() {

    /**
     * The injected4 flag makes repeat calls do nothing, so the component is fetched and cast only
     * once. The cast to ChallengesMarker throws ClassCastException if generatedComponent() returns
     * some other type.
     */
    override fun injectIfNeeded() {
        if (!injected4) {
            injected4 = true
            generatedComponent() as ChallengesMarker
        }
    }



    /**
     * The callback is registered in the constructor, so it is already in place when the activity's
     * context becomes available, which happens before onCreate's own code runs.
     */
    init {
        addOnContextAvailableListener(ActivityInjectionCallback(this, 2))
    }

    /**
     * Builds the completion message from three things: the challenge type, the number of journey
     * entries in the record's time window, and record.challengeLength. When getChallengeRecord
     * returns null it skips the database entirely and returns an empty string. The call needs
     * viewModel to be initialised, so it must not run before onCreate.
     */
    fun getCompletedInfoMessage(): String {
        val record = viewModel.getChallengeRecord()
        if (record != null) {
            val currentTime = record.challengeStart
            // Only logs the formatted start time and the current time plus 5000 ms; the returned
            // message does not depend on it.
            ErrorLogger.logRange(
                ViewFinder.formatDateTime(currentTime),
                ViewFinder.formatDateTime(System.currentTimeMillis() + 5000)
            )
            // The helper in e_2.a is created on first use here, with the same arguments used twice
            // in exportToPdf. Whichever path runs first creates it, and every later call reuses
            // that instance.
            if (com.bumptech.glide.e_2.a == null) {
                com.bumptech.glide.e_2.a =
                    OfflineUploadHelper(
                        MiscUtils.getAppContext(),
                        "DailyPositiveDBName8.db",
                        null,
                        32
                    )
            }
            val database = com.bumptech.glide.e_2.a!!
            // Entries written since the challenge started, with a one minute margin on both ends
            val entries = database.getOwnJourneyInRange(
                record.timeStamp,
                currentTime - 60000L,
                System.currentTimeMillis() + 60000L
            )
            // The type code picks one of five message resources. 3003 and 3004 pick gratitude,
            // 3006 know-yourself, 3007 weekly, and 3008–3013 and 3016–3022 affirmations. 3014,
            // 3015 and every other code, such as 3005, fall to positivity. The format arguments
            // are always entries.size and then challengeLength, in that order. For example, 4
            // entries in a 21-day challenge of type 3009 fill the affirmations string with 4 and
            // 21.
            return getString(
                when (viewModel.challengeType) {
                    3003 -> {
                        StringResources.label_challenge_completed_info_message_gratitude
                    }

                    3004 -> {
                        StringResources.label_challenge_completed_info_message_gratitude
                    }

                    3006 -> {
                        StringResources.label_challenge_completed_info_message_know_yourself
                    }

                    3007 -> {
                        StringResources.label_challenge_completed_info_message_weekly
                    }

                    3008 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3009 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3010 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3011 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3012 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3013 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3014 -> {
                        StringResources.label_challenge_completed_info_message_positivity
                    }

                    3015 -> {
                        StringResources.label_challenge_completed_info_message_positivity
                    }

                    3016 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3017 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3018 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3019 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3020 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3021 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    3022 -> {
                        StringResources.label_challenge_completed_info_message_affirmations
                    }

                    else -> StringResources.label_challenge_completed_info_message_positivity
                },
                entries.size,
                record.challengeLength
            )
        }
        // Reached only when there is no record, so callers get "" rather than null.
        return ""
    }
    /**
     * Set once in onCreate, after every required view has been found, and cleared in onDestroy.
     * Code that reads it with !! must run between those two points. exportToPdf checks it for null
     * before writing the file.
     */
    @JvmField var binding: ChallengeLoadingBinding? = null
    /**
     * Assigned in onCreate before anything else reads it. The menu, the item handler, onNewIntent
     * and the PDF export all read it, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChallengeViewModel
    /**
     * Guard used by injectIfNeeded so the component cast runs once per activity instance.
     */
    var injected4 = false

    /**
     * Anchors a purple bubble to restartChallenge, with the text loaded through the tooltip's
     * host, and hands 10000L to show. ChallengeDialogListener variant 1 receives the dismissal.
     * Needs binding to be non-null, so it must be called after onCreate and before onDestroy.
     */
    fun showRestartTooltip() {
        val tooltip = Tooltip(this)
        tooltip.anchor(binding!!.restartChallenge as MaterialTextView)
        tooltip.text =
            tooltip.host.loadText(StringResources.label_challenge_completed_info_start_again)
        tooltip.backgroundColor = ContextCompat.getColor(this, ColorResources.purple_500_first_time_info_bubble)
        // The bubble's text is white; a tap on it finishes it, a touch outside dismisses it.
        tooltip.outsideTouchable = true
        tooltip.dismissListener = ChallengeDialogListener(this, 1)
        tooltip.show(10000L)
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The theme is chosen before the layout is inflated, so the inflated views resolve their
        // attributes from it. Theme value 1 gives blue, 2 gives yellow, and any other value gives
        // the default theme.
        setTheme(
            when (AppUtils.getThemeName(this)) {
                1 -> {
                    StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar
                }

                2 -> {
                    StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar
                }

                else -> StyleIds.Theme_DailyPositiveFocus_NoActionBar
            }
        )
        viewModel = ViewModelProvider(this).get(ChallengeViewModel::class.java)
        // Reads 0L when the extra is absent. onNewIntent compares against this same value to
        // decide whether to recreate.
        viewModel.challengeId = intent.getLongExtra("challenge", 0L)
        // Inflated with no parent and without attaching. The root is cast to CoordinatorLayout
        // further down, so the layout's root must be one.
        val viewA = layoutInflater.inflate(LayoutIds.challenge_activity, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = ResourceIds.addFab
        // Each level stores the id it is about to look up in missingId before calling
        // findViewById. So when a lookup returns null, control falls out of run and the throw
        // below names the first missing view. For example, if divider is absent, missingId still
        // holds ResourceIds.divider and the message ends with that resource's name. Only a
        // complete set of views reaches the return inside.
        run {
            val addFab = viewA.findViewById<FloatingActionButton>(missingId)
            if (addFab != null) {
                missingId = ResourceIds.affirmationsSubTitle
                val affirmationsSubTitle = viewA.findViewById<MaterialTextView>(missingId)
                if (affirmationsSubTitle != null) {
                    missingId = ResourceIds.appBarLayout
                    val appBarLayout = viewA.findViewById<AppBarLayout>(missingId)
                    if (appBarLayout != null) {
                        missingId = ResourceIds.collapsing_toolbar
                        val collapsingToolbar = viewA.findViewById<CollapsingToolbarLayout>(missingId)
                        if (collapsingToolbar != null) {
                            missingId = ResourceIds.collapsing_toolbar_image
                            val collapsingToolbarImage = viewA.findViewById<ImageView>(missingId)
                            if (collapsingToolbarImage != null) {
                                missingId = ResourceIds.collapsing_toolbar_image_logo
                                val collapsingToolbarImageLogo = viewA.findViewById<ShapeableImageView>(missingId)
                                if (collapsingToolbarImageLogo != null) {
                                    missingId = ResourceIds.completedText
                                    val completedText = viewA.findViewById<MaterialTextView>(missingId)
                                    if (completedText != null) {
                                        missingId = ResourceIds.content_main
                                        // content_main is checked for presence only and is never
                                        // stored in the binding.
                                        if (viewA.findViewById<ConstraintLayout>(missingId) != null) {
                                            missingId = ResourceIds.divider
                                            val divider = viewA.findViewById<View>(missingId)
                                            if (divider != null) {
                                                missingId = ResourceIds.journalText
                                                val journalText = viewA.findViewById<MaterialTextView>(missingId)
                                                if (journalText != null) {
                                                    missingId = ResourceIds.progressBar
                                                    val progressBar = viewA.findViewById<ProgressBar>(missingId)
                                                    if (progressBar != null) {
                                                        missingId = ResourceIds.restartChallenge
                                                        val restartChallenge = viewA.findViewById<MaterialTextView>(missingId)
                                                        if (restartChallenge != null) {
                                                            missingId = ResourceIds.toolbar
                                                            val toolbar = viewA.findViewById<MaterialToolbar>(missingId)
                                                            if (toolbar != null) {
                                                                // Throws ClassCastException if the inflated root is
                                                                // not a CoordinatorLayout.
                                                                val root = viewA as CoordinatorLayout
                                                                val challengeBinding = ChallengeLoadingBinding(root)
                                                                challengeBinding.addFab = addFab
                                                                challengeBinding.subtitle = affirmationsSubTitle
                                                                challengeBinding.appBar = appBarLayout
                                                                challengeBinding.collapsingToolbar = collapsingToolbar
                                                                challengeBinding.collapsingToolbarImage = collapsingToolbarImage
                                                                challengeBinding.collapsingToolbarImageLogo = collapsingToolbarImageLogo
                                                                challengeBinding.completedText = completedText
                                                                challengeBinding.divider = divider
                                                                challengeBinding.journalText = journalText
                                                                challengeBinding.progressBar = progressBar
                                                                challengeBinding.restartChallenge = restartChallenge
                                                                challengeBinding.toolbar = toolbar
                                                                // binding is assigned before setContentView and
                                                                // before any of the binding!! reads below, which
                                                                // depend on it.
                                                                binding = challengeBinding
                                                                setContentView(root)
                                                                // The toolbar becomes the action bar, and its up
                                                                // arrow is handled by the android.R.id.home branch
                                                                // of onOptionsItemSelected.
                                                                setSupportActionBar(binding!!.toolbar as MaterialToolbar)
                                                                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                                                // A missing record ends the screen with a long toast
                                                                // (duration 1 is Toast.LENGTH_LONG). The return
                                                                // skips the navigation setup and does not reach the
                                                                // throw.
                                                                if (viewModel.getChallengeRecord() == null) {
                                                                    Toast.makeText(
                                                                        applicationContext,
                                                                        StringResources.challenge_probably_removed_info,
                                                                        1
                                                                    ).show()
                                                                    finish()
                                                                    return
                                                                }
                                                                // Stores the current time under APP_USED_LAST_TIME_3
                                                                // each time the screen opens with a valid record.
                                                                AppUtils.setLongPref(
                                                                    this,
                                                                    "APP_USED_LAST_TIME_3",
                                                                    System.currentTimeMillis()
                                                                )
                                                                // The layout must contain a NavHostFragment with
                                                                // this id; the cast fails otherwise.
                                                                val navController =
                                                                    (supportFragmentManager.findFragmentById(
                                                                        ResourceIds.nav_host_fragment_content_main
                                                                    ) as NavHostFragment).navController
                                                                // The graph is inflated by hand so that its start
                                                                // destination can be chosen before setGraph, which
                                                                // navigates to that start destination.
                                                                val navGraph =
                                                                    navController.navInflater.inflate(
                                                                        NavigationIds.challenge_activity_navigation
                                                                    )
                                                                // Uses the same type set as the menu: 3008–3013 and
                                                                // 3016–3022 start at the affirmation challenge, and
                                                                // every other type starts at the journey list.
                                                                when (viewModel.challengeType) {
                                                                    3008 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3009 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3010 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3011 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3012 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3013 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3016 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3017 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3018 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3019 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3020 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3021 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    3022 -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_affirmation_challenge)
                                                                    }

                                                                    else -> {
                                                                        navGraph.setStartDestination(ResourceIds.nav_journey_list_fragment)
                                                                    }
                                                                }
                                                                navController.setGraph(navGraph, null)
                                                                // The configuration is built with no top-level
                                                                // destination ids, and the action bar title and up
                                                                // state then follow the nav controller's current
                                                                // destination.
                                                                NavigationUI.setupActionBarWithNavController(
                                                                    this,
                                                                    navController,
                                                                    AppBarConfiguration.Builder().build()
                                                                )
                                                                (binding!!.appBar as AppBarLayout)
                                                                    .addOnOffsetChangedListener(
                                                                        ChallengeSwitchListener(
                                                                            this
                                                                        )
                                                                    )
                                                                // NavigationListener variant 1 is told about every
                                                                // destination change after the graph is set.
                                                                navController.addOnDestinationChangedListener(
                                                                    NavigationListener(this, 1)
                                                                )
                                                                (binding!!.collapsingToolbarImageLogo as ShapeableImageView).setImageResource(
                                                                    ThemeHelper.getTypeIconRes(viewModel.challengeType)
                                                                )
                                                                // The logo comes from the challenge type, and the
                                                                // header image is set through ThemeHelper for the
                                                                // current theme.
                                                                ThemeHelper.updateThemeIcon(
                                                                    this,
                                                                    true,
                                                                    binding!!.collapsingToolbarImage as ImageView
                                                                )
                                                                // Visibility 0 is View.VISIBLE and 8 is View.GONE. A
                                                                // finished challenge shows restartChallenge and
                                                                // completedText and hides divider and journalText;
                                                                // an unfinished one shows the opposite set. So
                                                                // exactly one of journalText and completedText is
                                                                // visible.
                                                                if (c_2.isChallengeFinished(viewModel.challengeId)) {
                                                                    (binding!!.restartChallenge as MaterialTextView).setVisibility(
                                                                        0
                                                                    )
                                                                    (binding!!.divider as View).setVisibility(
                                                                        8
                                                                    )
                                                                    (binding!!.journalText as MaterialTextView).setVisibility(
                                                                        8
                                                                    )
                                                                    (binding!!.completedText as MaterialTextView).setVisibility(
                                                                        0
                                                                    )
                                                                } else {
                                                                    (binding!!.restartChallenge as MaterialTextView).setVisibility(
                                                                        8
                                                                    )
                                                                    (binding!!.divider as View).setVisibility(
                                                                        0
                                                                    )
                                                                    (binding!!.journalText as MaterialTextView).setVisibility(
                                                                        0
                                                                    )
                                                                    (binding!!.completedText as MaterialTextView).setVisibility(
                                                                        8
                                                                    )
                                                                }
                                                                (binding!!.restartChallenge as MaterialTextView).setOnClickListener(
                                                                    ViewClickHandler(this, 5)
                                                                )
                                                                // The record is read again for the title. If it
                                                                // comes back null the toolbar gets an empty title
                                                                // instead of failing.
                                                                val challengeRecord =
                                                                    viewModel.getChallengeRecord()
                                                                val title = if (challengeRecord == null) {
                                                                    ""
                                                                } else {
                                                                    getString(
                                                                        AppUtils.getChallengeActivityRes(
                                                                            challengeRecord.type
                                                                        )
                                                                    )
                                                                }
                                                                (binding!!.toolbar as MaterialToolbar)
                                                                    .setTitle(title)
                                                                // The same reminder text goes into both views,
                                                                // because only one of them is visible in either
                                                                // state.
                                                                val reminderText =
                                                                    viewModel.getReminderText(
                                                                        this
                                                                    )
                                                                (binding!!.journalText as MaterialTextView)
                                                                    .setText(reminderText)
                                                                (binding!!.completedText as MaterialTextView)
                                                                    .setText(reminderText)
                                                                // The key is the prefix joined with the type code,
                                                                // so each type has its own flag, for example
                                                                // "PREFERENCES_CHALLENGE_COMPLETED_SHOWN3007". An
                                                                // absent key reads as true, so the block runs only
                                                                // when false has been stored. It then writes true
                                                                // first, so the delayed task is queued at most once
                                                                // for each stored false.
                                                                if (!AppUtils.getPreferences(
                                                                        this
                                                                    ).getBoolean(
                                                                        "PREFERENCES_CHALLENGE_COMPLETED_SHOWN" + viewModel.challengeType,
                                                                        true
                                                                    )
                                                                ) {
                                                                    AppUtils.setBooleanPref(
                                                                        this,
                                                                        "PREFERENCES_CHALLENGE_COMPLETED_SHOWN" + viewModel.challengeType,
                                                                        true
                                                                    )
                                                                    // Posted 100 ms later on the main looper rather than
                                                                    // run inline, so it runs after onCreate has
                                                                    // returned.
                                                                    Handler(Looper.getMainLooper()).postDelayed(
                                                                        ChallengeActivityTask(
                                                                            this,
                                                                            1
                                                                        ), 100L
                                                                    )
                                                                }
                                                                // Normal exit; the throw below runs only when one of
                                                                // the view lookups returned null.
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " +
                    viewA.getResources().getResourceName(missingId)
        )
    }

    /**
     * Called after onCreate, so viewModel is set. Visibility depends on the finished state and on
     * the type set 3008–3013 and 3016–3022, the same set that picks the affirmation start
     * destination.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(MenuIds.challenge_activity_menu, menu)
        // Edit is shown only while the challenge is unfinished. For the affirmation types its
        // title is replaced with edit_challenge; other types keep the title from the menu
        // resource.
        val editItem = menu.findItem(ResourceIds.action_edit)
        if (editItem != null) {
            editItem.setVisible(!c_2.isChallengeFinished(viewModel.challengeId))
            when (viewModel.challengeType) {
                3008 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3009 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3010 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3011 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3012 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3013 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3016 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3017 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3018 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3019 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3020 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3021 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                3022 -> {
                    editItem.setTitle(getString(StringResources.edit_challenge))
                }

                else -> {}
            }
        }
        // The result of the when is negated, so PDF export is hidden for the affirmation types and
        // shown for every other type. This item and action_info are not null-checked, so the menu
        // resource must contain both.
        menu.findItem(ResourceIds.action_export_pdf).setVisible(
            !when (viewModel.challengeType) {
                3008 -> {
                    true
                }

                3009 -> {
                    true
                }

                3010 -> {
                    true
                }

                3011 -> {
                    true
                }

                3012 -> {
                    true
                }

                3013 -> {
                    true
                }

                3016 -> {
                    true
                }

                3017 -> {
                    true
                }

                3018 -> {
                    true
                }

                3019 -> {
                    true
                }

                3020 -> {
                    true
                }

                3021 -> {
                    true
                }

                3022 -> {
                    true
                }

                else -> {
                    false
                }
            }
        )
        // Info is the opposite of export: it is shown only for the affirmation types.
        menu.findItem(ResourceIds.action_info).setVisible(
            when (viewModel.challengeType) {
                3008 -> {
                    true
                }

                3009 -> {
                    true
                }

                3010 -> {
                    true
                }

                3011 -> {
                    true
                }

                3012 -> {
                    true
                }

                3013 -> {
                    true
                }

                3016 -> {
                    true
                }

                3017 -> {
                    true
                }

                3018 -> {
                    true
                }

                3019 -> {
                    true
                }

                3020 -> {
                    true
                }

                3021 -> {
                    true
                }

                3022 -> {
                    true
                }

                else -> {
                    false
                }
            }
        )
        // Returning true lets the inflated menu be displayed.
        return true
    }

    /**
     * Clearing binding after super.onDestroy lets a running PDF export see that the screen is gone
     * and skip writing and sharing the file.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * A null intent always recreates the activity. A new intent recreates it only when its
     * "challenge" extra differs from the current id. An intent for the same challenge leaves the
     * screen as it is.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            if (intent == null) {
                recreate()
            } else if (viewModel.challengeId != intent.getLongExtra("challenge", 0L)) {
                // recreate keeps the activity's current intent, so it must be replaced here for
                // onCreate to read the new challenge id.
                setIntent(intent)
                // The view model is kept across recreate, so its cached challenge is cleared here
                // so that the new id's data is loaded instead.
                viewModel.challenge = null
                recreate()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Home finishes the activity. Edit, export, info and delete are handled here, and any other id
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.getItemId() == android.R.id.home) {
            finish()
            true
        } else if (menuItem.getItemId() == ResourceIds.action_edit) {
            // Edit and delete act only while navigated is set; otherwise the item is reported as
            // not handled.
            if (viewModel.navigated) {
                // The activity-scoped ReminderSettingsViewModel's stepState gets a
                // ChallengeObserver before the sheet is shown. Each tap on edit registers another
                // observer.
                ViewModelProvider(this).get(
                    ReminderSettingsViewModel::class.java
                ).stepState.observe(this@ChallengeActivity, ChallengeObserver(this, 0))
                val sheet = ChallengeSheetFragment()
                val bundle2 = Bundle()
                // The two extras put the sheet into edit mode for this challenge id.
                bundle2.putBoolean("EXTRA_EDIT_REMINDER", true)
                bundle2.putLong("EXTRA_EDIT_ID", viewModel.challengeId)
                sheet.arguments = bundle2
                sheet.show(supportFragmentManager, "bottomDialog")
                true
            } else {
                false
            }
        } else if (menuItem.getItemId() == ResourceIds.action_export_pdf) {
            (binding!!.progressBar as ProgressBar).setVisibility(0)
            // The progress bar is shown first. The export work then starts as a Deferred on the IO
            // dispatcher, and a main-thread coroutine from challengeLoading receives that
            // Deferred. Both run in lifecycleScope, so both are cancelled when the activity is
            // destroyed.
            val pdfTask = lifecycleScope.async(
                Dispatchers.IO,
                block = ChallengeStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit
            )
            lifecycleScope.launch(
                Dispatchers.Main,
                block = challengeLoading(pdfTask, this)
            )
            true
        } else if (menuItem.getItemId() == ResourceIds.action_info) {
            // Shows the type-specific info for the current challenge type.
            ReminderScheduler.showInfo(this@ChallengeActivity, viewModel.challengeType)
            true
        } else if (menuItem.getItemId() != ResourceIds.action_delete) {
            super.onOptionsItemSelected(menuItem)
        } else if (viewModel.navigated) {
            // Removal needs a confirmation. The message depends on the challenge type, the cancel
            // button gets ConfirmDialogListener variant 1, and only the remove button runs
            // RemoveChallengeListener.
            MaterialAlertDialogBuilder(
                this, StyleIds.Theme_DailyPositive_Dialog_Alert
            ).setMessage(
                (
                        getResources().getString(
                            AppUtils.getDeleteInfoRes(
                                viewModel.challengeType.toInt()
                            )
                        ))
            )
                .setNegativeButton(
                    getResources().getString(StringResources.label_cancel),
                    ConfirmDialogListener(1)
                )
                .setPositiveButton(
                    getResources().getString(StringResources.label_remove),
                    RemoveChallengeListener(this, 1)
                )
                .show()
            true
        } else {
            false
        }
    }

    /**
     * The nav controller gets the first chance to go up; only when it has no destination to return
     * to does the superclass handle up.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(ResourceIds.nav_host_fragment_content_main)
            .navigateUp() || super.onSupportNavigateUp()
    }


    /**
     * exportToPdf and wrapText are static, so they take the activity or the canvas as an argument
     * instead of using this.
     */
    companion object {
        /**
         * Passed as the style to Typeface.create; 0 is Typeface.NORMAL.
         */
        const val defaultValue = 0

        /**
         * Splits the text at '\n' and breaks each paragraph into lines that fit the canvas width
         * minus 60 px, as measured by paint.breakText. An empty paragraph becomes "\n", so it
         * still yields one line and keeps blank lines in the output. A line is cut after the last
         * space only when that space is at index 71 or later and before the break point; otherwise
         * it is cut exactly at the break point, even inside a word.
         */
        @JvmStatic
        fun wrapText(
            mutableList: Canvas,
            text: String,
            paint: Paint
        ): ArrayList<String> {
            val lines = ArrayList<String>()
            // On the 1240 px pages used by exportToPdf this gives 1180 px of text width.
            val width = mutableList.width - 60
            text.split("\n").forEach { paragraph ->
                var remainingText = if (paragraph.isEmpty()) "\n" else paragraph
                while (remainingText.isNotEmpty()) {
                    // measureForwards is true, so the count covers characters from the start of
                    // remainingText that fit within width.
                    var breakIndex = paint.breakText(remainingText, true, width.toFloat(), null)
                    val lastSpace = remainingText.lastIndexOf(' ', breakIndex)
                    // For example, if breakText returns 90 and the last space is at 84, the line
                    // keeps indices 0 to 84 and the next line starts at 85. With the last space at
                    // 50 the range test fails and the line is cut at 90. A space exactly at index
                    // 90 also fails the test, because the range excludes breakIndex.
                    if (lastSpace in 71..<breakIndex) {
                        breakIndex = lastSpace + 1 // Keep the space at the end of the line
                    }

                    val line = remainingText.substring(0, breakIndex)
                    lines.add(line)
                    remainingText = remainingText.substring(breakIndex)
                }
            }
            return lines
        }

        /**
         * Draws a title, then walks the challenge's journey entries in list order. A date header
         * is drawn each time the formatted date changes, followed by the entry's images, its
         * category and its text, then a separator line. A new page starts whenever the running y
         * position, currentHeight, passes a limit; the limits differ by section, from 1600 to
         * 1680. The finished document is written to app storage and offered through a share
         * chooser, but only while the activity still has a binding.
         */
        @JvmStatic
        fun exportToPdf(activity: ChallengeActivity) {
            // Pages are 1240 by 1754, and pg numbers the pages from 1. Every page break finishes
            // the current page before starting the next one, because PdfDocument allows only one
            // open page.
            val document = PdfDocument()
            val pageHeight = 1754
            val pageWidth = 1240
            var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
            var pg = 1
            var page: PdfDocument.Page = document.startPage(pageInfo)
            if (com.bumptech.glide.e_2.a == null) {
                com.bumptech.glide.e_2.a =
                    OfflineUploadHelper(
                        MiscUtils.getAppContext(),
                        "DailyPositiveDBName8.db",
                        null,
                        32
                    )
            }
            // The challenge's journey entries come from the shared helper, which is created here
            // if this is its first use.
            var theMotifLength = com.bumptech.glide.e_2.a!!.getOwnJourney(activity.viewModel.challengeId) as ArrayList<JourneyItem>
            var canvasA = page.getCanvas()
            // The title paint centres text, so the title sits at x = width / 2 = 620 with its
            // baseline at y = 100.
            var titlePaint = TextPaint().apply {
                setTypeface(
                    Typeface.create(
                        Typeface.DEFAULT,
                        defaultValue
                    )
                )
                color = ContextCompat.getColor(
                    activity,
                    ThemeHelper.getTextColorRes(activity)
                )
                textSize = 50.0f
                textAlign = Paint.Align.CENTER
            }
            canvasA.drawText(
                ChallengeTitles.getTitle(
                    activity,
                    activity.viewModel.challengeType
                ), canvasA.width / 2f, 100f, titlePaint
            )
            // Used for the date headers and for the separator line drawn under each entry.
            val linePaint = Paint().apply {
                setTypeface(
                    Typeface.create(
                        Typeface.DEFAULT,
                        defaultValue
                    )
                )
                color = ContextCompat.getColor(
                    activity,
                    ThemeHelper.getTextColorRes(activity)
                )
                textSize = 32.0f
            }
            // textPaint (28 px) draws categories and paintPaint (24 px) draws entry text. Every
            // text section, headers included, advances by paintPaint's descent minus ascent.
            val textPaint = TextPaint().apply {
                setTypeface(
                    Typeface.create(
                        Typeface.DEFAULT,
                        defaultValue
                    )
                )
                textSize = 28.0f
            }
            // Gap in px added after a header block and after an entry's text; five of them (150
            // px) is the room a new header needs.
            val textSpacing = 30
            val paintPaint = TextPaint().apply {
                setTypeface(
                    Typeface.create(
                        Typeface.DEFAULT,
                        defaultValue
                    )
                )
                textSize = 24.0f
            }
            // Holds the last date that got a header, so consecutive entries on the same date share
            // one header. An empty start value means the first entry always gets one.
            var currentDate = ""
            if (com.bumptech.glide.e_2.a == null) {
                com.bumptech.glide.e_2.a =
                    OfflineUploadHelper(
                        MiscUtils.getAppContext(),
                        "DailyPositiveDBName8.db",
                        null,
                        32
                    )
            }

            val database = com.bumptech.glide.e_2.a!!
            // Starts at 200 to leave room below the title's baseline at 100.
            var currentHeight = 200f
            for (task in theMotifLength) {
                // The image returned here is used only as a null check, to decide whether the
                // entry has images to lay out.
                val image = database.getOwnImage(task.date, 1)
                val time = task.date
                var newDate = ViewFinder.formatDate(time)
                // Before a new header: if 150 px more would pass 1754, a new page starts at y =
                // 100. Otherwise, for an entry with an image, the header's 60 px plus a 340 px
                // image row must fit. For example, at y = 1620, 1620 + 150 = 1770 forces a new
                // page. At y = 1400 with an image, the header fits, but 1400 + 400 = 1800 also
                // forces a new page.
                if (newDate != currentDate) {
                    if (currentHeight + textSpacing * 5 > pageHeight) {
                        document.finishPage(page)
                        pg += 1
                        pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                        page = document.startPage(pageInfo)
                        canvasA = page.getCanvas()
                        currentHeight = 100f
                    } else {
                        if (image != null) {
                            if (currentHeight + 60f + 340f > pageHeight) {
                                document.finishPage(page)
                                pg += 1
                                pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                                page = document.startPage(pageInfo)
                                canvasA = page.getCanvas()
                                currentHeight = 100f
                            }
                        }
                    }
                    // The date string is normally a single line, but it still goes through
                    // wrapText, drawn at x = 40 with a page break once y passes 1600.
                    val wrappedLines =
                        wrapText(
                            canvasA,
                            ViewFinder.formatDate(
                                time
                            ), linePaint
                        )
                    for (line in wrappedLines) {
                        canvasA.drawText(line, 40f, currentHeight, linePaint)
                        currentHeight += paintPaint.descent() - paintPaint.ascent()
                        if (currentHeight > 1600) {
                            document.finishPage(page)
                            pg += 1
                            pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                            page = document.startPage(pageInfo)
                            canvasA = page.getCanvas()
                            currentHeight = 100f
                        }
                    }
                    // y equals 100 only right after a page break, so the gap is skipped when the
                    // header's last line pushed onto a new page.
                    if (currentHeight > 100f) {
                        currentHeight += textSpacing
                    }
                    currentDate = newDate
                }
                // Images are laid out two per row; a landscape image takes a row of its own
                if (image != null) {
                    // pi odd means the next image goes in the left slot and pi even means the
                    // right slot. rowPending is true while a left image is waiting for its row to
                    // close, and previousWidth holds the last drawn width for placing a right-hand
                    // image.
                    var pi = 1
                    var rowPending = false
                    var previousWidth = 0
                    for (p in database.getOwnImagePaths(
                        time,
                        1
                    ) as ArrayList<String>) {
                        var file = File(p)
                        if (file.exists()) {
                            // Each existing file needs 300 px below the current y, or a new page
                            // starts before it is drawn.
                            if (currentHeight + 300f > pageHeight) {
                                document.finishPage(page)
                                pg += 1
                                pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                                page = document.startPage(pageInfo)
                                canvasA = page.getCanvas()
                                currentHeight = 100f
                            }
                            // The EXIF orientation tag decides the rotation; if reading it throws,
                            // the error is logged and the image is treated as unrotated.
                            var orientation = try {
                                val exif = ExifInterface(p)
                                exif.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL
                                )
                            } catch (ex: java.lang.Exception) {
                                ErrorLogger.logError()
                                ExifInterface.ORIENTATION_NORMAL
                            }
                            var scaledBitmap = BitmapFactory.decodeFile(p)
                            // Only the 90, 180 and 270 degree tags are corrected; every other
                            // orientation value, mirrored ones included, is drawn as decoded.
                            val correctedBitmap = when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> {
                                    val matrix = Matrix()
                                    matrix.postRotate(90f)
                                    Bitmap.createBitmap(
                                        scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix,
                                        true
                                    )
                                }
                                ExifInterface.ORIENTATION_ROTATE_180 -> {
                                    val matrix = Matrix()
                                    matrix.postRotate(180f)
                                    Bitmap.createBitmap(
                                        scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix,
                                        true
                                    )
                                }
                                ExifInterface.ORIENTATION_ROTATE_270 -> {
                                    val matrix = Matrix()
                                    matrix.postRotate(270f)
                                    Bitmap.createBitmap(
                                        scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix,
                                        true
                                    )
                                }
                                else -> scaledBitmap
                            }
                            // Every image is scaled to 280 px high with its aspect ratio kept. A
                            // 3000 by 4000 image becomes 280 / 4000 × 3000 = 210 px wide. A 3000
                            // by 1000 image becomes 840 px, which is over 620 and so counts as
                            // oversized. Each row advances by 340 px, which is 280 plus 60 px of
                            // gap.
                            val newHeight = 280
                            val scaledWidth = newHeight.toFloat() / correctedBitmap.height * correctedBitmap.width
                            val newWidth = scaledWidth.toInt()
                            val scaledBitmap2 = Bitmap.createScaledBitmap(correctedBitmap, newWidth, newHeight, false)
                            var oversized = false
                            if (scaledWidth > 620) {
                                // Landscape image
                                ErrorLogger.logInfo()
                                // Close the current row first if it already holds an image
                                if (pi % 2 == 0) {
                                    currentHeight += 340
                                    if (currentHeight + 300 > pageHeight) {
                                        document.finishPage(page)
                                        pg += 1
                                        pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                                        page = document.startPage(pageInfo)
                                        canvasA = page.getCanvas()
                                        currentHeight = 100f
                                    }
                                } else {
                                    pi = 2 // the next image starts a new row
                                }
                                oversized = true
                            }
                            var matrix = Matrix()
                            // Second image of a row goes to the right of the first one
                            if (pi % 2 == 0 && !oversized) {
                                // The right slot starts 80 px past the left image's width. A 210
                                // px left image puts the right one at x = 290.
                                matrix.preTranslate(previousWidth + 40f + 40f, currentHeight)
                            } else {
                                matrix.preTranslate(40f, currentHeight)
                            }
                            canvasA.drawBitmap(scaledBitmap2, matrix, null)
                            // A left image in a normal row leaves the row open. A right image or
                            // an oversized image closes it with +340 px.
                            if (pi % 2 != 0 && !oversized) {
                                rowPending = true
                            } else {
                                currentHeight += 340
                                rowPending = false
                            }
                            // pi advances only for files that exist, so a missing file does not
                            // take up a slot.
                            pi += 1
                            previousWidth = newWidth
                        } else {
                            // A missing file is logged and skipped without changing the layout.
                            ErrorLogger.logWarning()
                        }
                    }
                    // A row that ended with only a left image still needs its 340 px before the
                    // text that follows.
                    if (rowPending) {
                        currentHeight += 340
                    }
                }
                // The category starts on a new page if y is already past 1650.
                if (currentHeight > 1650f) {
                    document.finishPage(page)
                    pg += 1
                    pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                    page = document.startPage(pageInfo)
                    canvasA = page.getCanvas()
                    currentHeight = 100f
                }
                // A blank category is skipped entirely. Lines break to a new page past 1650, and
                // the 40 px gap is added unless the last line just started a new page.
                if (task.questionCategory.isNotEmpty()) {
                    for (line in wrapText(
                        canvasA,
                        task.questionCategory,
                        textPaint
                    )) {
                        canvasA.drawText(line, 40f, currentHeight, textPaint)
                        currentHeight += paintPaint.descent() - paintPaint.ascent()
                        if (currentHeight > 1650) {
                            document.finishPage(page)
                            pg += 1
                            pageInfo =
                                PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                            page = document.startPage(pageInfo)
                            canvasA = page.getCanvas()
                            currentHeight = 100f
                        }
                    }
                    if (currentHeight > 100f) {
                        currentHeight += 40f
                    }
                }
                // The entry text uses the 1680 limit, and the 30 px gap after it is always added,
                // even right after a page break.
                if (task.text.isNotEmpty()) {
                    for (line in wrapText(
                        canvasA,
                        task.text, paintPaint
                    )) {
                        canvasA.drawText(line, 40f, currentHeight, paintPaint)
                        currentHeight += paintPaint.descent() - paintPaint.ascent()
                        if (currentHeight > 1680) {
                            document.finishPage(page)
                            pg += 1
                            pageInfo =
                                PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                            page = document.startPage(pageInfo)
                            canvasA = page.getCanvas()
                            currentHeight = 100f
                        }
                    }
                    currentHeight += textSpacing
                }
                // Each entry ends with a rule from x = 40 to x = 1200 at the current y, followed
                // by a 50 px gap and a page break past 1600.
                canvasA.drawLine(
                    40f,
                    currentHeight,
                    1200f,
                    currentHeight,
                    linePaint
                )
                currentHeight += 50f
                if (currentHeight > 1600) {
                    document.finishPage(page)
                    pg += 1
                    pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pg).create()
                    page = document.startPage(pageInfo)
                    canvasA = page.getCanvas()
                    currentHeight = 100f
                }
            }
            // The last page is finished here because PdfDocument cannot write while a page is
            // still open. It is finished even when there were no entries, so the document always
            // has at least the title page.
            document.finishPage(page)
            // When onDestroy has already cleared binding, the whole document is dropped without
            // being written or shared.
            if (activity.binding != null) {
                val fileName: String =
                    activity.getString(StringResources.positive_file_name) + ".pdf"
                // The file goes in a subfolder of the app's private files directory, which is
                // created when missing.
                val mediaDirPath = activity.getFilesDir().getAbsolutePath() + "/dailypositivefocus"
                val mediaDir = File(mediaDirPath)
                if (!mediaDir.exists()) {
                    mediaDir.mkdirs()
                }
                // The name comes from a string resource, so each export overwrites the previous
                // file. A write failure sets file to null, which skips the share step.
                var file: File? = File(mediaDirPath, fileName)
                try {
                    val outputStream = FileOutputStream(file)
                    document.writeTo(outputStream)
                    outputStream.flush()
                    outputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    file = null
                }
                if (file != null) {
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_SEND)
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider declared in the manifest whose paths include this folder, or
                    // getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        activity,
                        activity.getApplicationContext().getPackageName() + ".provider",
                        file
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.setDataAndType(uri, "application/pdf")
                    // The read grant lets the receiving app open the content URI; sharing goes
                    // through a chooser.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        activity.startActivity(
                            Intent.createChooser(
                                intent,
                                activity.getString(StringResources.label_share_screenshot)
                            )
                        )
                    } catch (error: Exception) {
                        // A failure to start the chooser shows a short error toast instead of
                        // propagating.
                        Toast.makeText(
                            activity.getApplicationContext(),
                            activity.getString(StringResources.label_share_screenshot_error), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }

    }
}
