// Stand-in for Compose's DisposableEffectScope (short name I): the receiver of DisposableEffect blocks.
package androidx.compose.runtime

open class I
