/*
 * Defines a shared loading UI state with no data, reached through INSTANCE and compared by
 * reference.
 */
package viewmodels;

final public class LoadingState extends UiState {
    public static final LoadingState INSTANCE = new LoadingState();
}
