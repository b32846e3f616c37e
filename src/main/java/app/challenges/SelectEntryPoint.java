/*
 * Marker type that AffirmationsSelectFragment casts its Hilt component to on attach.
 */
package app.challenges;

public interface SelectEntryPoint {
}
