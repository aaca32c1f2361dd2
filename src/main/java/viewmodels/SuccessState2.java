/*
 * Defines a shared success UI state with no data, reached through INSTANCE and compared by
 * reference.
 */
package viewmodels;

final public class SuccessState2 extends UiState {
    public static final SuccessState2 INSTANCE = new SuccessState2();
}
