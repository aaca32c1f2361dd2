// Stand-in for Compose's SelectionAdjustment under the short name A (a type only).
package androidx.compose.animation.core

interface A
