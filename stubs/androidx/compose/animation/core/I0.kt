// Stand-in for Compose's Transition.Segment (short name I0), a type only.
package androidx.compose.animation.core

interface I0
