// Stand-in for Compose's ContentDrawScope under its short name (G): a draws the content.
package androidx.compose.ui.node

interface G {
    fun a()
}
