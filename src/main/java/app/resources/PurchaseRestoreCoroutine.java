package app.resources;

import app.billing.BillingManager;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

/**
 * Coroutine that connects the billing manager.
 */
public final class PurchaseRestoreCoroutine extends H5.j_2 implements M5.p_2 {
    public final DailyPositiveFocusApplication application;

    public PurchaseRestoreCoroutine(DailyPositiveFocusApplication application, F5.d completion) {
        super(completion);
        this.application = application;
    }

    @Override
    public final F5.d a(F5.d completion, Object value) {
        return new PurchaseRestoreCoroutine(this.application, completion);
    }

    @Override
    public final Object f(Object scopeObject, Object completionObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        PurchaseRestoreCoroutine coroutine = (PurchaseRestoreCoroutine) a((F5.d) completionObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        j1.a_2.M(result);
        try {
            BillingManager billingManager = this.application.purchaseManager;
            // When the field has not been injected, a named error is raised. That error, like any
            // connect failure, is caught and passed to l6.a_2.b, so the coroutine still completes.
            if (billingManager == null) {
                checks.Intrinsics.i("purchaseManager");
                throw null;
            }
            billingManager.connect();
        } catch (Exception e) {
            l6.a_2.b();
        }
        return D5.g.c;
    }
}
