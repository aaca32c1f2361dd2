/*
 * Provides an empty abstract base type for screen states, declaring no members.
 */
package viewmodels;

public abstract class ScreenState {
}
