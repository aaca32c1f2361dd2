// Stand-in for kotlinx-coroutines' Flow under the short name the lowered code writes
// (kotlinx.coroutines.flow.h); it is the served Flow itself.
package kotlinx.coroutines.flow

typealias h<T> = Flow<T>
