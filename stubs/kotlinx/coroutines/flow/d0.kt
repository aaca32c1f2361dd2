// Stand-in for kotlinx.coroutines' MutableSharedFlow under the short name the start-up hub emits
// into (d0).
package kotlinx.coroutines.flow

typealias d0 = MutableSharedFlow<Any?>
