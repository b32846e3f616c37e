package app.challenges;

/** Hilt entry point implemented by the activity-level component; it declares no members. */
public interface ChallengeStepMarker {
}
