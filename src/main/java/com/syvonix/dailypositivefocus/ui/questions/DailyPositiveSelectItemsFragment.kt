/*
 * Shows the selectable questions from an activity-scoped view model in a vertical RecyclerView and
 * lets the user toggle them. On the Next menu action it gathers the ids of selected items, stores
 * them in the view model and navigates to the time-selection destination. Tapping a user-written
 * question or the add row opens AddOwnQuestionDialog, and a dismiss notification reloads the list.
 * The adapter and the itemFilter callback exist only between onViewCreated and onDestroyView,
 * which clears them.
 */
package com.syvonix.dailypositivefocus.ui.questions

import com.syvonix.dailypositivefocus.R

import app.alarm.databinding.RelativeTitleRecyclerBinding

import app.questions.results.AddOwnQuestionDialog
import app.questions.results.AddOwnQuestionItem
import app.questions.results.SelectableItem

import app.fenmetor.prompt.QuestionSelectionViewModel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.MiscUtils

import dagger.hilt.android.AndroidEntryPoint

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

@AndroidEntryPoint
class DailyPositiveSelectItemsFragment : Fragment(), FlexibleAdapter.OnItemClickListener, DialogInterface.OnDismissListener {

    private lateinit var binding: RelativeTitleRecyclerBinding
    private var questionsAdapter: FlexibleAdapter<IFlexible<*>>? = null
    /**
     * Scoped to the activity, so the selection written in changeFragment stays readable by other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<QuestionSelectionViewModel>()

    // Callback handed to the view model while the view exists
    private var itemFilter: (() -> Unit)? = { questionsAdapter?.notifyDataSetChanged() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so onDestroyView and onItemClick depend on this having run first.
        binding = RelativeTitleRecyclerBinding.inflate(layoutInflater, R.layout.daily_positive_select_items_fragment, R.id.selectItemsList)
        return binding.rootLayout
    }

    /**
     * Drops the adapter, click listener, view-model listener and RecyclerView references so
     * nothing keeps the destroyed view alive.
     */
    override fun onDestroyView() {
        itemFilter = null
        viewModel.dialogListener = null
        questionsAdapter?.removeListener(this)
        questionsAdapter = null
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MiscUtils.tag = "questionsAdapter"
        // The adapter starts from the view model's current items and registers this fragment as
        // its click listener.
        questionsAdapter = FlexibleAdapter<IFlexible<*>>(viewModel.loadItems(requireContext(), itemFilter), this, true)
        // Checks run in order: if the selection is both locked and custom, the locked text wins.
        binding.titleView.text = if (viewModel.isSelectedLocked()) {
            getString(R.string.select_affirmations_info)
        } else if (viewModel.isSelectedCustom()) {
            getString(R.string.select_weekly_review_questions_info)
        } else {
            getString(R.string.select_positive_questions_info)
        }

        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext()).also {
                it.orientation = RecyclerView.VERTICAL
            }
            adapter = questionsAdapter
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_next)?.apply {
            isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_next -> {
                changeFragment()
                return true
            }
        }
        return false
    }

    private fun changeFragment() {
        val selectedIds = mutableListOf<Int>()
        // Keeps, in list order, the ids of SelectableItem entries whose selected flag is set; a
        // null context leaves the list empty and leads to the toast.
        context?.let { c ->
            val items = viewModel.loadItems(c, itemFilter)
            for (item in items) {
                if (item is SelectableItem && item.selected) {
                    selectedIds.add(item.itemId)
                }
            }
        }
        // Nothing selected means a toast and no change to selectedItems or navigation.
        if (selectedIds.isEmpty()) {
            Toast.makeText(requireActivity().applicationContext, R.string.no_items_selected, Toast.LENGTH_LONG).show()
            return
        }
        // The ids are published before navigating so the next screen can read them. Any exception
        // from the lookup, cast or navigate is swallowed, which leaves the user here with
        // selectedItems already set.
        try {
            viewModel.selectedItems.value = selectedIds
            requireActivity().supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_content_main)
                .let {
                    it as NavHostFragment
                }.navController
                .navigate(R.id.actionQuestionsToSelectTime)
        } catch (e: Exception) {
            // navigation errors are ignored
        }
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        when (binding.recyclerView.adapter) {
            is FlexibleAdapter<*> -> {
                val item = (binding.recyclerView.adapter as FlexibleAdapter<*>).getItem(position)
                if (item is SelectableItem) {
                    val questionId = item.itemId
                    // Ids of 10000 and above open the edit dialog prefilled with the title and
                    // category instead of toggling: id 10003 opens the editor, while id 42 flips
                    // its selection.
                    if (questionId >= 10000) {
                        viewModel.moveItemsToPrevious()
                        val selectedCategory = viewModel.getSelectedCategory()
                        val dialog = AddOwnQuestionDialog().apply {
                            arguments = Bundle().apply {
                                item.title?.let {
                                    putString("question", it)
                                }
                                putInt("type", selectedCategory)
                            }
                        }
                        dialog.show(childFragmentManager, "editQuestion")
                    } else {
                        // Flips the flag on the item object and redraws only that row.
                        item.selected = item.selected.not()
                        binding.recyclerView.adapter?.notifyItemChanged(position)
                    }
                    return true
                } else if (item is AddOwnQuestionItem) {
                    viewModel.moveItemsToPrevious()
                    val selectedCategory = viewModel.getSelectedCategory()
                    val dialog = AddOwnQuestionDialog().apply {
                        arguments = Bundle().apply {
                            putInt("type", selectedCategory)
                        }
                    }
                    dialog.show(childFragmentManager, "addQuestion")
                    return true
                }
            }
        }
        // Any other item or adapter type is reported as not handled.
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Replaces the whole data set so questions added or edited in the dialog appear.
        // requireContext throws if the fragment is detached at this point.
        questionsAdapter?.updateDataSet(viewModel.loadItems(requireContext(), itemFilter))
    }
}
