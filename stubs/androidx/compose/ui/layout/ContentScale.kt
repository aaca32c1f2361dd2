// Stand-in for Compose's ContentScale under its long name (images show as placeholders here).
package androidx.compose.ui.layout

enum class ContentScale { Crop, Fit, FillWidth, FillHeight, FillBounds, Inside, None }
