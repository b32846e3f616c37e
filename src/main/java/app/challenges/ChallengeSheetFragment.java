/*
 * Bottom-sheet host for a multi-step reminder setup flow; each step fragment replaces the previous
 * one in fragment_container. onCreate reads either an edit id or a challenge type from the
 * arguments and installs a back callback. onCreateView seeds the two view models from a stored
 * ReminderData, picks the first step, and observes stepState so step changes reach
 * FragmentActionLambda. The show* methods perform those step swaps. Flow state is kept in the view
 * models; the guards in onCreateView skip reseeding after recreation when that state already
 * exists.
 */
package app.challenges;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ads.HiltBaseFragment;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.fenmetor.prompt.NavAction;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.prompt.ForwardingObserver;
import app.prompt.GlobalLayoutListener;
import app.resources.AnimationResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

public final class ChallengeSheetFragment extends HiltBaseFragment {

    /**
     * 0 means not editing. It is set from EXTRA_EDIT_ID only when EXTRA_EDIT_REMINDER is true.
     */
    public long editReminderId;
    /**
     * 0 means no type. It is read from "type" only when not editing, so at most one of the two
     * fields is set.
     */
    public int challengeType;

    /**
     * Resolved on first getValue. The three OwnerLambda producers supply the store, creation
     * extras and factory, in the order createViewModelLazy takes them.
     */
    public final Lazy reminderViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(QuestionSelectionViewModel.class), new OwnerLambda(this, 0),
            new OwnerLambda(this, 1), new OwnerLambda(this, 2));
    public final Lazy challengeViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ReminderSettingsViewModel.class), new OwnerLambda(this, 3),
            new OwnerLambda(this, 4), new OwnerLambda(this, 5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Missing keys give the defaults false, 0L and 0, so a bundle without them leaves both
            // fields 0 and onCreateView seeds nothing.
            if (arguments.getBoolean("EXTRA_EDIT_REMINDER"))
                this.editReminderId = arguments.getLong("EXTRA_EDIT_ID");
            else
                this.challengeType = arguments.getInt("type");
        }
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                OnBackPressedCallback callback = new SheetBackCallback(this);
                // Registered with this fragment as lifecycle owner, so the callback is removed
                // automatically when the fragment is destroyed.
                dispatcher.addCallback(this, callback);
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        editFlow:
        {
            // The edit path runs on first creation, or after a restore when the view model was
            // never marked initialized.
            if (this.editReminderId != 0L && (savedInstanceState == null || !this.getChallengeViewModel().initialized)) {
                // Lazily creates the shared database helper when none exists yet; the
                // new-challenge path below repeats this check.
                if (com.bumptech.glide.e_2.a == null) {
                    DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
                    Context context = com.bumptech.glide.MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }

                OfflineUploadHelper database = com.bumptech.glide.e_2.a;
                Intrinsics.checkNotNull(database);

                // When no record matches the edit id, the view models are not reset, but they are
                // still marked initialized and a first step is still chosen.
                ReminderData reminder = database.getItemByTime(this.editReminderId);
                if (reminder != null) {
                    this.getChallengeViewModel().reset();
                    ReminderSettingsViewModel settingsViewModel = this.getChallengeViewModel();
                    int type = reminder.type;
                    settingsViewModel.setChallengeType(type);
                    // repeatCount is 1 when the secondary time is 00:00 and 2 otherwise; for
                    // example 0:00 gives 1 and 7:30 gives 2.
                    this.getChallengeViewModel().repeatCount = (reminder.secondaryHour == 0 && reminder.secondaryMinute == 0) ? 1 : 2;
                    this.getReminderViewModel().resetState();
                    this.getReminderViewModel().selectCategory(type);
                    this.getReminderViewModel().mode = reminder.feature;
                }

                // Marking the view model initialized stops a later restore from reloading the
                // record over the user's edits.
                this.getChallengeViewModel().initialized = true;
                this.getChallengeViewModel().lastUpdateTime = this.editReminderId;
                Integer selectedType = (Integer) this.getChallengeViewModel().challengeTypeState.getValue();
                if (selectedType != null) {
                    // Types 3008–3013 and 3016–3022 jump to SELECT_ONCE_OR_TWICE and leave the
                    // block through the label, skipping the time picker. Any other type, or a null
                    // type, shows the time picker with second_time false and no animation.
                    switch (selectedType) {
                        case 3008:
                        case 3009:
                        case 3010:
                        case 3011:
                        case 3012:
                        case 3013:
                        case 3016:
                        case 3017:
                        case 3018:
                        case 3019:
                        case 3020:
                        case 3021:
                        case 3022:
                            this.getChallengeViewModel().stepState.setValue(NavAction.SELECT_ONCE_OR_TWICE);
                            break editFlow;
                        default:
                            break;
                    }
                }
                Fragment timePickerFragment = new TimePickerFragment();
                Bundle args = new Bundle();
                args.putBoolean("second_time", false);
                timePickerFragment.setArguments(args);
                FragmentManager fragmentManager = this.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(ResourceIds.fragment_container, timePickerFragment, null);
                transaction.commit();

            } else if (this.challengeType != 0 && (savedInstanceState == null || this.getChallengeViewModel().challengeTypeState.getValue() == null)) {

                this.getChallengeViewModel().reset();
                ReminderSettingsViewModel settingsViewModel = this.getChallengeViewModel();
                int type = this.challengeType;
                settingsViewModel.setChallengeType(type);

                if (com.bumptech.glide.e_2.a == null) {
                    DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
                    Context app = com.bumptech.glide.MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(app, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper dbHelper = com.bumptech.glide.e_2.a;
                Intrinsics.checkNotNull(dbHelper);

                ReminderData reminder = dbHelper.getItemByType(type);
                if (reminder != null) {
                    QuestionSelectionViewModel questionViewModel = this.getReminderViewModel();
                    questionViewModel.resetState();
                    questionViewModel = this.getReminderViewModel();
                    int reminderType = reminder.type;
                    questionViewModel.selectCategory(reminderType);
                    this.getReminderViewModel().mode = reminder.feature;
                }
            }
        }

        // Registered on every path against the view lifecycle, so it stops at onDestroyView and is
        // registered again when the view is recreated.
        MutableLiveData stepState = this.getChallengeViewModel().stepState;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        FragmentActionLambda listener = new FragmentActionLambda(this, 0);
        stepState.observe(viewLifecycleOwner, new ForwardingObserver(listener, 1));
        return inflater.inflate(LayoutIds.bottom_sheet_fragment_container, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both the fragment and its dialog are made non-cancelable, so a back press or an outside
        // tap cannot dismiss the sheet; back is left to the callback from onCreate.
        this.setCancelable(false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new GlobalLayoutListener(view, this, 2));
    }

    /**
     * Both getters resolve their Lazy, so they should be called only while the fragment is
     * attached to its host.
     */
    public final QuestionSelectionViewModel getReminderViewModel() {
        Lazy lazy = this.reminderViewModel;
        return (QuestionSelectionViewModel) lazy.getValue();
    }

    public final ReminderSettingsViewModel getChallengeViewModel() {
        Lazy lazy = this.challengeViewModel;
        return (ReminderSettingsViewModel) lazy.getValue();
    }

    /**
     * The flag is passed on under "second_time". Unlike the first time picker shown in
     * onCreateView, this replacement slides in with animations.
     */
    public final void showInfoFragment(boolean animate) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putBoolean("second_time", animate);
        timePickerFragment.setArguments(args);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, in the order
        // setCustomAnimations takes them.
        transaction.setCustomAnimations(AnimationResources.to_left_in, AnimationResources.to_left_out, AnimationResources.to_right_in, AnimationResources.to_right_out);
        transaction.replace(ResourceIds.fragment_container, timePickerFragment, null);
        transaction.commit();
    }

    /**
     * Each step swap uses replace without addToBackStack, so the previous step fragment is removed
     * rather than kept for back navigation.
     */
    public final void showSecondStepFragment() {
        AffirmationsSelectFragment secondStepFragment = new AffirmationsSelectFragment();

            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(AnimationResources.to_left_in, AnimationResources.to_left_out, AnimationResources.to_right_in, AnimationResources.to_right_out);
            transaction.replace(ResourceIds.fragment_container, secondStepFragment, (String) null);
            transaction.commit();

    }

    /**
     * Same replace-and-animate transaction as the other steps, with WeekdaySelectFragment.
     */
    public final void showThirdStepFragment() {
        WeekdaySelectFragment thirdStepFragment = new WeekdaySelectFragment();

            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(AnimationResources.to_left_in, AnimationResources.to_left_out, AnimationResources.to_right_in, AnimationResources.to_right_out);
            transaction.replace(ResourceIds.fragment_container, thirdStepFragment, (String) null);
            transaction.commit();
    }

    /**
     * Same transaction again, with AffirmationSelectionFragment.
     */
    public final void showDaysFragment() {
        AffirmationSelectionFragment fragment = new AffirmationSelectionFragment();

            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(AnimationResources.to_left_in, AnimationResources.to_left_out, AnimationResources.to_right_in, AnimationResources.to_right_out);
            transaction.replace(ResourceIds.fragment_container, fragment, (String) null);
            transaction.commit();

    }
}
