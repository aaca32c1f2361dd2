// Stand-in for Compose's material icons (Icons and its themes), which are not served here; each
// icon is an ImageVector named after it.
package androidx.compose.material.icons

object Icons {
    object Filled

    object AutoMirrored {
        object Filled
    }
}
