/*
 * Marker type that TimePickerFragment casts its Hilt component to on attach.
 */
package app.challenges;

public interface TimePickerEntryPoint {
}
