/*
 * Wraps a fragment and a kind so a task save can be passed on as a no-argument Kotlin function and
 * run later; invoke casts the fragment according to kind and calls its saveTask.
 */
package app.permissions;

import com.syvonix.dailypositivefocus.ui.someday.ModifySomedayTaskFragment;
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the notification-permission prompt (com.bumptech.glide.e_2.w) is done: it saves the
 * someday task the prompt was shown for. Kind 2: a new task (ModifySomedayTaskFragment); kind 3: an
 * edited task (SomedayTaskInfoFragment).
 */
public final class SaveTaskCallback implements Function0<Unit> {
    public final Object fragment;
    public final int kind;

    public SaveTaskCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Any kind other than 2 is handled as 3, so the fragment must then be a
        // SomedayTaskInfoFragment or the cast throws.
        if (this.kind == 2) {
            ((ModifySomedayTaskFragment) this.fragment).saveTask();
        } else {
            ((SomedayTaskInfoFragment) this.fragment).saveTask();
        }
        // Function0<Unit> needs a value back; Unit.INSTANCE carries none.
        return Unit.INSTANCE;
    }
}
