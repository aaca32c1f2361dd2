// Stand-in for Compose's Alignment interface (short name i; its bias alignment is b): where a box
// places its content, as an Android gravity.
package androidx.compose.ui

interface i {
    fun gravity(): Int
}
