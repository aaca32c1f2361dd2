// Stand-in for Material 3's SheetValue (short name T1): where a bottom sheet rests.
package androidx.compose.material3

enum class T1 { Hidden, Expanded, PartiallyExpanded }
