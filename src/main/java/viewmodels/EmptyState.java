/*
 * Defines a shared empty UI state with no data, reached through INSTANCE and compared by
 * reference.
 */
package viewmodels;

final public class EmptyState extends UiState {
    public static final EmptyState INSTANCE = new EmptyState();
}
