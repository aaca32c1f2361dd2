// Stand-in for Compose's AnimatedContentTransitionScope (short name t): the entries a nav host
// moves between (a initial, c target); e and f are slideIntoContainer and slideOutOfContainer,
// which give transitions that the stand-in shows without animation; the field e holds the
// contents' sizes by state.
package androidx.compose.animation

abstract class t<S> {
    /** initialState. */
    abstract fun a(): S

    /** targetState. */
    abstract fun c(): S

    /** The measured sizes of the contents by target state (e); g forgets one when its content leaves. */
    @JvmField val e = SizeMap()

    class SizeMap {
        private val sizes = HashMap<Any?, Any?>()

        fun g(key: Any?): Any? = sizes.remove(key)
    }

    companion object {
        /** slideIntoContainer(scope, towards, spec). */
        @JvmStatic fun e(scope: t<*>, towards: Int, animationSpec: Any?, mask: Int): Any = Transition(towards, true)

        /** slideOutOfContainer(scope, towards, spec). */
        @JvmStatic fun f(scope: t<*>, towards: Int, animationSpec: Any?, mask: Int): Any = Transition(towards, false)
    }

    /** A slide towards one side, entering or leaving. */
    data class Transition(val towards: Int, val entering: Boolean)
}
