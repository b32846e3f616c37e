package app.challenges;

/**
 * Marker interface with no members.
 */
public interface ChallengeCallbacks {}
