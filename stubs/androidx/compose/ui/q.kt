// Stand-in for Compose's Modifier (short name q): a chain of elements, each applied to the plain
// Android view that shows a layout node.
package androidx.compose.ui

import android.view.View

interface q {
    /** The elements of this chain, outermost first. */
    fun elements(): List<(View) -> Unit> = emptyList()

    /** then: this chain followed by other. */
    fun then(other: q): q {
        if (other === n.b || other === q) return this
        if (this === n.b || this === q) return other
        val outer = this
        return object : q {
            override fun elements() = outer.elements() + other.elements()
        }
    }

    /** then under its short name. */
    fun h(other: q): q = then(other)

    /** Applies every element to the view. */
    fun applyTo(view: View) = elements().forEach { it(view) }

    /** The empty modifier, as Modifier names it. */
    companion object : q
}

/** Compose's Modifier under its long name. */
typealias Modifier = q

/** One modifier element. */
fun q.element(apply: (View) -> Unit): q = then(object : q {
    override fun elements() = listOf(apply)
})
