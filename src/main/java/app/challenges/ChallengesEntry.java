package app.challenges;

/** Hilt entry point implemented by the fragment-level component; it declares no members. */
public interface ChallengesEntry {
}
