/*
 * Declares a marker interface with no methods, for event types to implement.
 */
package viewmodels;

public interface EventMarker {
}
