// Stand-in for Compose's BoxScope under its short name (u).
package androidx.compose.foundation.layout

typealias u = BoxScope
