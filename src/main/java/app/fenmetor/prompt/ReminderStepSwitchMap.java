/*
 * Holds a lookup from each NavAction to a small case number, filled once when the class is first
 * loaded, so a switch elsewhere can branch on that number instead of on the constant.
 */
package app.fenmetor.prompt;

/**
 * Case numbers of the step switches in ReminderSettingsViewModel (the table a compiler builds for a
 * switch over an enum): each NavAction maps to the case label that handles it there.
 */
final class ReminderStepSwitchMap {
    /**
     * Sized to the number of NavAction constants, so every ordinal is a valid index; a constant
     * given no number below keeps the default 0, which matches no case label.
     */
    static final int[] $SwitchMap$prompt$ReminderStep = new int[NavAction.values().length];

    static {
        // Numbers run 1 to 10 in the order listed here, not in ordinal order; for example
        // SELECT_WEEK_DAY gets 10 whatever its ordinal is.
        $SwitchMap$prompt$ReminderStep[NavAction.HOW_MANY_DAYS.ordinal()] = 1;
        $SwitchMap$prompt$ReminderStep[NavAction.SELECT_ONCE_OR_TWICE.ordinal()] = 2;
        $SwitchMap$prompt$ReminderStep[NavAction.SELECT_TIME.ordinal()] = 3;
        $SwitchMap$prompt$ReminderStep[NavAction.SELECT_TIME_SECOND.ordinal()] = 4;
        $SwitchMap$prompt$ReminderStep[NavAction.SELECT_AFFIRMATIONS.ordinal()] = 5;
        $SwitchMap$prompt$ReminderStep[NavAction.SELECT_OWN_AFFIRMATIONS.ordinal()] = 6;
        $SwitchMap$prompt$ReminderStep[NavAction.SHOW_REVIEW_INFO.ordinal()] = 7;
        $SwitchMap$prompt$ReminderStep[NavAction.SAVED.ordinal()] = 8;
        $SwitchMap$prompt$ReminderStep[NavAction.QUIT.ordinal()] = 9;
        $SwitchMap$prompt$ReminderStep[NavAction.SELECT_WEEK_DAY.ordinal()] = 10;
    }

    private ReminderStepSwitchMap() {
    }
}
