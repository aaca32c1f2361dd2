// kotlinx.coroutines' CoroutineDispatcher under the short name the video code writes (y); the
// served kotlinx-coroutines class itself.
package kotlinx.coroutines

typealias y = CoroutineDispatcher
