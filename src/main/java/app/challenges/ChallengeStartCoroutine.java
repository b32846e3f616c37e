package app.challenges;

import app.logging.ErrorLogger;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;

/**
 * Coroutine body that runs the PDF export for the activity. a builds a copy bound to a
 * continuation; f creates that copy and runs it.
 */
public final class ChallengeStartCoroutine extends H5.j_2 implements M5.p_2 {
    public final ChallengeActivity activity;

    public ChallengeStartCoroutine(ChallengeActivity activity, F5.d continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final F5.d a(F5.d continuation, Object value) {
        return new ChallengeStartCoroutine(this.activity, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        V5.s_2 coroutineScope = (V5.s_2) scope;
        ChallengeStartCoroutine coroutine = (ChallengeStartCoroutine) this.a((F5.d) continuation, coroutineScope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        // The incoming result is checked first, so a failure passed in is rethrown before the
        // export starts.
        j1.a_2.M(result);

        try {
            ChallengeActivity.exportToPdf(this.activity);
        } catch (Exception e) {
            ErrorLogger.logError();
        }

        return D5.g.c;
    }
}
