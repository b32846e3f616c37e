/*
 * Coroutine body that exports data from a SettingsFragment to PDF, with the action number choosing
 * which export runs. Action 1 runs the journal export; every other value, including 0, runs the
 * tasks export. An export failure is logged and the coroutine still completes with Unit.
 */
package app.ui.fragments;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import app.logging.ErrorLogger;

import com.syvonix.dailypositivefocus.ui.settings.SettingsFragment;

public final class SettingsFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsFragmentCoroutine(int i, SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsFragmentCoroutine(this.action, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing: create a new instance bound to the given continuation
        // and run its body at once with Unit.
        switch (this.action) {
            case 0:
                return ((SettingsFragmentCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingsFragmentCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure result, before any export starts.
        ResultKt.throwOnFailure(obj);
        switch (this.action) {
            case 1:
                try {
                    SettingsFragment.exportJournalPdf(this.fragment);
                } catch (Exception e) {
                    ErrorLogger.log();
                }
                return Unit.INSTANCE;
            default:
                try {
                    SettingsFragment.exportTasksPdf(this.fragment);
                } catch (Exception e2) {
                    ErrorLogger.log();
                }
                return Unit.INSTANCE;
        }
    }
}
