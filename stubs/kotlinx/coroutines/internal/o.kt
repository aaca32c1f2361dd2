// Stand-in for kotlinx.coroutines' ScopeCoroutine under the short name the lowered code checks
// for (kotlinx.coroutines.internal.o): a job that a scope builder runs its block in.
package kotlinx.coroutines.internal

interface o : kotlinx.coroutines.i0
