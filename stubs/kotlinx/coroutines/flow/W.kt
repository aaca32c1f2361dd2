// Stand-in for kotlinx.coroutines' MutableSharedFlow under the short name callers write
// (kotlinx.coroutines.flow.W): d is tryEmit, handing on to the served shared flow.
package kotlinx.coroutines.flow

class W<T>(@JvmField val flow: MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1)) {
    fun d(value: T): Boolean = flow.tryEmit(value)
}
