/*
 * Declares a marker interface with no methods, for screen action types to implement.
 */
package viewmodels;

public interface ScreenAction {
}
