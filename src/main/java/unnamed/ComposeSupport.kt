package unnamed

import androidx.compose.runtime.p
import androidx.compose.runtime.y

/**
 * The helpers of ComposeHelpers.kt under the object names and member names the lowered code calls
 * them by; each hands on to the helper there.
 */
object ComposeHelpers {
    @JvmStatic
    fun recordNode(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)

    /**
     * applyCompositeKeyHash, updateCompositeKeyHash, setCompositeKeyHash and w all reach the same
     * recordNode, with arguments unchanged.
     */
    @JvmStatic
    fun applyCompositeKeyHash(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)

    @JvmStatic
    fun updateCompositeKeyHash(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)

    @JvmStatic
    fun setCompositeKeyHash(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)

    @JvmStatic
    fun w(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)

    /**
     * rememberValue, storeScopeHolder and rememberScopeHolder are one call under three names, so
     * they cannot behave differently.
     */
    @JvmStatic
    fun rememberValue(scope: io.ktor.http.cio.a, composer: p): y = unnamed.rememberValue(scope, composer)

    @JvmStatic
    fun storeScopeHolder(scope: io.ktor.http.cio.a, composer: p): y = unnamed.rememberValue(scope, composer)

    @JvmStatic
    fun rememberScopeHolder(scope: io.ktor.http.cio.a, composer: p): y = unnamed.rememberValue(scope, composer)

    /**
     * h and resolveFromKoin reach the same helper. qualifier may be null and is passed on as null.
     */
    @JvmStatic
    fun resolveFromKoin(factory: kotlin.jvm.internal.z, clazz: Class<*>, scope: org.koin.core.scope.a, qualifier: org.koin.core.qualifier.Qualifier?, composer: p): Any? =
        unnamed.resolveFromKoin(factory, clazz, scope, qualifier, composer)

    @JvmStatic
    fun h(factory: kotlin.jvm.internal.z, clazz: Class<*>, scope: org.koin.core.scope.a, qualifier: org.koin.core.qualifier.Qualifier?, composer: p): Any? =
        unnamed.resolveFromKoin(factory, clazz, scope, qualifier, composer)

    @JvmStatic
    fun rememberKoinScope(composer: p, startKey: Int, scopeComposer: p, endKey: Int): org.koin.core.scope.a =
        unnamed.rememberKoinScope(composer, startKey, scopeComposer, endKey)

    /**
     * Hands on to invokeAndRestore with its arguments in the same order.
     */
    @JvmStatic
    fun invokeContentAndEndNode(changed: Int, content: androidx.compose.runtime.internal.a, composer: p, flag: Boolean) =
        unnamed.invokeAndRestore(changed, content, composer, flag)

    /**
     * Both managers are passed on; newBackStackRecord decides how each is used.
     */
    @JvmStatic
    fun newBackStackRecord(fragmentManager: androidx.fragment.app.h0, target: androidx.fragment.app.h0): androidx.fragment.app.a =
        unnamed.newBackStackRecord(fragmentManager, target)

    @JvmStatic
    fun throwIfNotNull(value: Any?) = unnamed.throwIfNotNull(value)

    @JvmStatic
    fun concatIntsAndStrings(first: Int, second: Int, prefix: String, middle: String): String =
        unnamed.concatIntsAndStrings(first, second, prefix, middle)

    @JvmStatic
    fun concatStrings(first: String, second: String, third: String): String = unnamed.concatStrings(first, second, third)

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String, second: String): String = unnamed.appendStrings(builder, first, second)
}

/** The node and scope helpers of ComposeHelpers.kt under the name ComposeSupport. */
object ComposeSupport {
    /**
     * This is the same helper as ComposeHelpers.rememberKoinScope, so both names behave alike for
     * the same arguments.
     */
    @JvmStatic
    fun startKoinScope(composer: p, startKey: Int, scopeComposer: p, endKey: Int): org.koin.core.scope.a =
        unnamed.rememberKoinScope(composer, startKey, scopeComposer, endKey)

    @JvmStatic
    fun koinGet(factory: kotlin.jvm.internal.z, clazz: Class<*>, scope: org.koin.core.scope.a, qualifier: org.koin.core.qualifier.Qualifier?, composer: p): Any? =
        unnamed.resolveFromKoin(factory, clazz, scope, qualifier, composer)

    /**
     * Both of these reach unnamed.rememberValue, as ComposeHelpers.rememberValue does.
     */
    @JvmStatic
    fun rememberCompositionScope(scope: io.ktor.http.cio.a, composer: p): y = unnamed.rememberValue(scope, composer)

    @JvmStatic
    fun storeScopeCanceller(scope: io.ktor.http.cio.a, composer: p): y = unnamed.rememberValue(scope, composer)

    @JvmStatic
    fun updateCompoundKeyHash(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)
}

/** The node helper of ComposeHelpers.kt under the name SharedUtils. */
object SharedUtils {
    @JvmStatic
    fun applyCompositeKeyHash(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)
}

/** The node and text helpers of ComposeHelpers.kt under the name CommonHelpers. */
object CommonHelpers {
    @JvmStatic
    fun updateCompositeKeyHash(value: Int, composer: p, key: Int, node: androidx.compose.ui.node.h) = unnamed.recordNode(value, composer, key, node)

    /**
     * str, value and suffix reach concatFloatAndString in that order.
     */
    @JvmStatic
    fun concat(str: String, value: Float, suffix: String): String = unnamed.concatFloatAndString(str, value, suffix)
}
