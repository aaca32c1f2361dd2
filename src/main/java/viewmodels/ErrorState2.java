/*
 * Defines a shared error UI state with no data, reached through INSTANCE and compared by
 * reference.
 */
package viewmodels;

final public class ErrorState2 extends UiState {
    public static final ErrorState2 INSTANCE = new ErrorState2();
}
