/*
 * Defines a shared idle UI state with no data, reached through INSTANCE and compared by reference.
 */
package viewmodels;

final public class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();
}
