// Stand-in for a Material 3 class under the short name e3 that compose.creation.ComposableBlock holds
// and hands on (its second kind's state); its callers name only the type, none of its members.
package androidx.compose.material3

open class e3
