// Stand-in for Compose's RowMeasurePolicy (short name q0), the measure policy a row's node takes.
package androidx.compose.foundation.layout

typealias q0 = androidx.compose.ui.layout.S
