/*
 * A one-argument Kotlin function that receives a picked date as a Long and passes it to the
 * fragment it was built with. If the flag is set, it then opens that fragment's time picker, so
 * the date and the time are chosen one after the other. The action code decides which fragment
 * type the stored DialogFragment is cast to.
 */
package app.listener.someday;

import com.syvonix.dailypositivefocus.ui.someday.ModifySomedayTaskFragment;
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment;

public final class ReminderSelectedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // 0 for ModifySomedayTaskFragment, anything else for SomedayTaskInfoFragment
    public final int action;
    public final androidx.fragment.app.DialogFragment fragment;
    public final boolean showTimePickerAfter;

    public ReminderSelectedCallback(androidx.fragment.app.DialogFragment fragment, boolean z, int i) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.action = i;
        this.fragment = fragment;
        this.showTimePickerAfter = z;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                // A non-Long argument throws ClassCastException, and so does a fragment whose type
                // does not match the action code.
                long longValue = ((Long) obj).longValue();
                ModifySomedayTaskFragment modifySomedayTaskFragment = (ModifySomedayTaskFragment) this.fragment;
                modifySomedayTaskFragment.setDate(longValue);
                if (this.showTimePickerAfter) {
                    modifySomedayTaskFragment.showTimePicker();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                long longValue = ((Long) obj).longValue();
                SomedayTaskInfoFragment somedayTaskInfoFragment = (SomedayTaskInfoFragment) this.fragment;
                somedayTaskInfoFragment.setDate(longValue);
                if (this.showTimePickerAfter) {
                    somedayTaskInfoFragment.showTimePicker();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
