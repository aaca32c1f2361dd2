// Stand-in for Compose's derived state (short name F): a state computed from others on each read.
package androidx.compose.runtime

interface F<T> : P0<T>
