// Stand-in for kotlinx.coroutines' MutableStateFlow under the short name the code uses
// (kotlinx.coroutines.flow.q0), handing on to the served MutableStateFlow it is made from:
// n(expect, update) sets update when expect is null and compares-and-sets otherwise, l compares and
// sets, m sets the value, b collects.
package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface q0<T> : MutableStateFlow<T> {
    fun n(expect: T?, update: T): Boolean {
        if (expect == null) {
            value = update
            return true
        }
        return compareAndSet(expect, update)
    }

    fun l(expect: T, update: T): Boolean = compareAndSet(expect, update)

    /** setValue. */
    fun m(value: T) {
        this.value = value
    }

    suspend fun b(collector: FlowCollector<T>): Nothing = collect(collector)

    companion object {
        /** [flow] under this type. */
        fun <T> of(flow: MutableStateFlow<T>): q0<T> = object : q0<T>, MutableStateFlow<T> by flow {}
    }
}
