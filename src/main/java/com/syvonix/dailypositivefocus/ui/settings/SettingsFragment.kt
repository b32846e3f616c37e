/*
 * Builds the settings screen and exports journal entries or someday tasks as a shared PDF.
 * onCreateView wires each settings row to a SettingsClickListener action and binds the streak
 * toggle. loadData gates the export behind premium and, for premium users, runs the export block
 * on Dispatchers.IO in the view's lifecycle scope. exportJournalPdf and exportTasksPdf turn
 * database rows into (text, isHeading) blocks for writeAndShare, which lays them out page by page.
 * writeAndShare then saves the file and opens a share chooser on the main thread.
 */
package com.syvonix.dailypositivefocus.ui.settings

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ads.WatchAdOrPremiumDialogFragment
import app.data.OfflineUploadHelper
import app.data.SomedayTaskData
import app.logging.ErrorLogger
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.ui.base.ViewFinder
import app.ui.fragments.SettingsClickListener
import app.ui.fragments.SettingsFragmentCoroutine
import app.ui.fragments.SettingsProgressCoroutine
import app.ui.fragments.ToggleChangeListener
import app.util.AppUtils
import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * The settings screen (nav_settings, nav_settings_without_bottom_navigation): the streak toggle and
 * one row per SettingsClickListener action, a row to the backup screen and the app's version. The
 * two PDF exports are for premium users; others get the watch-ad-or-premium dialog.
 */
class SettingsFragment : Fragment() {

    /** The views the click map, the streak toggle and the export progress use. */
    class Binding(
        @JvmField val root: View,
        @JvmField val progressBar: View,
        @JvmField val showStreakSwitch: SwitchMaterial,
    )

    /**
     * Null once the view is destroyed. writeAndShare reads this to drop an export that finishes
     * after the screen is gone.
     */
    @JvmField
    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutIds.settings_fragment, container, false)
        val newBinding = Binding(root, root.findViewById(ResourceIds.progressBar), root.findViewById(ResourceIds.showStreakSwitch))
        binding = newBinding
        // The row ids in the order of SettingsClickListener's actions 0 to 11.
        val rows = intArrayOf(
            ResourceIds.giveFeedbackLayout, ResourceIds.privacyPolicy, ResourceIds.termsAndConditions,
            ResourceIds.helpIcon, ResourceIds.remindersLayout, ResourceIds.biometricLayout,
            ResourceIds.appWidgetLayout, ResourceIds.affirmationAppWidgetLayout, ResourceIds.exportTasksLayout,
            ResourceIds.exportJournalLayout, ResourceIds.rateUsLayout, ResourceIds.moreAppsLayout
        )
        // The array index becomes the action number, so reordering the rows changes what each row
        // does.
        rows.forEachIndexed { action, id -> root.findViewById<View>(id).setOnClickListener(SettingsClickListener(this, action)) }
        root.findViewById<View>(ResourceIds.backupLayout).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(ResourceIds.actionSettingsToBackup)
        }
        // The stored value is shown before the listener is attached, so showing it writes nothing.
        newBinding.showStreakSwitch.isChecked = AppUtils.getShowStreak(requireContext())
        newBinding.showStreakSwitch.setOnCheckedChangeListener(ToggleChangeListener(requireContext(), 0, this))
        try {
            val context = requireContext()
            // A failure while reading the version is logged, and the label keeps whatever text the
            // layout gives it.
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            root.findViewById<TextView>(ResourceIds.versionNumber).text =
                getString(StringResources.label_app_version) + " " + versionName
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Export action 1 is the journal and 2 the tasks (SettingsFragmentCoroutine's actions). Premium
     * users get the PDF at once, written off the main thread with the progress bar shown while it
     * takes; others get the watch-ad-or-premium dialog with type 9 (journal) or 10 (tasks).
     */
    fun loadData(action: Int) {
        if (!AppUtils.isPremium(requireContext())) {
            val dialog = WatchAdOrPremiumDialogFragment()
            dialog.arguments = Bundle().apply { putInt("type", if (action == 1) 9 else 10) }
            dialog.show(childFragmentManager, "WatchAdOrPremiumDialog")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val export = SettingsFragmentCoroutine(action, this, null) as suspend CoroutineScope.() -> Unit
        // The view's lifecycle scope cancels both coroutines when the view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        // The export runs on the IO dispatcher, off the main thread.
        val job = scope.launch(Dispatchers.IO, block = export)
        // The second coroutine runs on the scope's default main dispatcher and gets the export's
        // Job, so it can follow the export's progress.
        scope.launch { SettingsProgressCoroutine(job, this@SettingsFragment) }
    }

    companion object {
        /**
         * Page size in PDF points. All drawing positions below use the same units.
         */
        private const val PAGE_WIDTH = 1240
        private const val PAGE_HEIGHT = 1754
        /**
         * Used as the left margin and subtracted twice from the width, which leaves 1240 − 80 =
         * 1160 points per line.
         */
        private const val MARGIN = 40f

        private fun database(): OfflineUploadHelper {
            if (e_2.a == null) {
                e_2.a = OfflineUploadHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
            }
            return e_2.a!!
        }

        /** Every journal entry, newest first: its date, its question and its whole text (all its chunks). */
        @JvmStatic
        fun exportJournalPdf(fragment: SettingsFragment) {
            val blocks = ArrayList<Pair<String, Boolean>>()
            // Each journal entry gives its date as a heading and its question, if any, as a
            // heading. Its text, if any, follows as body text.
            for (entry in database().getOwnJourney(0L)) {
                val item = entry as app.journal.JourneyItem
                blocks.add(Pair(ViewFinder.formatDateOptionalYear(true, item.date), true))
                if (item.questionCategory.isNotEmpty()) blocks.add(Pair(item.questionCategory, true))
                if (item.text.isNotEmpty()) blocks.add(Pair(item.text, false))
            }
            writeAndShare(fragment, fragment.getString(StringResources.label_my_journey), blocks)
        }

        /** The open someday tasks, then the done ones: title, category and note. */
        @JvmStatic
        fun exportTasksPdf(fragment: SettingsFragment) {
            val blocks = ArrayList<Pair<String, Boolean>>()
            // Open tasks (done 0) come first, then finished ones (done 1). Finished titles get the
            // done label in parentheses after them.
            for (done in intArrayOf(0, 1)) {
                for (task in database().getSomedayTasksByDone(done)) {
                    task as SomedayTaskData
                    blocks.add(Pair(task.title + if (done == 1) " (" + fragment.getString(StringResources.label_done) + ")" else "", true))
                    if (task.category.isNotEmpty()) blocks.add(Pair(task.category, false))
                    if (task.note.isNotEmpty()) blocks.add(Pair(task.note, false))
                }
            }
            writeAndShare(fragment, fragment.getString(StringResources.someday_tasks_title), blocks)
        }

        /**
         * Lays the blocks out on A4-sized pages (headings bold), writes the document to
         * files/dailypositivefocus/<positive_file_name>.pdf and offers it to share. Nothing is written
         * once the settings view is gone.
         */
        private fun writeAndShare(fragment: SettingsFragment, title: String, blocks: List<Pair<String, Boolean>>) {
            val document = PdfDocument()
            val titlePaint = Paint().apply { textSize = 50f; typeface = Typeface.DEFAULT_BOLD; textAlign = Paint.Align.CENTER }
            val headingPaint = Paint().apply { textSize = 30f; typeface = Typeface.DEFAULT_BOLD }
            val textPaint = Paint().apply { textSize = 26f }
            var pageNumber = 1
            var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
            // Only the first page carries the centred title at y 100; its body starts at 200.
            page.canvas.drawText(title, PAGE_WIDTH / 2f, 100f, titlePaint)
            var y = 200f
            for ((text, heading) in blocks) {
                val paint = if (heading) headingPaint else textPaint
                // Each line advances by the font's full height plus 6 points.
                val lineHeight = paint.descent() - paint.ascent() + 6f
                // Splitting at line breaks starts every paragraph on a new line. An empty
                // paragraph still runs the loop once and draws nothing: breakText gives 0, count
                // becomes 1, and cut falls to minOf(1, 0) = 0. The result is a blank line.
                for (paragraph in text.split("\n")) {
                    var rest = paragraph
                    do {
                        // A line that would pass 60 points above the bottom edge goes to a new
                        // page, where text starts at y 100.
                        if (y + lineHeight > PAGE_HEIGHT - 60f) {
                            document.finishPage(page)
                            pageNumber++
                            page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                            y = 100f
                        }
                        // At least one character per line, so a very long word cannot stall.
                        val count = maxOf(1, paint.breakText(rest, true, PAGE_WIDTH - 2 * MARGIN, null))
                        // The line is cut after the last space at or before index count. For
                        // "hello world again" with 13 characters fitting, the space at index 11
                        // gives cut 12, so "hello world " is drawn and "again" carries on. Without
                        // a usable space the cut falls at count. When the rest fits, cut is its
                        // whole length.
                        val cut = rest.lastIndexOf(' ', count).takeIf { count < rest.length && it > 0 }?.plus(1) ?: minOf(count, rest.length)
                        page.canvas.drawText(rest.substring(0, cut), MARGIN, y, paint)
                        rest = rest.substring(cut)
                        y += lineHeight
                    } while (rest.isNotEmpty())
                }
                // After a block there is a small 4-point gap following a heading and a 24-point
                // gap following body text.
                y += if (heading) 4f else 24f
            }
            // The last page is finished before the document can be written.
            document.finishPage(page)
            if (fragment.binding == null) {
                document.close()
                return
            }
            val activity = fragment.requireActivity()
            val directory = File(activity.filesDir.absolutePath + "/dailypositivefocus")
            if (!directory.exists()) directory.mkdirs()
            // The file name comes from a string resource, so every export writes the same file and
            // replaces the previous one.
            val file = File(directory, activity.getString(StringResources.positive_file_name) + ".pdf")
            try {
                // use closes the stream. On a write failure the error is logged and nothing is
                // shared, and finally closes the document on both paths.
                FileOutputStream(file).use { document.writeTo(it) }
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                return
            } finally {
                document.close()
            }
            // FileProvider builds a content URI for the file. The authority must name the provider
            // this app declares for that directory.
            val uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, uri)
                setDataAndType(uri, "application/pdf")
                // The read grant lets the app chosen in the share sheet open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The export runs on an IO thread, so the chooser is started on the UI thread. Its
            // title is the document title.
            activity.runOnUiThread {
                try {
                    fragment.startActivity(Intent.createChooser(intent, title))
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            }
        }
    }
}
