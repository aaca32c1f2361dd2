// Stand-in for Compose's Shape under the short name the lowered dialogs give it (d0); the stand-in
// draws no shapes, so it is the Shape stand-in itself.
package androidx.compose.ui.graphics

interface d0 : Shape
