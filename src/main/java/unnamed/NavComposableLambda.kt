/*
 * Renders one of several screens from untyped arguments. `invoke` takes an animation scope `o`, a
 * back-stack entry `k`, a composer `p` and an integer of changed bits, then picks a branch by
 * `kind`. Kinds 0, 1 and 2 decode the entry's arguments through the `FeedTab`, `FeatureDetail` or
 * `GalleryWork` serializer, build back and navigation callbacks on `navController`, and pass them
 * with the `w0` in `content` and the scope to a screen composable. Any other kind decodes nothing
 * and wraps `content` as a `Function1` in a `CallbackAdapter`. Each callback is built only when
 * its input check returns true or the slot `I` returns is the sentinel `l.a`; otherwise the stored
 * object is reused.
 */
package unnamed

import android.os.Bundle

import repositories.GalleryWork

/**
 * Implements `Function4` over `Any?` so one class can serve four branches with different argument
 * types.
 */
class NavComposableLambda : kotlin.jvm.functions.Function4<Any?, Any?, Any?,
    Any?, Any?> {
    /**
     * 0, 1 and 2 select the `FeedTab`, `FeatureDetail` and `GalleryWork` branches; every other
     * value takes the else branch.
     */
    val kind: Int
    /**
     * Kinds 0–2 cast this to `w0` and other kinds cast it to `Function1`, so pairing the wrong
     * kind with it throws `ClassCastException` on first invoke.
     */
    val content: Any?
    val navController: androidx.navigation.A

    /**
     * Fixes `kind` to 2, the `GalleryWork` branch, whose cast to `w0` matches this parameter's
     * type.
     */
    constructor(content: androidx.compose.animation.w0, nav: androidx.navigation.A) {
        kind = 2
        this.content = content
        navController = nav
    }

    /**
     * Here the caller picks `kind` and must supply `content` of the type that branch casts to.
     */
    constructor(nav: androidx.navigation.A, content: Any?, kind: Int) {
        this.kind = kind
        navController = nav

        this.content = content
    }


    operator override fun invoke(
        scope: Any?,
        entry: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val it = scope as androidx.compose.animation.o
                val backStackEntry = entry as androidx.navigation.k
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                // A null bundle becomes an empty `Bundle`, so the decoder is never passed null.
                val args = backStackEntry.a() ?: Bundle()
                // Map each declared argument to its type so the route can be decoded
                val typeMap = backStackEntry.b.e_3.toMap()
                val typedMap = LinkedHashMap<String, Any?>(kotlin.collections.C.z(typeMap.size))
                // Every value must be an `f`; its `a` field, not the `f` itself, is what the
                // decoder receives for each key.
                for ((key, value) in typeMap.entries) typedMap.put(key, (value as androidx.navigation.f).a)
                // Only the `a` field of the decoded `FeedTab` is kept and passed to the screen
                // first.
                val args2 = androidx.navigation.serialization.b.b(FeedTab.serializer(), args, typedMap).a
                composer.T(-1320297894)
                val arg1 = navController
                val argumentChanged1 = composer.h(arg1)
                // When `h` reports a change to `navController` or `I` returns `l.a`, as on a first
                // pass, a new reference is built and handed to `d0`; otherwise the object `I`
                // returned is reused, keeping the callback's identity across calls.
                var it2 = composer.I()
                if (argumentChanged1 || it2 === androidx.compose.runtime.l.a) {
                    it2 = PopBackStackReference(
                        0,
                        arg1,
                        androidx.navigation.A::class.java,
                        "popBackStack",
                        "popBackStack()Z",
                        0,
                        2
                    )
                    composer.d0(it2)
                }
                // The reference is cast to `KFunction` and then to `Function0`, so
                // `PopBackStackReference` must implement both; `F.l` gets it with the composer and
                // its result is the screen's fourth argument.
                val f = it2 as kotlin.reflect.KFunction<*>
                composer.p(false)
                val arg2 = kotlin.reflect.F.l(f as Function0<Unit>, composer)
                composer.T(-1320300803)
                val arg3 = navController
                val argumentChanged3 = composer.h(arg3)
                var it4 = composer.I()
                if (argumentChanged3 || it4 === androidx.compose.runtime.l.a) {
                    it4 = NavigationActions(arg3, 8)
                    composer.d0(it4)
                }
                val arg4 = it4 as Function1<Any, Unit>
                composer.p(false)
                // The last argument shifts `changed` left by 6 and keeps bits 7–9: `changed` = 5
                // gives 320, masked to 256, since bit 0 lands at bit 6 outside the mask.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.g(
                    args2,
                    content as androidx.compose.animation.w0,
                    it,
                    arg2,
                    arg4,
                    composer,
                    changed shl 6 and 896
                )
                return Unit
            }

            1 -> {
                val it = scope as androidx.compose.animation.o
                val backStackEntry = entry as androidx.navigation.k
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                val args = backStackEntry.a() ?: Bundle()
                val typeMap = backStackEntry.b.e_3.toMap()
                val typedMap = LinkedHashMap<String, Any?>(kotlin.collections.C.z(typeMap.size))
                for ((key, value) in typeMap.entries) typedMap.put(key, (value as androidx.navigation.f).a)
                // The `a` field of the decoded `FeatureDetail` becomes `workId`, the first
                // argument of this screen.
                val workId = androidx.navigation.serialization.b.b(
                    FeatureDetail.serializer(),
                    args,
                    typedMap
                ).a
                composer.T(-1320286790)
                val arg1 = navController
                val argumentChanged1 = composer.h(arg1)
                var it2 = composer.I()
                if (argumentChanged1 || it2 === androidx.compose.runtime.l.a) {
                    it2 = PopBackStackReference(
                        0,
                        arg1,
                        androidx.navigation.A::class.java,
                        "popBackStack",
                        "popBackStack()Z",
                        0,
                        3
                    )
                    composer.d0(it2)
                }
                val f = it2 as kotlin.reflect.KFunction<*>
                composer.p(false)
                val arg2 = kotlin.reflect.F.l(f as Function0<Unit>, composer)
                composer.T(-1320284131)
                val arg3 = navController
                val argumentChanged3 = composer.h(arg3)
                var it4 = composer.I()
                if (argumentChanged3 || it4 === androidx.compose.runtime.l.a) {
                    it4 = NavigationActions(arg3, 9)
                    composer.d0(it4)
                }
                val arg4 = it4 as Function1<Any, Unit>
                composer.p(false)
                // A second `Function1` on the same controller, built with 10, has its own guard,
                // so it is rebuilt independently of the one built with 9.
                composer.T(-1320277050)
                val argumentChanged2 = composer.h(arg3)
                var it5 = composer.I()
                if (argumentChanged2 || it5 === androidx.compose.runtime.l.a) {
                    it5 = NavigationActions(arg3, 10)
                    composer.d0(it5)
                }
                val arg6 = it5 as Function1<Any, Unit>
                composer.p(false)
                // `changed shl 18 and 0x380000` moves bits 1–3 of `changed` to bits 19–21:
                // `changed` = 6 gives 1572864, inside the mask.
                kotlin.math.b.b(
                    workId,
                    null,
                    null,
                    arg2,
                    arg4,
                    content as androidx.compose.animation.w0,
                    it,
                    arg6,
                    composer,
                    changed shl 18 and 0x380000
                )
                return Unit
            }

            2 -> {
                val it = scope as androidx.compose.animation.o
                val backStackEntry = entry as androidx.navigation.k
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                val args = backStackEntry.a() ?: Bundle()
                val typeMap = backStackEntry.b.e_3.toMap()
                val typedMap = LinkedHashMap<String, Any?>(kotlin.collections.C.z(typeMap.size))
                for ((key, value) in typeMap.entries) typedMap.put(key, (value as androidx.navigation.f).a)
                // Unlike kinds 0 and 1, the whole decoded `GalleryWork` result is kept, not its
                // `a` field.
                val work = androidx.navigation.serialization.b.b(
                    GalleryWork.serializer(),
                    args,
                    typedMap
                )
                composer.T(-1320436698)
                val arg1 = navController
                val argumentChanged1 = composer.h(arg1)
                var it2 = composer.I()
                if (argumentChanged1 || it2 === androidx.compose.runtime.l.a) {
                    it2 = NavigationActions(arg1, 11)
                    composer.d0(it2)
                }
                val arg2 = it2 as Function1<Any, Unit>
                composer.p(false)
                composer.T(-1320428550)
                val arg3 = navController
                val argumentChanged2 = composer.h(arg3)
                var it4 = composer.I()
                if (argumentChanged2 || it4 === androidx.compose.runtime.l.a) {
                    it4 = PopBackStackReference(
                        0,
                        arg3,
                        androidx.navigation.A::class.java,
                        "popBackStack",
                        "popBackStack()Z",
                        0,
                        7
                    )
                    composer.d0(it4)
                }
                val f = it4 as kotlin.reflect.KFunction<*>
                composer.p(false)
                val arg4 = kotlin.reflect.F.l(f as Function0<Unit>, composer)
                // `changed shl 9 and 7168` moves bits 1–3 to bits 10–12: `changed` = 2 gives 1024,
                // kept whole by the mask.
                com.sankuai.meituan.kernel.net.tunnel.b.g(
                    work,
                    null,
                    content as androidx.compose.animation.w0,
                    it,
                    arg2,
                    arg4,
                    composer,
                    changed shl 9 and 7168
                )
                return Unit
            }

            else -> {
                // This branch decodes no route; scope and entry still go through the casts, so
                // they must have those types.
                val it = scope as androidx.compose.animation.o
                val backStackEntry = entry as androidx.navigation.k
                val composer = composerArg as androidx.compose.runtime.p
                composer.T(-1320397382)
                val arg1 = navController
                val argumentChanged = composer.h(arg1)
                var it2 = composer.I()
                if (argumentChanged || it2 === androidx.compose.runtime.l.a) {
                    it2 = PopBackStackReference(
                        0,
                        arg1,
                        androidx.navigation.A::class.java,
                        "popBackStack",
                        "popBackStack()Z",
                        0,
                        11
                    )
                    composer.d0(it2)
                }
                val f = it2 as kotlin.reflect.KFunction<*>
                composer.p(false)
                val arg2 = kotlin.reflect.F.l(f as Function0<Unit>, composer)
                composer.T(-1320394707)
                val arg3 = navController
                val argumentChanged2 = composer.h(arg3)
                var it3 = composer.I()
                if (argumentChanged2 || it3 === androidx.compose.runtime.l.a) {
                    it3 = NavigationActions(arg3, 12)
                    composer.d0(it3)
                }
                val arg4 = it3 as Function1<Any, Unit>
                composer.p(false)
                composer.T(-1320386808)
                // `content` must be a `Function1` here; its guard uses `f` instead of `h`, and it
                // is wrapped in a `CallbackAdapter` with 1.
                val action3 = content as Function1<Any?, Any?>
                val f2 = composer.f(action3)
                var it4 = composer.I()
                if (f2 || it4 === androidx.compose.runtime.l.a) {
                    it4 = CallbackAdapter(action3, 1)
                    composer.d0(it4)
                }
                val arg5 = it4 as Function1<Any, Unit>
                composer.p(false)
                // The screen's last argument is a fixed 0 here rather than bits derived from
                // `changedArg`.
                com.sankuai.meituan.serviceloader.b.d(
                    null,
                    arg2,
                    arg4,
                    arg5,
                    null,
                    composer,
                    0
                )
                return Unit
            }
        }
    }

}
