/*
 * Callback a tooltip uses to report how it closed, passing itself and an action code.
 */
package app.tooltip;

/**
 * Told when a tooltip closes: action 4 when the user tapped the bubble, 6 when it was dismissed
 * otherwise (timeout, outside touch, back).
 */
public interface TooltipListener {
    void onTooltipAction(Tooltip tooltip, int action);
}
