// Stand-in for Compose's Android path effect (short name l): the platform effect it wraps.
package androidx.compose.ui.graphics

class l(@JvmField val a: android.graphics.PathEffect)
