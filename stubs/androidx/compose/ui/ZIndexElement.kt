// Stand-in for Compose's ZIndexElement (Modifier.zIndex's element): the view is drawn above
// siblings of a lower index (Android's view z).
package androidx.compose.ui

class ZIndexElement(@JvmField val zIndex: Float) : q {
    override fun elements(): List<(android.view.View) -> Unit> = listOf({ v -> v.z = zIndex })
}
