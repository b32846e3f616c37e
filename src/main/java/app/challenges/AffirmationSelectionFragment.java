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
import listadapter.AdapterCallback;
import listadapter.ItemClickListener;
import listitems.ListItem;
import app.logging.ErrorLogger;

import android.app.Activity;
import android.content.Context;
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

import com.google.android.gms.internal.ads.jd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Sheet that offers either a hand-picked set of affirmations or a fixed count (1 to 5) of random
 * ones for a challenge. A tap either saves the challenge or moves its step flow.
 */
public final class AffirmationSelectionFragment extends androidx.fragment.app.v_2 implements ItemClickListener, t5.b_2 {
    public volatile dagger.hilt.android.internal.managers.g componentManager;
    public final Object lock;
    public boolean injected = false;

    public AdapterCallback adapter;
    public final F4.c_2 affirmationViewModel;
    public jd binding;
    public final F4.c_2 challengeViewModel;
    public boolean viewInjected;
    public dagger.hilt.android.internal.managers.i_2 viewComponentManager;

    /**
     * Runs the same one-time injection as F(Context), and the injected flag keeps it to a single
     * pass when both are called. The check fails if the view context was already made for a
     * different activity.
     */
    @Override
    public final void E(Activity activity) {
        this.U = true;
        dagger.hilt.android.internal.managers.i_2 viewComponentManager = this.viewComponentManager;
        com.bumptech.glide.e_2.g(viewComponentManager == null || dagger.hilt.android.internal.managers.g.c(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!injected) {
            injected = true;
            ((AffirmationComponent) a()).getClass();
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            ((AffirmationComponent) a()).getClass();
        }
    }

    /**
     * Each required view is looked up in turn, and divider is reassigned to the id being sought,
     * so the exception below names the first one missing. moodTitle and titleBackground are
     * required but not kept in the binding.
     */
    @Override
    public final View I(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        checks.Intrinsics.f("inflater", inflater);
        View inflate = q().inflate(LayoutIds.challenges_affirmation_selection_fragment, (ViewGroup) null, false);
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
                            this.binding = new jd((LinearLayout) inflate, dividerView, selectionList, sheetClose);
                            Context context = c0();
                            ArrayList arrayList = new ArrayList();
                            String info = u(StringResources.select_affirmations_challenge_info);
                            checks.Intrinsics.e("getString(...)", info);
                            AffirmationHeaderItem affirmationHeaderItem = new AffirmationHeaderItem(info, true);
                            String string = context.getString(StringResources.select_and_add_affirmations);
                            checks.Intrinsics.e("getString(...)", string);
                            // onItemClick reads count only for random rows, so the 3 on this
                            // non-random row is not used there. Each random row's count matches
                            // its label, 1 to 5.
                            arrayList.add(new SelectionOption(affirmationHeaderItem, string, getAffirmationViewModel().getSelectedCategory(), false, 3));
                            String randomOne = context.getString(StringResources.show_1_random_affirmation);
                            checks.Intrinsics.e("getString(...)", randomOne);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomOne, getAffirmationViewModel().getSelectedCategory(), true, 1));
                            String randomTwo = context.getString(StringResources.show_2_random_affirmations);
                            checks.Intrinsics.e("getString(...)", randomTwo);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomTwo, getAffirmationViewModel().getSelectedCategory(), true, 2));
                            String randomThree = context.getString(StringResources.show_3_random_affirmations);
                            checks.Intrinsics.e("getString(...)", randomThree);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomThree, getAffirmationViewModel().getSelectedCategory(), true, 3));
                            String randomFour = context.getString(StringResources.show_4_random_affirmations);
                            checks.Intrinsics.e("getString(...)", randomFour);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomFour, getAffirmationViewModel().getSelectedCategory(), true, 4));
                            String randomFive = context.getString(StringResources.show_5_random_affirmations);
                            checks.Intrinsics.e("getString(...)", randomFive);
                            arrayList.add(new SelectionOption(affirmationHeaderItem, randomFive, getAffirmationViewModel().getSelectedCategory(), true, 5));
                            com.bumptech.glide.MiscUtils.tag = "selectionAdapter";
                            // The fragment is the click listener; K releases this adapter and
                            // clears the recycler's references to it.
                            AdapterCallback adapterCallback = new AdapterCallback(arrayList, this, true);
                            adapterCallback.setSelectionEnabled(true);
                            adapterCallback.notifyDataChanged();
                            this.adapter = adapterCallback;
                            c0();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                            linearLayoutManager.d1(1);
                            ((RecyclerView) getBinding().q).setLayoutManager(linearLayoutManager);
                            ((RecyclerView) getBinding().q).setAdapter(adapter);
                            ImageButton imageButton = (ImageButton) getBinding().r;
                            imageButton.setOnClickListener(new ViewClickHandler(this, 7));
                            LinearLayout root = (LinearLayout) getBinding().o;
                            checks.Intrinsics.e("getRoot(...)", root);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and divider still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(divider)));
    }

    /**
     * Releases and drops the adapter, then unhooks the recycler and close button. binding itself
     * is kept, so getBinding still returns the old views afterwards.
     */
    @Override
    public final void K() {
        AdapterCallback adapterCallback = this.adapter;
        if (adapterCallback != null) {
            adapterCallback.setItemClickListener(this);
        }
        AdapterCallback adapterCallback2 = this.adapter;
        if (adapterCallback2 != null) {
            adapterCallback2.release();
        }
        this.adapter = null;
        ((RecyclerView) getBinding().q).setLayoutManager(null);
        ((RecyclerView) getBinding().q).setAdapter(null);
        ((ImageButton) getBinding().r).setOnClickListener(null);
        this.U = true;
    }

    /**
     * Wraps the inflater so views inflated here get the Hilt view context tied to this fragment.
     */
    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater localInflater = super.M(bundle);
        return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(localInflater, this));
    }

    /**
     * Double-checked creation builds the manager at most once. componentManager is volatile so a
     * thread that skips the lock sees a fully built manager.
     */
    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.g(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final androidx.lifecycle.V_2 e() {
        return ViewFinder.createPresenterFromFragment(this, super.e());
    }

    /**
     * Returns true for any SelectionOption even if a step below throws, since exceptions are
     * dropped. Once K has cleared the adapter, no item is found and it returns false.
     */
    @Override
    public final boolean onItemClick(int position) {
        AdapterCallback adapterCallback = this.adapter;
        ListItem listItem = null;
        if (adapterCallback != null) {
            listItem = adapterCallback.getItem(position);
        }
        if (listItem instanceof SelectionOption) {
            try {
                // Random rows store the count per category, then save at once if the challenge is
                // already initialized, otherwise step back.
                if (((SelectionOption) listItem).isRandom) {
                    AppUtils.setRandomQuestionsCount(b0(), ((SelectionOption) listItem).categoryId, ((SelectionOption) listItem).count);
                    if (((ReminderSettingsViewModel) this.challengeViewModel.h()).initialized) {
                        saveChallengeUpdate();
                    } else {
                        ((ReminderSettingsViewModel) this.challengeViewModel.h()).retreatStep();
                    }
                } else {
                    ((ReminderSettingsViewModel) this.challengeViewModel.h()).stepState.h(NavAction.SELECT_OWN_AFFIRMATIONS);
                }
            } catch (Exception e) {
            }
            return true;
        }
        return false;
    }

    public final jd getBinding() {
        jd binding = this.binding;
        if (binding != null) {
            return binding;
        }
        checks.Intrinsics.i("binding");
        throw null;
    }

    public final ReminderSettingsViewModel getChallengeViewModel() {
        return (ReminderSettingsViewModel) this.challengeViewModel.h();
    }

    public final QuestionSelectionViewModel getAffirmationViewModel() {
        return (QuestionSelectionViewModel) this.affirmationViewModel.h();
    }

    /**
     * Returns null only before attachment when no view injection took place; otherwise returns the
     * Hilt wrapper, created on first use.
     */
    @Override
    public final Context p() {
        if (super.p() == null && !this.viewInjected) {
            return null;
        }
        ensureInjected();
        return this.viewComponentManager;
    }

    public final void ensureInjected() {
        if (this.viewComponentManager == null) {
            Context context = super.p();
            this.viewComponentManager = new dagger.hilt.android.internal.managers.i_2(context, this);
            this.viewInjected = w2.f_2.v(super.p());
        }
    }

    /**
     * Rewrites the reminder whose update time matches the view model's, then resets both view
     * models and quits. With no match, only the selected questions are saved, yet the success
     * toast still shows.
     */
    public final void saveChallengeUpdate() {
        ReminderData reminderData = com.bumptech.glide.e_2.m().getReminderByUpdateTime(getChallengeViewModel().lastUpdateTime);
        // Selected questions are saved only when the affirmation list is non-empty.
        if (!((Collection) getAffirmationViewModel().getItems()).isEmpty()) {
            com.bumptech.glide.e_2.m().saveSelectedQuestions(getAffirmationViewModel().getSelectedQuestions());
        }
        Calendar scheduledCalendar = getChallengeViewModel().getScheduledCalendar();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so a 14:30 schedule gives
        // hour 14 and minute 30.
        int hour = scheduledCalendar.get(11);
        int minute = scheduledCalendar.get(12);
        Calendar effectiveCalendar = getChallengeViewModel().getEffectiveCalendar();
        int endHour = effectiveCalendar.get(11);
        int endMinute = effectiveCalendar.get(12);
        if (reminderData != null) {
            int reminderDayOffset = ViewFinder.getReminderDayOffset(reminderData);
            long triggerTime = reminderData.challengeStart;
            // At offset 0 or 1 the trigger time is recomputed from the new start and end times. At
            // larger offsets the stored challengeStart is kept.
            if (reminderDayOffset <= 1) {
                getChallengeViewModel().hourOfDay = hour;
                getChallengeViewModel().minuteOfHour = minute;
                getChallengeViewModel().secondHour = endHour;
                getChallengeViewModel().secondMinute = endMinute;
                triggerTime = getChallengeViewModel().getNextTriggerTime();
            }
            ReminderData reminderData2 = new ReminderData(reminderData.type, 10004, reminderData.id, getAffirmationViewModel().getItems(), getAffirmationViewModel().getCategoryIds(), hour, minute, "TODO", reminderData.challengeLength, reminderData.timeStamp, 1, getChallengeViewModel().getEffectiveCalendar().get(11), getChallengeViewModel().getEffectiveCalendar().get(12), triggerTime);
            com.bumptech.glide.e_2.m().saveReminder(reminderData2);
            // A positive offset passes -1 for hour and minute instead of the chosen time.
            if (ViewFinder.getReminderDayOffset(reminderData) > 0) {
                ErrorLogger.log(ViewFinder.formatDateTime(ResultKt.scheduleAlarmById(c0(), reminderData.id, false, -1, -1)));
            } else {
                ErrorLogger.log(ViewFinder.formatDateTime(ResultKt.scheduleAlarmById(c0(), reminderData.id, false, hour, minute)));
            }
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(b0().getApplicationContext(), StringResources.challenge_updated, 1).show();
        if (!AppUtils.isRemindersEnabled(b0())) {
            Toast.makeText(b0().getApplicationContext(), StringResources.hox_notifications_are_disabled, 1).show();
        }
        // Reset runs last, after every value above has been read from both view models.
        getAffirmationViewModel().resetState();
        getChallengeViewModel().reset();
        getChallengeViewModel().stepState.h(NavAction.QUIT);
    }

    /**
     * lock must exist before a() can run. Both view models are bound through OwnerLambda, kinds 0
     * to 2 and 3 to 5.
     */
    public AffirmationSelectionFragment() {
        this.lock = new Object();
        F4.c_2 affirmationViewModelBinding = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, N5.m_2.a(QuestionSelectionViewModel.class), new OwnerLambda(this, 0), new OwnerLambda(this, 1), new OwnerLambda(this, 2));
        this.affirmationViewModel = affirmationViewModelBinding;
        F4.c_2 challengeViewModelBinding = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, N5.m_2.a(ReminderSettingsViewModel.class), new OwnerLambda(this, 3), new OwnerLambda(this, 4), new OwnerLambda(this, 5));
        this.challengeViewModel = challengeViewModelBinding;
    }
}
