// Stand-in for Compose's SoftwareKeyboardController (short name platform.P0).
package androidx.compose.ui.platform

interface P0
