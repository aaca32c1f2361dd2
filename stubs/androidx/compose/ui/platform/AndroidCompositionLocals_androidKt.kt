// Compose's Android composition locals under their file class (b LocalContext).
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
