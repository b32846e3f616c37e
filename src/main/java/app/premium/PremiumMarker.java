package app.premium;

/** Hilt entry point implemented by the activity-level component; it declares no members. */
public interface PremiumMarker {
}
