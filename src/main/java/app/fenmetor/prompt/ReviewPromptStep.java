package app.fenmetor.prompt;

/**
 * Steps of the rate-the-app flow, shared through ReviewStepViewModel by the prompt screen's rate-us
 * slide and the review sheet.
 */
public enum ReviewPromptStep {
    WOULD_YOU_LIKE_TO_REVIEW,
    WOULD_YOU_LIKE_TO_GIVE_FEEDBACK,
    NOT_NOW,
    NO_THANKS,
    GOOGLE_REVIEW,
    SHOW_EMAIL,
    SHOW_FIRST,
    SHOW_SECOND,
    SHOW_THIRD,
    OPEN_PLAYSTORE,
    OPEN_PLAYSTORE_WITHOUT_IN_APP,
    ALREADY_GIVEN_FEEDBACK,
    SEND_FEEDBACK
}
