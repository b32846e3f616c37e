/*
 * Orders the ten states the setup sheet steps through. Because the sheet keys on the ordinal,
 * adding or moving a constant shifts every later step and the fragment shown for it.
 */
package app.fenmetor.prompt;

/**
 * Steps of the challenge setup wizard (ChallengeSheetFragment). The sheet swaps its step fragment
 * by the ordinal, so the order is part of the contract: how many days, once or twice a day, first
 * time, second time, affirmations (random or own), own affirmations, week day, review and start,
 * then the two closing states.
 */
public enum NavAction {
    HOW_MANY_DAYS,
    SELECT_ONCE_OR_TWICE,
    SELECT_TIME,
    SELECT_TIME_SECOND,
    SELECT_AFFIRMATIONS,
    SELECT_OWN_AFFIRMATIONS,
    SELECT_WEEK_DAY,
    SHOW_REVIEW_INFO,
    SAVED,
    QUIT
}
