// Stand-in for Compose's FocusManager (short name focus.g).
package androidx.compose.ui.focus

interface g
