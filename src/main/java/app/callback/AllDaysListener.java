/*
 * Single-method callback that the repeat-day checkbox listener forwards its new checked state to.
 */
package app.callback;

/**
 * Receives the checked state of the Wednesday box of the repeat-days binding (data binding's
 * generated checked-change callback listener).
 */
public interface AllDaysListener {
    void setRecurringEnabled(boolean enabled);
}
