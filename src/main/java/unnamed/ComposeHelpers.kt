/*
 * Holds stateless helpers for composable code: string builders with fixed append orders, single
 * hash-mixing steps, and wrappers that obtain a value, pass it to composer.d0 and return it. Any
 * state lives in the StringBuilder, composer or scope the caller passes in.
 */
package unnamed

/**
 * This returns only for null; any non-null value, whatever its type, throws ClassCastException.
 */
fun throwIfNotNull(value: Any?) {
    if (value == null) return
    throw ClassCastException()
}

@JvmName(name = "lerp")
fun lerp(time: Float, startVal: Float, animDur: Float, valueNew: Float): Float {
    // For example, time 3, startVal 1, animDur 2 and valueNew 5 give (3 - 1) * 2 + 5 = 9. No
    // clamping is applied, so time outside the range extrapolates.
    return (time - startVal) * animDur + valueNew
}

fun hashFloat(mix: Int, h: Float, hash: Int): Int {
    // This is one step of a running hash: it adds mix to the hash code of h and multiplies by
    // hash, and Int overflow wraps silently.
    return (h.hashCode() + mix) * hash
}

fun hashLong(mix: Int, hash: Int, h: Long): Int {
    // The parameter order here is mix, hash, value, unlike hashFloat. For example, mix 2, hash 31
    // and 5L give (5 + 2) * 31 = 217.
    return (h.hashCode() + mix) * hash
}

fun hashString(mix: Int, hash: Int, h: String): Int {
    return (h.hashCode() + mix) * hash
}

fun hashBoolean(mix: Int, hash: Int, h: Boolean): Int {
    return (h.hashCode() + mix) * hash
}

@JvmName(name = "rememberValue")
fun rememberValue(scope: io.ktor.http.cio.a, composer: androidx.compose.runtime.p): androidx.compose.runtime.y {
    // A fresh holder is made on every call, so callers read their cached slot first and only call
    // this when it is empty, as MainScaffold does.
    val holder = androidx.compose.runtime.y(scope)
    composer.d0(holder)
    return holder
}

fun newBackStackRecord(fragmentManager: androidx.fragment.app.h0, target: androidx.fragment.app.h0): androidx.fragment.app.a {
    return androidx.fragment.app.a(target)
}

@JvmName(name = "resolveFromKoin")
fun resolveFromKoin(
    reflectionFactory: kotlin.jvm.internal.z,
    clazz: Class<*>,
    scope: org.koin.core.scope.a,
    qualifier: org.koin.core.qualifier.Qualifier?,
    composer: androidx.compose.runtime.p
): Any? {
    // The scope lookup receives the result of reflectionFactory.b(clazz) and the qualifier. That
    // result, which may be null, goes to composer.d0 before being returned.
    val result = scope.a(reflectionFactory.b(clazz), qualifier)
    composer.d0(result)
    return result
}

fun concatIntsAndStrings(first: Int, second: Int, prefix: String, middle: String): String {
    // This builds prefix, first, middle, second in that order. For example, (3, 4, "a", "-") gives
    // "a3-4".
    val sb = StringBuilder(prefix)
    sb.append(first)
    sb.append(middle)
    sb.append(second)
    return sb.toString()
}

fun concatIntAndString(value: Int, str: String): String {
    return StringBuilder(str).append(value).toString()
}

fun concatIntAndStrings(value: Int, prefix: String, suffix: String): String {
    val sb = StringBuilder(prefix)
    sb.append(value)
    sb.append(suffix)
    return sb.toString()
}

fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
    // The caller's builder keeps the appended text after return. The returned String is the
    // builder's whole content, not only the part added here.
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concatFloatAndString(str: String, value: Float, suffix: String): String {
    return StringBuilder(str).append(value).append(suffix).toString()
}

fun concatStrings(first: String, second: String, third: String): String {
    val sb = StringBuilder(first)
    sb.append(second)
    sb.append(third)
    return sb.toString()
}

fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The builder itself is returned rather than a String, so the caller can keep appending.
 */
fun newBuilderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(value)
    sb.append(suffix)
    return sb
}

fun newBuilderWithInts(prefix: String, first: Int, middle: String, suffix: String, second: Int): StringBuilder {
    val sb = StringBuilder(prefix)
    // The append order differs from the parameter order: prefix, first, middle, second, then
    // suffix.
    sb.append(first)
    sb.append(middle)
    sb.append(second)
    sb.append(suffix)
    return sb
}

fun newBuilderWithStrings(first: String, second: String, third: String): StringBuilder {
    val sb = StringBuilder(first)
    sb.append(second)
    sb.append(third)
    return sb
}

@JvmName(name = "rememberKoinScope")
fun rememberKoinScope(
    composer: androidx.compose.runtime.p, startKey: Int, scopeComposer: androidx.compose.runtime.p, endKey: Int
): org.koin.core.scope.a {
    // The Koin scope lookup is bracketed by composer.U calls with startKey before it and endKey
    // after it. MainNavigationKt passes -1168520582 and 855681850.
    composer.U(startKey)
    val scope = org.koin.compose.a.a(scopeComposer)
    composer.U(endKey)
    return scope
}

fun recordNode(value: Int, composer: androidx.compose.runtime.p, key: Int, node: androidx.compose.ui.node.h) {
    // value goes to composer.d0 before composer.b receives key and node.
    composer.d0(value)
    composer.b(key, node)
}

fun invokeAndRestore(
    changed: Int, content: androidx.compose.runtime.internal.a, composer: androidx.compose.runtime.p, flag: Boolean
) {
    // content runs with the composer and changed mask first, and only afterwards does composer.p
    // receive flag.
    content.n(composer, changed)
    composer.p(flag)
}

fun appendColor(color: Long, str: String, sb: StringBuilder) {
    // Nothing is returned; the text from A.i followed by str ends up in sb.
    val colorString = androidx.compose.ui.graphics.A.i(color)
    sb.append(colorString)
    sb.append(str)
}

fun resetAndSetTimeout(target: io.ktor.client.plugins.api.c, value: Long) {
    // target.f().q() runs before value is passed to target.m.
    target.f().q()
    target.m(value)
}
