/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.journal;

public interface JourneyMarker {
}
