/*
 * Serves as the empty abstract base for the singleton UI states: empty, error, idle, loading and
 * success.
 */
package viewmodels;

public abstract class UiState {
}
