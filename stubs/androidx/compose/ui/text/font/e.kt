// Stand-in for Compose's FontFamily.Resolver (short name e).
package androidx.compose.ui.text.font

interface e
