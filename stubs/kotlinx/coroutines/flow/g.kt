// Stand-in for kotlinx-coroutines' EmptyFlow under the short name the lowered code writes
// (kotlinx.coroutines.flow.g.a): the served emptyFlow().
package kotlinx.coroutines.flow

object g {
    @JvmField val a: Flow<Nothing> = emptyFlow()
}
