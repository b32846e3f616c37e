/*
 * Builds a one-section list of six affirmation choices (pick your own, or show 1 to 5 random ones)
 * and acts on the user's tap. onCreateView inflates the layout, checks that the required views
 * exist and wires a FlexibleAdapter whose click callback is this fragment's onItemClick;
 * onDestroyView undoes that wiring. A random pick stores its count, then either saves the whole
 * challenge through saveChallengeUpdate or advances the challenge view model one step, while the
 * other pick moves the step state to SELECT_OWN_AFFIRMATIONS. Both view models are resolved from
 * the hosting activity's store, so their state is shared with any other fragment of that activity
 * asking for the same types.
 */
package app.challenges;

import app.affirmations.AffirmationHeaderItem;
import app.affirmations.SelectionOption;
import app.affirmations.ViewClickHandler;
import app.alarm.ResultKt;
import app.data.ReminderData;
import app.fenmetor.prompt.NavAction;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.ui.base.ViewFinder;
import app.util.AppUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import app.logging.ErrorLogger;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.alarm.databinding.FragmentSliderBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public final class AffirmationSelectionFragment extends Fragment implements FlexibleAdapter.OnItemClickListener, GeneratedComponentManager {
    /**
     * Created lazily by generatedComponent under lock; volatile so a thread that sees it non-null
     * also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * Ensures the component lookup in onAttach runs once even though both onAttach overloads may
     * be called.
     */
    public boolean injected = false;

    /**
     * Set in onCreateView and reset to null in onDestroyView, so onItemClick finds no item once
     * the view is gone.
     */
    public FlexibleAdapter adapter;
    public final Lazy affirmationViewModel;
    public FragmentSliderBinding binding;
    public final Lazy challengeViewModel;
    /**
     * Holds the flag read in ensureInjected; when true, getContext keeps returning the wrapper
     * even after the base context goes away.
     */
    public boolean viewInjected;
    /**
     * Context wrapper created once by ensureInjected and returned by getContext instead of the
     * base context.
     */
    public ContextWrapper viewComponentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager = this.viewComponentManager;
        // The condition holds on the first attach (no wrapper yet) or when the existing wrapper
        // resolves to the same activity now being attached.
        com.bumptech.glide.e_2.g(viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // The cast on the next line throws ClassCastException if the generated component is not a
        // ChallengeSelector.
        if (!injected) {
            injected = true;
            ((ChallengeSelector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            ((ChallengeSelector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        N5.g.f("inflater", inflater);
        // Uses the fragment's own inflater (see onGetLayoutInflater) rather than the passed one,
        // so inflated views get the wrapped context; the null parent means the root is not
        // attached here.
        View inflate = getLayoutInflater().inflate(LayoutIds.challenges_affirmation_selection_fragment, (ViewGroup) null, false);
        // divider always holds the ID currently being checked, so if any lookup fails the
        // exception below names exactly that view.
        int divider = ResourceIds.divider;
        View dividerView = ViewFinder.findViewInHierarchy(inflate, divider);
        if (dividerView != null) {
            divider = ResourceIds.moodTitle;
            TextView moodTitle = (TextView) ViewFinder.findViewInHierarchy(inflate, divider);
            if (moodTitle != null) {
                divider = ResourceIds.selectionList;
                RecyclerView selectionList = (RecyclerView) ViewFinder.findViewInHierarchy(inflate, divider);
                if (selectionList != null) {
                    divider = ResourceIds.sheetClose;
                    ImageButton sheetClose = (ImageButton) ViewFinder.findViewInHierarchy(inflate, divider);
                    if (sheetClose != null) {
                        divider = ResourceIds.titleBackground;
                        ConstraintLayout titleBackground = (ConstraintLayout) ViewFinder.findViewInHierarchy(inflate, divider);
                        if (titleBackground != null) {
                            // moodTitle and titleBackground are only required to exist; the
                            // binding keeps the root, divider, list and close button.
                            this.binding = new FragmentSliderBinding((LinearLayout) inflate, dividerView, selectionList, sheetClose);
                            Context context = requireContext();
                            // All six options share one header item, so the adapter shows them as
                            // a single section; each takes the category selected at this moment.
                            ArrayList arrayList = new ArrayList();
                            String info = getString(StringResources.select_affirmations_challenge_info);
                            N5.g.e("getString(...)", info);
                            AffirmationHeaderItem affirmationHeaderItem = new AffirmationHeaderItem(info, true);
                            String string = context.getString(StringResources.select_and_add_affirmations);
                            N5.g.e("getString(...)", string);
                            // The first option's text invites picking affirmations by hand and
                            // passes false; the five that follow pass true with 1 to 5, matching
                            // their "show N random" strings.
                            arrayList.add(new SelectionOption(affirmationHeaderItem, string, getAffirmationViewModel().getSelectedCategory(), false, 3));
                            String randomOne = context.getString(StringResources.show_1_random_affirmation);
                            N5.g.e("getString(...)", randomOne);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomOne, getAffirmationViewModel().getSelectedCategory(), true, 1));
                            String randomTwo = context.getString(StringResources.show_2_random_affirmations);
                            N5.g.e("getString(...)", randomTwo);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomTwo, getAffirmationViewModel().getSelectedCategory(), true, 2));
                            String randomThree = context.getString(StringResources.show_3_random_affirmations);
                            N5.g.e("getString(...)", randomThree);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomThree, getAffirmationViewModel().getSelectedCategory(), true, 3));
                            String randomFour = context.getString(StringResources.show_4_random_affirmations);
                            N5.g.e("getString(...)", randomFour);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomFour, getAffirmationViewModel().getSelectedCategory(), true, 4));
                            String randomFive = context.getString(StringResources.show_5_random_affirmations);
                            N5.g.e("getString(...)", randomFive);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomFive, getAffirmationViewModel().getSelectedCategory(), true, 5));
                            com.bumptech.glide.MiscUtils.tag = "selectionAdapter";
                            // Passing this registers the fragment as the adapter's
                            // OnItemClickListener; the final true enables stable IDs.
                            FlexibleAdapter adapterCallback = new FlexibleAdapter(arrayList, this, true);
                            adapterCallback.setDisplayHeadersAtStartUp(true);
                            adapterCallback.setAnimationOnForwardScrolling(true);
                            this.adapter = adapterCallback;
                            requireContext();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                            // 1 is LinearLayoutManager.VERTICAL.
                            linearLayoutManager.setOrientation(1);
                            ((RecyclerView) getBinding().contentView).setLayoutManager(linearLayoutManager);
                            ((RecyclerView) getBinding().contentView).setAdapter(adapter);
                            ImageButton imageButton = (ImageButton) getBinding().closeButton;
                            imageButton.setOnClickListener(new ViewClickHandler(this, 7));
                            LinearLayout root = (LinearLayout) getBinding().root;
                            N5.g.e("getRoot(...)", root);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; for example, a layout without sheetClose
        // reports that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(divider)));
    }

    @Override
    public final void onDestroyView() {
        // Removing the listener and clearing items before dropping the adapter stops any late
        // callback from reaching this fragment.
        FlexibleAdapter adapterCallback = this.adapter;
        if (adapterCallback != null) {
            adapterCallback.removeListener(this);
        }
        FlexibleAdapter adapterCallback2 = this.adapter;
        if (adapterCallback2 != null) {
            adapterCallback2.clear();
        }
        this.adapter = null;
        ((RecyclerView) getBinding().contentView).setLayoutManager(null);
        ((RecyclerView) getBinding().contentView).setAdapter(null);
        ((ImageButton) getBinding().closeButton).setOnClickListener(null);
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning the inflater into the Hilt context wrapper makes every view inflated through
        // getLayoutInflater see the fragment's component.
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock on every call after the first,
        // the locked check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Applies only to view models scoped to this fragment; the two lazies in the constructor
        // use the activity's factory instead.
        return ViewFinder.createPresenterFromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        // With no adapter (after onDestroyView) listItem stays null, the instanceof check fails
        // and the click is reported unhandled.
        FlexibleAdapter adapterCallback = this.adapter;
        IFlexible listItem = null;
        if (adapterCallback != null) {
            listItem = adapterCallback.getItem(position);
        }
        if (listItem instanceof SelectionOption) {
            try {
                // For example, tapping "show 2 random" stores count 2 for the option's category,
                // then either saves at once or moves to the next step depending on the initialized
                // flag.
                if (((SelectionOption) listItem).isRandom) {
                    AppUtils.setRandomQuestionsCount(requireActivity(), ((SelectionOption) listItem).categoryId, ((SelectionOption) listItem).count);
                    if (((ReminderSettingsViewModel) this.challengeViewModel.getValue()).initialized) {
                        saveChallengeUpdate();
                    } else {
                        ((ReminderSettingsViewModel) this.challengeViewModel.getValue()).nextStep();
                    }
                } else {
                    ((ReminderSettingsViewModel) this.challengeViewModel.getValue()).stepState.setValue(NavAction.SELECT_OWN_AFFIRMATIONS);
                }
            } catch (Exception e) {
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the binding set in onCreateView; if it was never set, the method does not return
     * normally.
     */
    public final FragmentSliderBinding getBinding() {
        FragmentSliderBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        N5.g.i("binding");
        throw null;
    }

    public final ReminderSettingsViewModel getChallengeViewModel() {
        return (ReminderSettingsViewModel) this.challengeViewModel.getValue();
    }

    public final QuestionSelectionViewModel getAffirmationViewModel() {
        return (QuestionSelectionViewModel) this.affirmationViewModel.getValue();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and viewInjected is false, so null is returned as
        // a plain Fragment would.
        if (super.getContext() == null && !this.viewInjected) {
            return null;
        }
        ensureInjected();
        return this.viewComponentManager;
    }

    public final void ensureInjected() {
        // Runs its body only once per fragment; later calls keep the first wrapper and flag.
        if (this.viewComponentManager == null) {
            Context context = super.getContext();
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.viewInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void saveChallengeUpdate() {
        // The reminder is found by the challenge view model's lastUpdateTime; if none is found,
        // nothing is rewritten or rescheduled, but the toasts and resets below still run.
        ReminderData reminderData = com.bumptech.glide.e_2.m().getItemByTime(getChallengeViewModel().lastUpdateTime);
        // Selected affirmations are saved only when the affirmation view model has at least one
        // item.
        if (!((Collection) getAffirmationViewModel().getItems()).isEmpty()) {
            com.bumptech.glide.e_2.m().saveSelectedAffirmations(getAffirmationViewModel().getSelectedQuestions());
        }
        Calendar scheduledCalendar = getChallengeViewModel().getFirstReminderTime();
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, giving the start and end of the
        // daily reminder window.
        int hour = scheduledCalendar.get(11);
        int minute = scheduledCalendar.get(12);
        Calendar effectiveCalendar = getChallengeViewModel().getLastReminderTime();
        int endHour = effectiveCalendar.get(11);
        int endMinute = effectiveCalendar.get(12);
        if (reminderData != null) {
            int reminderDayOffset = ViewFinder.getReminderDayOffset(reminderData);
            long triggerTime = reminderData.challengeStart;
            // With a day offset of 0 or 1 the window is copied into the view model and the trigger
            // recomputed; with an offset of 3 the stored challengeStart is kept.
            if (reminderDayOffset <= 1) {
                getChallengeViewModel().hourOfDay = hour;
                getChallengeViewModel().minuteOfHour = minute;
                getChallengeViewModel().secondHour = endHour;
                getChallengeViewModel().secondMinute = endMinute;
                triggerTime = getChallengeViewModel().getNextReminderMillis();
            }
            // Keeps the old record's type, id, challengeLength and timeStamp, and replaces items,
            // category IDs, window times and trigger with current values.
            ReminderData reminderData2 = new ReminderData(reminderData.type, 10004, reminderData.id, getAffirmationViewModel().getItems(), getAffirmationViewModel().getCategoryIds(), hour, minute, "TODO", reminderData.challengeLength, reminderData.timeStamp, 1, getChallengeViewModel().getLastReminderTime().get(11), getChallengeViewModel().getLastReminderTime().get(12), triggerTime);
            com.bumptech.glide.e_2.m().saveItem(reminderData2);
            // Offset 0 schedules with the chosen hour and minute; any positive offset, including
            // 1, passes -1 for both.
            if (ViewFinder.getReminderDayOffset(reminderData) > 0) {
                ErrorLogger.log(ViewFinder.formatDateTime(ResultKt.scheduleAlarmById(requireContext(), reminderData.id, false, -1, -1)));
            } else {
                ErrorLogger.log(ViewFinder.formatDateTime(ResultKt.scheduleAlarmById(requireContext(), reminderData.id, false, hour, minute)));
            }
        }
        // Toast length 1 is LENGTH_LONG; the application context keeps the toast from depending on
        // this fragment's lifetime.
        Toast.makeText(requireActivity().getApplicationContext(), StringResources.challenge_updated, 1).show();
        if (!AppUtils.isRemindersEnabled(requireActivity())) {
            Toast.makeText(requireActivity().getApplicationContext(), StringResources.hox_notifications_are_disabled, 1).show();
        }
        // QUIT is set last, after both resets, so neither reset can overwrite it.
        getAffirmationViewModel().resetState();
        getChallengeViewModel().reset();
        getChallengeViewModel().stepState.setValue(NavAction.QUIT);
    }

    public AffirmationSelectionFragment() {
        this.lock = new Object();
        // Kinds 0 to 2 and 3 to 5 supply the activity's store, extras and factory, so each view
        // model lives as long as the activity; the first getValue calls requireActivity, which
        // throws IllegalStateException before attach.
        Lazy affirmationViewModelBinding = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuestionSelectionViewModel.class), new OwnerLambda(this, 0), new OwnerLambda(this, 1), new OwnerLambda(this, 2));
        this.affirmationViewModel = affirmationViewModelBinding;
        Lazy challengeViewModelBinding = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderSettingsViewModel.class), new OwnerLambda(this, 3), new OwnerLambda(this, 4), new OwnerLambda(this, 5));
        this.challengeViewModel = challengeViewModelBinding;
    }
}
