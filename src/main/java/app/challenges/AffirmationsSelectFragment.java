/*
 * Shows a list of affirmations the user can tick or add to, and saves the chosen ones into an
 * existing challenge's stored reminder. The list comes from QuestionSelectionViewModel.loadItems
 * and feeds a FlexibleAdapter in the RecyclerView. A click toggles an item or opens
 * AddOwnQuestionDialog, and a reported dialog dismissal triggers a reload. saveChallenge reads
 * reminder times from ReminderSettingsViewModel, rewrites the stored ReminderData, reschedules its
 * alarm and resets both view models. Hilt wiring is done by hand through a lazily built
 * FragmentComponentManager, a wrapped component context and a one-time entry-point cast on attach.
 */
package app.challenges;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.alarm.databinding.FragmentSliderBinding;
import app.fenmetor.prompt.NavAction;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.data.ReminderData;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import app.logging.ErrorLogger;
import app.questions.results.AddOwnQuestionDialog;
import app.questions.results.AddOwnQuestionItem;
import app.questions.results.SelectableItem;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.review.ReviewUtils;
import app.alarm.ResultKt;
import app.util.AppUtils;
import app.ui.base.ViewFinder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import checks.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AffirmationsSelectFragment extends Fragment implements FlexibleAdapter.OnItemClickListener, DialogInterface.OnDismissListener, GeneratedComponentManager {
    public final Lazy viewModel;
    public final Lazy settingsViewModel;
    /**
     * Set in onCreateView; getBinding does not return normally before then, so every binding
     * access must come after view creation.
     */
    public FragmentSliderBinding binding;
    /**
     * Created in setupQuestionGames; onDestroyView and onDismiss do not complete normally while it
     * is still null.
     */
    public FlexibleAdapter adapter;

    public AffirmationsSelectFragment() {
        // createViewModelLazy takes store, extras and factory producers in that order, here
        // OwnerLambda kinds 0, 1 and 2.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuestionSelectionViewModel.class), new OwnerLambda(this, 0), new OwnerLambda(this, 1), new OwnerLambda(this, 2));
        // A second lazy, for ReminderSettingsViewModel, built from OwnerLambda kinds 3 to 5;
        // neither view model exists until its first getValue.
        this.settingsViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderSettingsViewModel.class), new OwnerLambda(this, 3), new OwnerLambda(this, 4), new OwnerLambda(this, 5));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt context wrapper so views inflated for this fragment see
        // the fragment component's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds on the first attach, when no component context exists yet, or when
        // the stored context still belongs to this same activity; a retained fragment moved to
        // another activity fails it with the message shown.
        com.bumptech.glide.e_2.g(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both onAttach overloads can run for one attach, so injected keeps the entry-point cast
        // to a single run per instance; the cast itself throws ClassCastException if the generated
        // component does not implement SelectEntryPoint.
        if (!injected) {
            injected = true;
            ((SelectEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((SelectEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Hilt wrapper around the host context, made once by ensureComponentContext and returned by
     * getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Result of ReviewUtils.isContextFixDisabled on the host context; when true, getContext
     * returns the wrapper even after super.getContext() becomes null.
     */
    public boolean parentIsHiltContext;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the manager built under componentLock in generatedComponent is seen fully
     * by every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // i always holds the id of the view about to be looked up, so the exception at the end
        // names the first required view that is missing.
        int i = ResourceIds.divider;
        if (layoutInflater == null) {
            Intrinsics.f("inflater", layoutInflater);
            throw null;
        }
        // Inflates through getLayoutInflater, which gives the Hilt-wrapped inflater, without
        // attaching to a parent.
        final View inflate = getLayoutInflater().inflate(LayoutIds.challenges_select_own_affirmations_fragment, null, false);
        // The divider and the title background only have to exist; neither is kept in the binding.
        View k = ViewFinder.findChildViewById(inflate, i);
        if (k != null) {
            i = ResourceIds.moodTitle;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
            if (textView != null) {
                i = ResourceIds.nextButton;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, i);
                if (materialButton != null) {
                    i = ResourceIds.selectItemsList;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        i = ResourceIds.sheetClose;
                        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, i);
                        if (imageButton != null) {
                            i = ResourceIds.titleBackground;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
                            if (constraintLayout != null) {
                                // Every later cast of getBinding().contentView to RecyclerView
                                // relies on this binding holding the list as its content view.
                                this.binding = new FragmentSliderBinding((LinearLayout) inflate, textView, materialButton, imageButton, recyclerView);
                                // When the settings view model is already initialized, the action
                                // button shows the save label instead of its layout text.
                                if (getSettingsViewModel().initialized) {
                                    String string = getString(StringResources.label_save);
                                    ((MaterialButton) getBinding().actionButton).setText(string);
                                }
                                ((MaterialButton) getBinding().actionButton).setOnClickListener(new AffirmationsClickListener(this, 0));
                                ((ImageButton) getBinding().closeButton).setOnClickListener(new AffirmationsClickListener(this, 1));
                                LinearLayout root = (LinearLayout) getBinding().root;
                                Intrinsics.e("getRoot(...)", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        // Clears the view model's dialogListener before the view goes away.
        getViewModel().dialogListener = null;
        if (this.adapter != null) {
            // Empties the adapter and unregisters this fragment as its listener. It then detaches
            // the layout manager and the adapter from the RecyclerView before super.onDestroyView,
            // so the list keeps no hold on the old view hierarchy.
            this.adapter.clear();
            this.adapter.removeListener(this);
            ((RecyclerView) getBinding().contentView).setLayoutManager(null);
            ((RecyclerView) getBinding().contentView).setAdapter(null);
            super.onDestroyView();
            return;
        }
        Intrinsics.i("adapter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.f("view", view);
            throw null;
        }
        // Must follow onCreateView, since setupQuestionGames goes through getBinding.
        setupQuestionGames();
    }

    private void setupQuestionGames() {
        com.bumptech.glide.MiscUtils.tag = "questionsAdapter";
        // Items are built fresh from the view model here; onDismiss and getSelectedIds call
        // loadItems again as well.
        ArrayList<IFlexible> arrayListResult = getViewModel().loadItems(requireContext(), null);
        // Passing this registers the fragment for onItemClick; onDestroyView removes it again.
        this.adapter = new FlexibleAdapter(arrayListResult, this, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        requireContext();
        // 1 is the vertical orientation.
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) getBinding().contentView).setLayoutManager(linearLayoutManager);
        FragmentSliderBinding binding = getBinding();
        FlexibleAdapter adapter = this.adapter;
        if (adapter != null) {
            ((RecyclerView) binding.contentView).setAdapter(adapter);
            return;
        }
        Intrinsics.i("adapter");
        throw null;
    }

    @Override
    public boolean onItemClick(View view, int i) {
        // Reads the adapter from the RecyclerView rather than the field, so a click with no
        // FlexibleAdapter attached returns false.
        RecyclerView.Adapter adapter = ((RecyclerView) getBinding().contentView).getAdapter();
        if (adapter instanceof FlexibleAdapter) {
            IFlexible baseRecyclerAdapter = ((FlexibleAdapter) adapter).getItem(i);
            if (baseRecyclerAdapter instanceof SelectableItem) {
                SelectableItem selectableItem = (SelectableItem) baseRecyclerAdapter;
                // Own entries open the edit dialog instead of toggling
                if (selectableItem.itemId >= 10000) {
                    // Before the edit dialog opens, the view model's moveItemsToPrevious runs and
                    // the current category is fetched for the dialog's arguments.
                    getViewModel().moveItemsToPrevious();
                    int selectedCategory = getViewModel().getSelectedCategory();
                    AddOwnQuestionDialog addOwnQuestionDialog = new AddOwnQuestionDialog();
                    Bundle bundle = new Bundle();
                    String str = selectableItem.title;
                    // A null title simply leaves the question argument out, so the dialog gets
                    // only the category under type.
                    if (str != null) {
                        bundle.putString("question", str);
                    }
                    bundle.putInt("type", selectedCategory);
                    addOwnQuestionDialog.setArguments(bundle);
                    addOwnQuestionDialog.show(getChildFragmentManager(), "editQuestion");
                    return true;
                }
                // Flips the selection in place on the adapter's item and redraws just that row
                // through notifyItemRangeChanged(i, 1, null).
                selectableItem.selected = !selectableItem.selected;
                RecyclerView.Adapter adapter2 = ((RecyclerView) getBinding().contentView).getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyItemRangeChanged(i, 1, null);
                }
                // The action button is enabled only while getSelectedIds finds at least one
                // selected item; for example, unticking the last ticked entry disables it.
                boolean z = !getSelectedIds().isEmpty();
                ((MaterialButton) getBinding().actionButton).setEnabled(z);
                return true;
            }
            // The add row opens the same dialog with only the category and the addOwnAffirmation
            // tag, so it starts without a question.
            if (baseRecyclerAdapter instanceof AddOwnQuestionItem) {
                getViewModel().moveItemsToPrevious();
                int selectedCategory = getViewModel().getSelectedCategory();
                AddOwnQuestionDialog addOwnQuestionDialog = new AddOwnQuestionDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("type", selectedCategory);
                addOwnQuestionDialog.setArguments(bundle);
                addOwnQuestionDialog.show(getChildFragmentManager(), "addOwnAffirmation");
                return true;
            }
        }
        // Other item types, or an adapter that is not a FlexibleAdapter, leave the click
        // unhandled.
        return false;
    }

    public final void saveChallenge() {
        // The stored reminder is looked up by the settings view model's lastUpdateTime; if none
        // matches, nothing is rewritten or rescheduled, yet the toasts and resets below still run.
        ReminderData itemByTime = com.bumptech.glide.e_2.m().getItemByTime(getSettingsViewModel().lastUpdateTime);
        boolean isEmpty = ((Collection) getViewModel().getItems()).isEmpty();
        // Selected affirmations are saved only when the view model has items.
        if (!isEmpty) {
            com.bumptech.glide.e_2.m().saveSelectedAffirmations(getViewModel().getSelectedQuestions());
        }
        Calendar calendar = getSettingsViewModel().getFirstReminderTime();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so i and i3 are the first
        // reminder time, and i4 and i5 the last.
        int i = calendar.get(11);
        int i3 = calendar.get(12);
        Calendar calendar2 = getSettingsViewModel().getLastReminderTime();
        int i4 = calendar2.get(11);
        int i5 = calendar2.get(12);
        if (itemByTime != null) {
            long nextTriggerTime;
            // At a day offset of 2 or more the stored challengeStart stays the next trigger. At 1
            // or below, the four time fields are copied into the settings view model and
            // getNextReminderMillis derives the trigger from them.
            if (ViewFinder.getReminderDayOffset(itemByTime) > 1) {
                nextTriggerTime = itemByTime.challengeStart;
            } else {
                getSettingsViewModel().hourOfDay = i;
                getSettingsViewModel().minuteOfHour = i3;
                getSettingsViewModel().secondHour = i4;
                getSettingsViewModel().secondMinute = i5;
                nextTriggerTime = getSettingsViewModel().getNextReminderMillis();
            }
            List items = getViewModel().getItems();
            ArrayList categoryIds = getViewModel().getCategoryIds();
            int length = itemByTime.challengeLength;
            long timeStamp = itemByTime.timeStamp;
            int type = itemByTime.type;
            int id = itemByTime.id;
            // The new record keeps the stored type, id, length and timeStamp, and replaces the
            // items, category ids, both times and the trigger time.
            ReminderData reminderData = new ReminderData(type, 10004, id, items, categoryIds, i, i3, "TODO", length, timeStamp, 1, i4, i5, nextTriggerTime);
            com.bumptech.glide.e_2.m().saveItem(reminderData);
            // An offset above 0 schedules with -1 for hour and minute, and an offset of 0 or below
            // uses the first reminder time. For example, offset 1 recomputes the trigger yet
            // schedules with -1, -1; the formatted result is logged either way.
            if (ViewFinder.getReminderDayOffset(itemByTime) > 0) {
                ErrorLogger.log(ViewFinder.formatDateTime(ResultKt.scheduleAlarmById(requireContext(), id, false, -1, -1)));
            } else {
                ErrorLogger.log(ViewFinder.formatDateTime(ResultKt.scheduleAlarmById(requireContext(), id, false, i, i3)));
            }
        }
        Toast.makeText(requireActivity().getApplicationContext(), StringResources.challenge_updated, 1).show();
        // A second toast warns when AppUtils reports reminders disabled.
        if (!AppUtils.isRemindersEnabled(requireActivity())) {
            Toast.makeText(requireActivity().getApplicationContext(), StringResources.hox_notifications_are_disabled, 1).show();
        }
        // Both view models are reset before stepState moves to NavAction.QUIT, so no selection or
        // reminder times carry over.
        getViewModel().resetState();
        getSettingsViewModel().reset();
        getSettingsViewModel().stepState.setValue(NavAction.QUIT);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialogInterface == null) {
            Intrinsics.f("dialog", dialogInterface);
            throw null;
        }
        FlexibleAdapter adapter = this.adapter;
        if (adapter != null) {
            // A dismissed dialog can have added or edited an entry, so the whole data set is
            // reloaded and the action button's enabled state is worked out again.
            adapter.updateDataSet(getViewModel().loadItems(requireContext(), null));
            boolean z = !getSelectedIds().isEmpty();
            ((MaterialButton) getBinding().actionButton).setEnabled(z);
        } else {
            Intrinsics.i("adapter");
            throw null;
        }
    }

    /**
     * Collects the itemIds of selected SelectableItems from a fresh loadItems result, skipping
     * other rows; with no context it returns an empty list.
     */
    public final ArrayList getSelectedIds() {
        ArrayList list = new ArrayList();
        if (getContext() != null) {
            Iterator it = getViewModel().loadItems(requireContext(), null).iterator();
            while (it.hasNext()) {
                IFlexible next = (IFlexible) it.next();
                if (next instanceof SelectableItem) {
                    SelectableItem selectableItem = (SelectableItem) next;
                    if (selectableItem.selected) {
                        list.add(Integer.valueOf(selectableItem.itemId));
                    }
                }
            }
        }
        return list;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the default factory to ViewFinder.createPresenterFromFragment
        // and returns what it builds as the fragment's default factory.
        return ViewFinder.createPresenterFromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is gone and parentIsHiltContext is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.parentIsHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Creates the wrapper once; later calls keep the first one, and the onAttach(Activity)
        // check keeps it tied to the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentIsHiltContext = ReviewUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final QuestionSelectionViewModel getViewModel() {
        // The first call creates or fetches the view model through the lazy; later calls return
        // that same instance.
        return (QuestionSelectionViewModel) this.viewModel.getValue();
    }

    public final FragmentSliderBinding getBinding() {
        FragmentSliderBinding fragmentSliderBinding = this.binding;
        if (fragmentSliderBinding != null) {
            return fragmentSliderBinding;
        }
        Intrinsics.i("binding");
        throw null;
    }

    public final ReminderSettingsViewModel getSettingsViewModel() {
        return (ReminderSettingsViewModel) this.settingsViewModel.getValue();
    }
}
