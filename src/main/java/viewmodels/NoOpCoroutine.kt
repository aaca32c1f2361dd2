/*
 * A suspend invocation that does nothing and returns at once.
 */
package viewmodels

internal class NoOpCoroutine {
    suspend operator fun invoke() {
    }
}
