// Stand-in for Compose's SelectionRegistrar (short name N), a type only.
package androidx.compose.foundation.text.selection

interface N
