/*
 * Builds the screen content for a Task route from a back stack entry and hands it, with the
 * animation state, to _COROUTINE.a.h. The Task is rebuilt from the entry's arguments. Three
 * callbacks are kept from p3.I(). Each is rebuilt only when a check on its inputs reports true or
 * the stored value is the companion sentinel.
 */
package unnamed

import android.os.Bundle
import models.Task

class ComposableRouteContent(
    @JvmField val animationState: androidx.compose.animation.w0,
    @JvmField val navController: androidx.navigation.A,
    @JvmField val navigatorOwner: androidx.navigation.A,
    @JvmField val onNavigate: Function1<Any?, Any?>
) : Function4<androidx.compose.animation.o, androidx.navigation.k, androidx.compose.runtime.p, Int, Any?> {
    override fun invoke(
        p1: androidx.compose.animation.o,
        p2: androidx.navigation.k,
        p3: androidx.compose.runtime.p,
        p4: Int
    ): Any? {
        val param1 = p1
        val param2 = p2
        val bundle = param2.a()
        val bundleToUse = bundle ?: Bundle()
        val typeMap = param2.b.e_3.toMap().mapValues { entry ->
            (entry.value as androidx.navigation.f).a
        }
        val result = androidx.navigation.serialization.b.b(Task.serializer(), bundleToUse, typeMap) as Task
        p3.T(-1320466967)
        val localRef = navController
        var state = p3.h(localRef)
        val target = navigatorOwner
        state = state or p3.h(target)
        val listener = onNavigate
        state = state or p3.f(listener)
        var callback = p3.I()
        val companion = androidx.compose.runtime.l.a
        if (state || callback === companion) {
            // MultiCaseLambda case 0 calls A.p with IndexRoute on navController, navigates
            // navigatorOwner to PostOwner.Gallery and calls onNavigate with GalleryTab.FOLLOW.
            callback = MultiCaseLambda(localRef, target, listener, 0)
            p3.d0(callback)
        }
        val fromModuleLambda = callback as Function1<*, *>
        p3.p(false)
        p3.T(-1320456742)
        val nav = navController
        val popState = p3.h(nav)
        var invoker = p3.I()
        if (popState || invoker === companion) {
            // This reference depends only on navController, so only one check decides whether it
            // is rebuilt.
            invoker = PopBackStackReference(0, nav, androidx.navigation.A::class.java,
                "popBackStack", "popBackStack()Z", 0, 6)
            p3.d0(invoker)
        }
        val popback = invoker as kotlin.reflect.KFunction<*>
        p3.p(false)
        val reference = kotlin.reflect.F.l(popback as () -> Unit, p3)
        p3.T(-1320454063)
        val composer = p3
        val ref2 = localRef
        val bindWithRef = composer.h(ref2)
        var cached = composer.I()
        if (bindWithRef || cached === companion) {
            cached = MultiCaseBiFunction(0, ref2)
            composer.d0(cached)
        }
        val callbackFn = cached as Function2<Any?, Any?, Any?>
        composer.p(false)
        // The last argument moves bits 1 to 3 of p4 up to bits 10 to 12 and drops the rest; p4 = 6
        // gives 3072.
        _COROUTINE.a.h(null, result, animationState, param1, fromModuleLambda, reference, callbackFn, p3, (p4 shl 9) and 7168)
        return Unit
    }
}
