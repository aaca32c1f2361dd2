// Stand-in for Compose's AnimatedContentTransitionScope (short name t): the entries a nav host
// moves between (a initial, c target); e and f are slideIntoContainer and slideOutOfContainer,
// which give transitions that the stand-in shows without animation.
package androidx.compose.animation

interface t<S> {
    /** initialState. */
    fun a(): S

    /** targetState. */
    fun c(): S

    companion object {
        /** slideIntoContainer(scope, towards, spec). */
        @JvmStatic fun e(scope: t<*>, towards: Int, animationSpec: Any?, mask: Int): Any = Transition(towards, true)

        /** slideOutOfContainer(scope, towards, spec). */
        @JvmStatic fun f(scope: t<*>, towards: Int, animationSpec: Any?, mask: Int): Any = Transition(towards, false)
    }

    /** A slide towards one side, entering or leaving. */
    data class Transition(val towards: Int, val entering: Boolean)
}
