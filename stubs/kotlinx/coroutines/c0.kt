// Stand-in for kotlinx.coroutines' GlobalScope under the short name the lowered code uses
// (kotlinx.coroutines.c0.a); it is the served library's.
package kotlinx.coroutines

object c0 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField val a: CoroutineScope = GlobalScope
}
