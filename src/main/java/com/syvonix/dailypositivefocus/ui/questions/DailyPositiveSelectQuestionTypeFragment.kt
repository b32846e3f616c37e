/*
 * Builds the category picker that one screen shows for either questions or affirmations, and
 * handles taps on its entries. onViewCreated reads the "type" argument to reset and configure the
 * activity-scoped QuestionSelectionViewModel. It then assembles the list in one of three branches
 * and appends trailing entries before handing everything to a FlexibleAdapter, with this fragment
 * as the click listener. onItemClick routes each tap: the info pages, the premium screen, or
 * recording the category in the shared view model and moving on. The view model's mode and
 * showingAlertNotification flag drive both the list contents and the tap routing.
 */
package com.syvonix.dailypositivefocus.ui.questions

import com.syvonix.dailypositivefocus.R

import app.alarm.databinding.RelativeTitleRecyclerBinding

import app.affirmations.AffirmationHeaderItem

import app.questions.results.QuestionTypeFragmentLambda
import app.questions.results.QuestionTypeSelectLambda
import app.questions.results.QuestionTypeItem

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.e_2
import com.syvonix.dailypositivefocus.notifications.NotificationActivity
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity

import dagger.hilt.android.AndroidEntryPoint

import app.data.OfflineUploadHelper
import app.util.AppUtils
import app.premium.GoProListItem
import app.fenmetor.prompt.QuestionSelectionViewModel

import reminders.ReminderScheduler
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

@AndroidEntryPoint
class DailyPositiveSelectQuestionTypeFragment : Fragment(), FlexibleAdapter.OnItemClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: RelativeTitleRecyclerBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so mode, the alert flag and the selected category outlive this
     * fragment and are visible to the destinations it navigates to.
     */
    private val viewModel: QuestionSelectionViewModel by activityViewModels()
    /**
     * Created in onViewCreated and set back to null in onDestroyView; onItemClick reads positions
     * from it.
     */
    var adapter: FlexibleAdapter<IFlexible<*>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the home/up item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {

        // Inflated without the container; the returned root is what the framework attaches.
        _binding = RelativeTitleRecyclerBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        // Unhooks the click listener, recycler and view model callback before the view goes away,
        // so none of them keeps referring to this fragment's views.
        adapter?.removeListener(this)
        adapter = null
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        viewModel.dialogListener = null
        super.onDestroyView()

    }
    /**
     * The up button finishes the activity only when the nav controller has no previous back stack
     * entry. Otherwise it returns false and leaves up handling to the default path. A failed
     * lookup or cast of the nav host also ends in false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                try {
                    val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(
                        R.id.nav_host_fragment_content_main
                    ) as NavHostFragment
                    if (navHostFragment.navController.previousBackStackEntry == null) {
                        requireActivity().finish()
                        return true
                    }
                } catch (e: Exception) {
                }
                return false
            }
        }
        return false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       // Type 1 selects mode 10000 and type 2 selects mode 10001, each after a reset. Type 3 also
       // selects 10001 but keeps showingAlertNotification. With any other value or no arguments,
       // the existing mode and state are left as they are.
       arguments?.let {
           when(it.getInt("type")){
               1 -> {
                   viewModel.resetState()
                   viewModel.mode = 10000
               }
               2 -> {
                   viewModel.resetState()
                   viewModel.mode = 10001
               }
               3 -> {
                   // The flag is read before resetState and written back after it, so whatever the
                   // reset does to it, type 3 keeps the caller's value.
                   val snapshot = viewModel.showingAlertNotification
                   viewModel.resetState()
                   viewModel.showingAlertNotification = snapshot
                   viewModel.mode = 10001
               }
           }
       }

        val items = mutableListOf<IFlexible<*>>()
        val context = requireContext()

        // Only mode 10001 counts as affirmations; every other mode falls through to the questions
        // branch.
        val isAffirmationsMode = viewModel.mode == 10001


        val affirmationsHeader = AffirmationHeaderItem(getString(R.string.affirmations_choose_category_info), true)


        val questionsHeader = AffirmationHeaderItem(getString(R.string.positive_questions_choose_category_info), true)

        // In affirmations mode with the alert flag set, the list follows the fixed order below
        // under one shared header. Without the flag, it comes from getCategoryIds.
        if (isAffirmationsMode && viewModel.showingAlertNotification) {
            val selectionHeader = AffirmationHeaderItem(getString(R.string.see_affirmations_choose_category_info), true)

            val selectionOrder = listOf(
                104,
                107,
                108,
                117,
                109,
                118,
                119,
                110,
                111,
                116,
                112,
                113,
                115,
                114
            )

            for (typeId in selectionOrder) {
                // Category 104 is listed only when the database holds at least one affirmation;
                // otherwise it is skipped and the rest of the order is unchanged.
                if (typeId == 104) {
                    // Lazily creates the shared database helper.
                    if (e_2.a == null) {
                        e_2.a = OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                    }
                    val database = e_2.a!!
                    if (database.getAffirmations().isEmpty()) {
                        continue
                    }
                }

                val title = AppUtils.getTypeLabel(requireContext(), typeId)
                // Ten of the fourteen ids are marked pro; 104, 107, 108 and 117 are the four that
                // are not.
                val isProFeature = typeId == 109 ||
                        typeId == 118 ||
                        typeId == 119 ||
                        typeId == 110 ||
                        typeId == 111 ||
                        typeId == 116 ||
                        typeId == 112 ||
                        typeId == 113 ||
                        typeId == 115 ||
                        typeId == 114

                // Premium users, and everyone for non-pro ids, get an entry built with code 2 and
                // no subtitle. Non-premium users on a pro id get code 1 and a subtitle from
                // label_n_random formatted with 3.
                if (AppUtils.isPremium(context) || !isProFeature) {
                    val context = requireContext()
                    val v = QuestionTypeSelectLambda(this, 2)
                    items.add(QuestionTypeItem(selectionHeader, context, v, typeId, title))
                } else {
                    val context = requireContext()
                    val v = QuestionTypeSelectLambda(this, 1)
                    items.add(
                        QuestionTypeItem(

                            selectionHeader,
                            context,
                            v,
                            typeId,
                            title,
                            context.getString(R.string.label_n_random, 3)
                        )
                    )
                }
            }
        }
        else if (isAffirmationsMode) {
            // A category appears only when getItemByType returns null for its id, so ids with a
            // stored item are left out of the list.
            for (typeId in AppUtils.getCategoryIds(viewModel.mode) as List<Int>) {
                if (e_2.a == null) {
                    e_2.a = OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                if (database.getItemByType(typeId) == null) {
                    val title = AppUtils.getTypeLabel(requireContext(), typeId)
                    val context = requireContext()
                    val v = QuestionTypeSelectLambda(this, 3)
                    items.add(
                        QuestionTypeItem(

                            affirmationsHeader,
                            context,
                            v,
                            typeId,
                            title
                        )
                    )
                }
            }
        } else {

            for (typeId in AppUtils.getCategoryIds(viewModel.mode) as List<Int>) {
                if (e_2.a == null) {
                    e_2.a = OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
                }
                val database = e_2.a!!
                if (database.getItemByType(typeId) == null) {
                    val title = AppUtils.getTypeLabel(requireContext(), typeId)
                    // Ids 12 and 13 are locked by isPremiumLocked, while 14 and 15 are locked
                    // whenever the user is not premium. These are the same conditions that
                    // onItemClick checks before opening the premium screen. Each case uses its own
                    // lambda code, 4 to 8.
                    when(typeId) {
                        13 -> {

                            val context = requireContext()
                            val v = QuestionTypeSelectLambda(this, 5)
                            items.add(
                                QuestionTypeItem(

                                    questionsHeader,
                                    context,
                                    v,
                                    typeId,
                                    getString(R.string.weekly_review_notify_questions_short),
                                    getString(R.string.weekly_review_choose_category_info),
                                    isPremiumLocked()
                                )
                            )
                        }
                        12 -> {

                            val context = requireContext()
                            val v = QuestionTypeSelectLambda(this, 4)
                            items.add(
                                QuestionTypeItem(

                                    questionsHeader,
                                    context,
                                    v,
                                    typeId,
                                    getString(R.string.know_me_more_questions_short),
                                    getString(R.string.know_yourself_choose_category_info),
                                    isPremiumLocked()
                                )
                            )
                        }
                        14 -> {


                            val itemContext = requireContext()
                            val v = QuestionTypeSelectLambda(this, 6)
                            items.add(
                                QuestionTypeItem(

                                    questionsHeader,
                                    itemContext,
                                    v,
                                    typeId,
                                    getString(R.string.self_love_title),
                                    getString(R.string.self_love_category_info),
                                    !AppUtils.isPremium(context)
                                )
                            )
                        }
                        15 -> {

                            val itemContext = requireContext()
                            val v = QuestionTypeSelectLambda(this, 7)
                            items.add(
                                QuestionTypeItem(

                                    questionsHeader,
                                    itemContext,
                                    v,
                                    typeId,
                                    getString(R.string.positivity_and_gratitude_title),
                                    getString(R.string.positivity_and_gratitude_info),
                                    !AppUtils.isPremium(context)
                                )
                            )
                        }

                        else -> {
                            val context = requireContext()
                            val v = QuestionTypeSelectLambda(this, 8)
                            items.add(
                                QuestionTypeItem(

                                    questionsHeader,
                                    context,
                                    v,
                                    typeId,
                                    title
                                )
                            )
                        }
                    }
                }
            }
        }
        // This check runs before the read-more and premium entries are appended, so it reflects
        // only the categories found above. In questions mode the title is made visible with
        // whatever text it already holds.
        if(items.isEmpty()){
            if(isAffirmationsMode){
                if(AppUtils.isPremium(context)){
                    binding.titleView.setText(getString(R.string.label_all_affirmations_in_use))
                } else {
                    binding.titleView.setText(getString(R.string.label_all_affirmations_in_use_go_premium))
                }
            }
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }


        // Every questions list ends with a read-more entry of type 10, which onItemClick turns
        // into the info page for mode 10000.
        if (!isAffirmationsMode) {

            val context = requireContext()
            val v = QuestionTypeSelectLambda(this, 9)
            items.add(
                QuestionTypeItem(

                    questionsHeader,
                    context,
                    v,
                    10,
                    getString(R.string.questions_read_more)
                )
            )
        }

        // For non-premium users in affirmations mode outside the alert flow, a go-pro entry is
        // appended. It is followed by each unowned id as a locked entry with no header and an
        // empty subtitle.
        if (isAffirmationsMode && !viewModel.showingAlertNotification && !AppUtils.isPremium(com.bumptech.glide.MiscUtils.getAppContext())) {
            val v = QuestionTypeFragmentLambda(this, 0)
            items.add(
                GoProListItem(
                    context.getString(R.string.label_more_affirmation_categories),
                    v,
                    context.getString(R.string.label_more_affirmation_categories_info)
                )
            )


            for (typeId in AppUtils.getUnownedIds(viewModel.mode) as List<Int>) {

                val title = AppUtils.getTypeLabel(requireContext(), typeId)
                val context = requireContext()
                val v = QuestionTypeSelectLambda(this, 0)

                items.add(
                    QuestionTypeItem(

                        null,
                        context,
                        v,
                        typeId,
                        title,
                        "",
                        true
                    )
                )
            }

        }

        // The static tag is set just before the adapter is created.
        com.bumptech.glide.MiscUtils.tag = "questionTypeAdapter"
        // The true argument turns on stable ids. Headers are shown from the first layout rather
        // than after a later toggle.
        adapter = FlexibleAdapter<IFlexible<*>>(items, this, true).apply {
            setDisplayHeadersAtStartUp(true)
            setAnimationOnForwardScrolling(true)
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only QuestionTypeItem taps are consumed here; the go-pro entry and anything else return
     * false.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        return when(adapter?.getItem(position)){
            is QuestionTypeItem -> {
                val item = adapter?.getItem(position) as QuestionTypeItem
                // Type 120 and type 10 open info pages for modes 10001 and 10000 and do not touch
                // the view model.
                if(item.questionType == 120){
                    ReminderScheduler.showInfo(requireActivity(), 10001)
                    return true

                }
                if(item.questionType == 10){
                    ReminderScheduler.showInfo(requireActivity(), 10000)
                    return true
                } else {
                    // Outside the alert flow, an affirmation id found in the unowned list for mode
                    // 10001 opens the premium screen instead of being selected.
                    val showingAlertNotification = viewModel.showingAlertNotification
                    if(!showingAlertNotification){
                        if((AppUtils.isAffirmationId(item.questionType) && AppUtils.getUnownedIds(
                                10001
                            ).contains(item.questionType)) ){
                            startActivity(Intent(requireActivity(), GoPremiumActivity::class.java))
                            return true
                        }
                    }
                    // These two checks mirror the lock flags given to ids 12–15 when the list was
                    // built. For example, a non-premium user tapping 14 is sent to the premium
                    // screen even when isPremiumLocked is false.
                    if(isPremiumLocked() &&
                        (item.questionType == 12 || item.questionType == 13)){
                        requireActivity().startActivity(Intent(requireActivity(), GoPremiumActivity::class.java))
                        return true
                    }
                    if(!AppUtils.isPremium(requireContext()) && (item.questionType == 14 || item.questionType == 15)){
                        requireActivity().startActivity(Intent(requireActivity(), GoPremiumActivity::class.java))
                        return true
                    }
                    // The category is stored before any navigation, so the next screen can read it
                    // from the shared view model.
                    viewModel.selectCategory(item.questionType)
                    val host = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
                    // In the alert flow, an affirmation id starts NotificationActivity with the
                    // type and a flag extra. Otherwise it navigates to the affirmation selection
                    // screen.
                    if (AppUtils.isAffirmationId(item.questionType)) {

                            if(viewModel.showingAlertNotification){
                                val intent = Intent(context, NotificationActivity::class.java)
                                intent.putExtra("INTENT_EXTRA_TYPE",  item.questionType)
                                intent.putExtra("DO_NOT_SHOW_LOGIN_VIEW",  true)

                                startActivity(intent)
                            } else {
                                try {

                                    host.navController.navigate(R.id.actionAffirmationsToSelection, null)
                                } catch (e: Exception) {
                                }
                            }


                    } else {
                        try {

                            // Non-affirmation ids go to the new-item screen. A navigation failure
                            // is swallowed, and the tap still counts as handled.
                            host.navController.navigate(R.id.actionQuestionsToSelectNewItem, null)
                        } catch (e: Exception) {
                        }
                    }
                    true
                }
            }
            else -> false
        }

    }


    /**
     * Returns true only for non-premium users whose isUseOldLockedBackground is false. A premium
     * user, or a non-premium user with that setting true, gets false, and ids 12 and 13 then stay
     * unlocked.
     */
    private fun isPremiumLocked(): Boolean {
        return !AppUtils.isPremium(requireContext()) &&  !AppUtils.isUseOldLockedBackground(requireContext())
    }

    /**
     * Opens the info page of the category whose info button was tapped; the argument is handed
     * straight to showInfo.
     */
    fun launchPremiumForResult(position: Int) {
        ReminderScheduler.showInfo(requireActivity(), position)
    }
}
