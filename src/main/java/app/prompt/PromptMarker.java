package app.prompt;

/** Hilt entry point implemented by the activity-level component; it declares no members. */
public interface PromptMarker {
}
