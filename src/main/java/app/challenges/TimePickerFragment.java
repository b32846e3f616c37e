/*
 * Lets the user pick a reminder time in a TimePicker and hands both buttons to
 * TimePickerClickListener, which reads the choice through getSelectedHour and getSelectedMinute.
 * Its ReminderSettingsViewModel comes from the activity's store via ActivityOwnerSupplier, so
 * times and flags written here are visible to other screens sharing that store. onCreate reads
 * whether this picker is for the second time. onCreateView builds the binding and sets labels from
 * the view model, and the Hilt members give the fragment its component context and one-time
 * entry-point cast.
 */
package app.challenges;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import app.alarm.databinding.FragmentSliderBinding;
import kotlin.Lazy;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.review.ReviewUtils;
import app.ui.base.ViewFinder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import checks.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TimePickerFragment extends Fragment implements GeneratedComponentManager {
    /**
     * All three producers read from the activity, so this fragment's own
     * getDefaultViewModelProviderFactory override is not used for this view model.
     */
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderSettingsViewModel.class), new ActivityOwnerSupplier(this, 0), new ActivityOwnerSupplier(this, 1), new ActivityOwnerSupplier(this, 2));
    /**
     * Set in onCreateView; getBinding and both getSelected methods do not return normally before
     * then.
     */
    public FragmentSliderBinding binding;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt wrapper context instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Holds on the first attach or when reattached to the same activity; a different activity
        // fails it with the message shown.
        com.bumptech.glide.e_2.g(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both onAttach overloads can run for one attach, so injected keeps the entry-point cast
        // to a single run.
        if (!injected) {
            injected = true;
            ((TimePickerEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((TimePickerEntryPoint) generatedComponent()).getClass();
        }
    }

    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the host context is gone.
     */
    public boolean parentIsHiltContext;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the manager built under componentLock is seen fully by every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        // Only set when arguments exist; without them, suppressed keeps whatever the shared view
        // model already held, for example true left by an earlier evening picker.
        if (bundle2 != null) {
            getTimeViewModel().suppressed = bundle2.getBoolean("second_time");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // i tracks the id being looked up, so the final exception names the first missing view.
        int i = ResourceIds.fragment_createalarm_timePickerLayout;
        Intrinsics.f("inflater", layoutInflater);
        final View inflate = getLayoutInflater().inflate(LayoutIds.challenges_select_times_fragment, null, false);
        // The picker's surrounding layout and the title background only have to exist; neither
        // goes into the binding.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
        if (linearLayout != null) {
            i = ResourceIds.moodTitle;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
            if (textView != null) {
                i = ResourceIds.nextChallenge;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, i);
                if (materialButton != null) {
                    i = ResourceIds.sheetClose;
                    ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, i);
                    if (imageButton != null) {
                        i = ResourceIds.timePicker;
                        TimePicker timePicker = (TimePicker) ViewFinder.findChildViewById(inflate, i);
                        if (timePicker != null) {
                            i = ResourceIds.titleBackground;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
                            if (constraintLayout != null) {
                                // The TimePicker is the binding's content view, which
                                // getSelectedHour, getSelectedMinute and the 24-hour setting cast
                                // back to TimePicker.
                                this.binding = new FragmentSliderBinding((LinearLayout) inflate, textView, materialButton, imageButton, timePicker);
                                // Follows the device's 12- or 24-hour setting; getHour still
                                // returns 0 to 23 either way.
                                Boolean isView24Hour = DateFormat.is24HourFormat(requireContext());
                                ((TimePicker) getBinding().contentView).setIs24HourView(isView24Hour);
                                // Only twice-a-day challenges get a morning or evening title,
                                // chosen by suppressed; others keep the layout's title.
                                if (getTimeViewModel().isTwiceADay()) {
                                    if (getTimeViewModel().suppressed) {
                                        String string = getString(StringResources.label_set_evening_reminder_time);
                                        ((TextView) getBinding().titleView).setText(string);
                                    } else {
                                        String string2 = getString(StringResources.label_set_morning_reminder_time);
                                        ((TextView) getBinding().titleView).setText(string2);
                                    }
                                }
                                boolean z = false;
                                int i8 = 0;
                                // Same condition as TimePickerClickListener's save path:
                                // initialized, and neither 3007 nor a listed type, turns the
                                // action into an immediate save, so the label reads as save. Keep
                                // both lists in step.
                                if (getTimeViewModel().initialized && getTimeViewModel().getChallengeTypeOrDefault() != 3007) {
                                    switch (getTimeViewModel().getChallengeTypeOrDefault()) {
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
                                            z = true;
                                            break;
                                    }
                                    if (!z) {
                                        String string3 = getString(StringResources.action_save);
                                        ((MaterialButton) getBinding().actionButton).setText(string3);
                                    }
                                }
                                ImageButton imageButton2 = (ImageButton) getBinding().closeButton;
                                // Kind 0 makes the close button quit; kind 1 makes the action
                                // button apply the picked time.
                                TimePickerClickListener timePickerClickListener = new TimePickerClickListener(this, i8);
                                imageButton2.setOnClickListener(timePickerClickListener);
                                int i9 = 1;
                                ((MaterialButton) getBinding().actionButton).setOnClickListener(new TimePickerClickListener(this, i9));
                                LinearLayout root = (LinearLayout) getBinding().root;
                                Intrinsics.e("getRoot(...)", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without the TimePicker throws naming its resource, since i was set
        // to timePicker just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking creates at most one FragmentComponentManager per fragment.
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
        // Wraps the default factory with ViewFinder.createPresenterFromFragment for view models
        // that use this fragment's default factory.
        return ViewFinder.createPresenterFromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null only when detached and parentIsHiltContext is false; otherwise returns the wrapper,
        // built on first need.
        if (super.getContext() == null && !this.parentIsHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Built once; later attaches reuse it, and the onAttach(Activity) check keeps it tied to
        // the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentIsHiltContext = ReviewUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final int getSelectedHour() {
        // getHour arrived in API 23; older devices use getCurrentHour, whose Integer result is
        // unboxed here.
        if (Build.VERSION.SDK_INT >= 23) {
            return ((TimePicker) getBinding().contentView).getHour();
        }
        Number currentHour = ((TimePicker) getBinding().contentView).getCurrentHour();
        Intrinsics.e("getCurrentHour(...)", currentHour);
        return currentHour.intValue();
    }

    public final int getSelectedMinute() {
        // Same split as getSelectedHour, giving the minute from 0 to 59.
        if (Build.VERSION.SDK_INT >= 23) {
            return ((TimePicker) getBinding().contentView).getMinute();
        }
        Number currentMinute = ((TimePicker) getBinding().contentView).getCurrentMinute();
        Intrinsics.e("getCurrentMinute(...)", currentMinute);
        return currentMinute.intValue();
    }

    public final ReminderSettingsViewModel getTimeViewModel() {
        // The lazy returns the same activity-scoped instance on every call.
        return (ReminderSettingsViewModel) viewModel.getValue();
    }

    public final FragmentSliderBinding getBinding() {
        // Non-null only from onCreateView on; earlier calls do not return normally.
        FragmentSliderBinding fragmentSliderBinding = this.binding;
        if (fragmentSliderBinding != null) {
            return fragmentSliderBinding;
        }
        Intrinsics.i("binding");
        throw null;
    }
}
