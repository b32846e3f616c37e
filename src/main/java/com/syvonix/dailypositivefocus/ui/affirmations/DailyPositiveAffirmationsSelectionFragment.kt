/*
 * Builds a list of options for how many random affirmations or questions to show, or for picking
 * items by hand, then sends a tap to the matching next screen. onCreateView chooses one of four
 * option sets from the activity-scoped view model state and premium status, and hands the rows to
 * a FlexibleAdapter with this fragment as click listener. onItemClick branches on the tapped row's
 * isRandom flag: random rows pass their key and count to AppUtils and then navigate to the time
 * picker, and other rows navigate to item selection. onDestroyView detaches the adapter, listener
 * and layout manager so the view can be released.
 */
package com.syvonix.dailypositivefocus.ui.affirmations

import eu.davidea.flexibleadapter.FlexibleAdapter as AdapterCallback
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener as ItemClickListener
import app.affirmations.AffirmationHeaderItem
import app.affirmations.SelectionOption as PendingResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.MiscUtils
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.databinding.DailyPositiveAffirmationsSelectionListBinding
import dagger.hilt.android.AndroidEntryPoint
import ids.stableIdOf
import eu.davidea.flexibleadapter.items.IFlexible
import app.premium.GoProListItem as ThemeSelectionHost
import app.util.AppUtils
import app.fenmetor.prompt.QuestionSelectionViewModel

/**
 * A fragment representing a list of Items.
 */
@AndroidEntryPoint
class DailyPositiveAffirmationsSelectionFragment : Fragment(), ItemClickListener {

    /**
     * Scoped to the activity, so the locked, custom and category state read here is shared with
     * other fragments of the same activity rather than owned by this one.
     */
    private val viewModel: QuestionSelectionViewModel by activityViewModels()
    /**
     * Nullable because it lives only between onCreateView and onDestroyView; onItemClick reads it
     * with a safe call, so a click arriving after teardown gets a null item and returns false.
     */
    private var adapter: AdapterCallback<IFlexible<*>>? = null

    /**
     * Assigned in onCreateView and read again in onDestroyView, so it must be set before any
     * teardown runs.
     */
    private lateinit var binding: DailyPositiveAffirmationsSelectionListBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; the returned root is
        // attached by the fragment framework.
        binding = DailyPositiveAffirmationsSelectionListBinding.inflate(layoutInflater)
        val context = requireContext()
        // Rows are shown in the order they are added here, so the add order below is the on-screen
        // order.
        val data = mutableListOf<IFlexible<*>>()
        // A locked selection gets affirmation options; otherwise one of three question option sets
        // is built.
        if (viewModel.isSelectedLocked()) {
            var title = getString(R.string.select_random_or_selected_affirmations)
            // One header object groups every row of this branch; for non-premium users it is
            // replaced before the first row is added, so all rows still share a single header.
            var headerItem = AffirmationHeaderItem(title, true)
            // Premium users get a pick-your-own row first, with a false flag and count 3, ahead of
            // the random rows.
            if (AppUtils.isPremium(context)) {
                val topItem = context.getString(R.string.show_select_affirmations)
                data.add(
                    PendingResult(
                        headerItem,
                        topItem,
                        topItem.stableIdOf(this),
                        false,
                        count = 3
                    )
                )
            } else {
                // A new local title for non-premium users: the header changes and no pick-your-own
                // row is added at the top.
                var title = getString(R.string.select_random_affirmations_count)
                headerItem = AffirmationHeaderItem(title, true)
            }
            // The five random affirmation rows, counts 1 to 5, are added whether or not the user
            // is premium.
            val item1R = context.getString(R.string.show_1_random_affirmation)
            data.add(
                PendingResult(
                    headerItem,
                    item1R,
                    item1R.stableIdOf(this),
                    true,
                    count = 1
                )
            )
            val item2R = context.getString(R.string.show_2_random_affirmations)
            data.add(
                PendingResult(
                    headerItem,
                    item2R,
                    item2R.stableIdOf(this),
                    true,
                    count = 2
                )
            )
            val item3R = context.getString(R.string.show_3_random_affirmations)
            data.add(
                PendingResult(
                    headerItem,
                    item3R,
                    item3R.stableIdOf(this),
                    true,
                    count = 3
                )
            )
            val item4R = context.getString(R.string.show_4_random_affirmations)
            data.add(
                PendingResult(
                    headerItem,
                    item4R,
                    item4R.stableIdOf(this),
                    true,
                    count = 4
                )
            )
            val item5R = context.getString(R.string.show_5_random_affirmations)
            data.add(
                PendingResult(
                    headerItem,
                    item5R,
                    item5R.stableIdOf(this),
                    true,
                    count = 5
                )
            )
            // Non-premium users get an upsell row at the end instead of the pick-your-own row; it
            // is not a PendingResult, so onItemClick returns false for it.
            if (!AppUtils.isPremium(context)) {
                val topItem = context.getString(R.string.label_select_own_affirmations)
                data.add(
                    ThemeSelectionHost(
                        topItem,
                        {
                            // This runs only when the row's action fires, and requireContext then
                            // throws IllegalStateException if the fragment is no longer attached.
                            var prem = getString(R.string.more_own_affirmations)
                            AppUtils.enableOpenPremiumTab(requireContext(), prem)
                        },
                        context.getString(R.string.label_select_own_affirmations_info)
                    )
                )
            }

        } else {
            // Category 12 lists the "know myself" questions; custom selections use the weekly review list
            if (viewModel.selectedCategoryLiveData.value == 12 || viewModel.isSelectedCustom()) {
                // Checked again to split the two cases of the outer condition; when category is 12
                // and the selection is also custom, the category 12 list wins.
                if (viewModel.selectedCategoryLiveData.value == 12) {
                    // Category 12 gets only random rows, counts 1 to 5, with no pick-your-own row.
                    val title = getString(R.string.select_random_know_myself_questions)
                    val headerItem = AffirmationHeaderItem(title, true)
                    val item1R =
                        context.getString(R.string.show_1_random_question)
                    data.add(
                        PendingResult(
                            headerItem,
                            item1R,
                            item1R.stableIdOf(this),
                            randomResult = true,
                            count = 1
                        )
                    )
                    val item2R = context.getString(R.string.show_2_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item2R,
                            item2R.stableIdOf(this),
                            randomResult = true,
                            count = 2
                        )
                    )
                    // The count 3 row uses the show_random_questions label rather than a numbered
                    // one, as in the other two question lists.
                    val item3R = context.getString(R.string.show_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item3R,
                            item3R.stableIdOf(this),
                            true,
                            count = 3
                        )
                    )
                    val item4R = context.getString(R.string.show_4_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item4R,
                            item4R.stableIdOf(this),
                            true,
                            count = 4
                        )
                    )
                    val item5R = context.getString(R.string.show_5_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item5R,
                            item5R.stableIdOf(this),
                            true,
                            count = 5
                        )
                    )
                } else {
                    // A custom selection gets a pick-your-own row with count 1, then random rows
                    // for 3, 4, 5, 6, 8, 10, 12 and 14; counts 1, 2, 7, 9, 11 and 13 are not
                    // offered.
                    val title = getString(R.string.weekly_review_select_random_or_selected_questions)
                    val headerItem = AffirmationHeaderItem(title, true)
                    val topItem = context.getString(R.string.show_select_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            topItem,
                            topItem.stableIdOf(this),
                            false,
                            count = 1
                        )
                    )
                    val item3R = context.getString(R.string.show_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item3R,
                            item3R.stableIdOf(this),
                            randomResult = true,
                            count = 3
                        )
                    )
                    val item4R = context.getString(R.string.show_4_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item4R,
                            item4R.stableIdOf(this),
                            randomResult = true,
                            count = 4
                        )
                    )
                    val item5R = context.getString(R.string.show_5_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item5R,
                            item5R.stableIdOf(this),
                            randomResult = true,
                            count = 5
                        )
                    )
                    val item6R = context.getString(R.string.show_6_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item6R,
                            item6R.stableIdOf(this),
                            randomResult = true,
                            count = 6
                        )
                    )
                    val item8R = context.getString(R.string.show_8_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item8R,
                            item8R.stableIdOf(this),
                            randomResult = true,
                            count = 8
                        )
                    )
                    val item10R = context.getString(R.string.show_10_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item10R,
                            item10R.stableIdOf(this),
                            randomResult = true,
                            count = 10
                        )
                    )
                    val item12R = context.getString(R.string.show_12_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item12R,
                            item12R.stableIdOf(this),
                            randomResult = true,
                            count = 12
                        )
                    )
                    val item14R = context.getString(R.string.show_14_random_questions)
                    data.add(
                        PendingResult(
                            headerItem,
                            item14R,
                            item14R.stableIdOf(this),
                            randomResult = true,
                            count = 14
                        )
                    )
                }
            } else {
                // The default question set is a pick-your-own row with count 3, then random rows
                // for 1 to 5.
                val title = getString(R.string.select_random_or_selected_questions)
                val headerItem = AffirmationHeaderItem(title, true)
                val topItem = context.getString(R.string.show_select_questions)
                data.add(
                    PendingResult(
                        headerItem,
                        topItem,
                        topItem.stableIdOf(this),
                        false,
                        count = 3
                    )
                )
                // Each row's id comes from stableIdOf called on its label string with this
                // fragment, so the adapter's stable ids follow the label text.
                val item1R =
                    context.getString(R.string.show_1_random_question)
                data.add(
                    PendingResult(
                        headerItem,
                        item1R,
                        item1R.stableIdOf(this),
                        randomResult = true,
                        count = 1
                    )
                )
                val item2R = context.getString(R.string.show_2_random_questions)
                data.add(
                    PendingResult(
                        headerItem,
                        item2R,
                        item2R.stableIdOf(this),
                        randomResult = true,
                        count = 2
                    )
                )
                val item3R = context.getString(R.string.show_random_questions)
                data.add(
                    PendingResult(
                        headerItem,
                        item3R,
                        item3R.stableIdOf(this),
                        randomResult = true,
                        count = 3
                    )
                )
                val item4R = context.getString(R.string.show_4_random_questions)
                data.add(
                    PendingResult(
                        headerItem,
                        item4R,
                        item4R.stableIdOf(this),
                        randomResult = true,
                        count = 4
                    )
                )
                val item5R = context.getString(R.string.show_5_random_questions)
                data.add(
                    PendingResult(
                        headerItem,
                        item5R,
                        item5R.stableIdOf(this),
                        randomResult = true,
                        count = 5
                    )
                )
            }
        }

        // Sets a tag held on MiscUtils itself, so it is shared state rather than per fragment, and
        // it is set before the adapter is built.
        MiscUtils.tag = "selectionAdapter"
        // In FlexibleAdapter's constructor the second argument registers this fragment as its
        // listener, which is how onItemClick receives taps, and true turns on stable ids.
        adapter = AdapterCallback(data, this, true)
        // Tells FlexibleAdapter to show the rows' headers as soon as the list first loads, so the
        // AffirmationHeaderItem titles appear without a later call.
        adapter!!.setDisplayHeadersAtStartUp(true)
        // Notifies before the RecyclerView is attached, so the first layout already has the full
        // data set.
        adapter!!.notifyDataSetChanged()
        with(binding.selectionList) {
            layoutManager =
                LinearLayoutManager(requireContext()).also { it.orientation = LinearLayoutManager.VERTICAL }
            // The label is needed because inside with(binding.selectionList) a bare adapter refers
            // to the RecyclerView's own adapter property.
            adapter = this@DailyPositiveAffirmationsSelectionFragment.adapter
        }
        return binding.root
    }

    /**
     * Steps run before super.onDestroyView so the listener and RecyclerView references are dropped
     * while the binding is still usable.
     */
    override fun onDestroyView() {
        // Unregisters this fragment so the adapter holds no reference to it after the view is
        // gone.
        adapter?.removeListener(this)
        adapter = null
        // Clearing the layout manager and adapter on the RecyclerView breaks its links to them, so
        // neither keeps the destroyed view tree reachable.
        binding.selectionList.layoutManager = null
        binding.selectionList.adapter = null
        super.onDestroyView()
    }


    override fun onItemClick(view: View?, position: Int): Boolean {
        // Null when the adapter was cleared or the position has no item, and null falls to the
        // else branch, which returns false.
        val item = adapter?.getItem(position)
        return when (item) {
            is PendingResult -> {
                try {
                    // Random rows save their count before moving on; the non-random branch stores
                    // nothing, so its count is not used here.
                    if (item.isRandom) {
                        // Uses the activity as context and writes the row's key and count, for
                        // example count 8 from the custom list's 8-question row.
                        AppUtils.setRandomQuestionsCount(
                            requireActivity(),
                            item.key,
                            item.count
                        )
                        // The nav host is looked up by id in the activity's fragment manager; a
                        // missing fragment or one of another type makes the cast throw, which the
                        // catch below absorbs.
                        val navHostFragment =
                            requireActivity().supportFragmentManager.findFragmentById(
                                R.id.nav_host_fragment_content_main
                            ) as NavHostFragment
                        // Navigates by action id from the current destination; navigate throws if
                        // that action is not reachable from there, which the catch below also
                        // absorbs.
                        navHostFragment.navController.navigate(
                            R.id.actionAffirmationSelectionToTimePicker,
                            null
                        )

                    } else {
                        // Same nav host lookup as the random branch, repeated here for the
                        // pick-your-own path.
                        val navHostFragment =
                            requireActivity().supportFragmentManager.findFragmentById(
                                R.id.nav_host_fragment_content_main
                            ) as NavHostFragment
                        // Pick-your-own rows go to the item selection screen with no arguments, so
                        // the next screen must read its state from elsewhere, such as the shared
                        // view model.
                        navHostFragment.navController.navigate(
                            R.id.actionAffirmationSelectionToSelectItems,
                            null
                        )
                    }
                } catch (e: Exception) {
                }
                // Every PendingResult tap reports itself as handled, even when the count write or
                // navigation threw and nothing visible happened.
                true
            }
            else -> false
        }

    }
}
