// Stand-in for Compose's LinkAnnotation (short name m): a link in a text, with the listener its
// clicks go to (a()).
package androidx.compose.ui.text

abstract class m {
    abstract fun a(): LinkInteractionListener?
}

/** Stand-in for Compose's LinkInteractionListener. */
fun interface LinkInteractionListener {
    fun onClick(link: m)
}
