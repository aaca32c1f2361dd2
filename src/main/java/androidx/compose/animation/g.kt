/*
 * Dispatches on a to one-argument operations involving the captured b: comparing p1 with b,
 * calling each function in list b with p1, or adding, finding, comparing or removing b in the
 * collection p1.
 */
package androidx.compose.animation

import kotlin.jvm.internal.Lambda

class g(@JvmField val a: Int, @JvmField val b: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> p1 == b
        1 -> {
            val listOfLambdas = b as List<*>
            var index = 0
            val size = listOfLambdas.size
            // Runs the functions in list order; an element that is not a function throws
            // ClassCastException.
            while (index < size) {
                (listOfLambdas.get(index) as Function1<Any?, Any?>).invoke(p1)
                index++
            }
            Unit
        }
        2 -> (p1 as MutableCollection<Any?>).add(b)
        3 -> (p1 as MutableCollection<Any?>).contains(b)
        4 -> (p1 as MutableCollection<Any?>).equals(b)
        else -> (p1 as MutableCollection<Any?>).remove(b)
    }
}
