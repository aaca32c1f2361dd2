// Stand-in for Compose's SoftwareKeyboardController (short name U0), as the text input state holds it.
package androidx.compose.ui.platform

interface U0
