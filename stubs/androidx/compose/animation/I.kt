// Stand-in for a Compose animation scope type under its short name (I), a type only: the
// placement block e takes it.
package androidx.compose.animation

interface I
