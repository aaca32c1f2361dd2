// Stand-in for Compose's RowScope (short name r0): the receiver of a row's content.
package androidx.compose.foundation.layout

interface r0 {
    companion object : r0
}
