/*
 * Names each page and each outcome of the review prompt; the rest of the code tells them apart by
 * identity, as ReviewStepViewModel does with SHOW_FIRST.
 */
package app.fenmetor.prompt;

/** The steps of the review prompt, in the order the prompt can reach them. */
public enum ReviewPromptStep {
    SHOW_FIRST,
    SHOW_SECOND,
    SHOW_THIRD,
    WOULD_YOU_LIKE_TO_REVIEW,
    WOULD_YOU_LIKE_TO_GIVE_FEEDBACK,
    GOOGLE_REVIEW,
    OPEN_PLAYSTORE,
    OPEN_PLAYSTORE_WITHOUT_IN_APP,
    SEND_FEEDBACK,
    SHOW_EMAIL,
    ALREADY_GIVEN_FEEDBACK,
    NOT_NOW,
    NO_THANKS
}
