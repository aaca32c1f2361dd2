// Stand-in for Jetpack Lifecycle's empty CreationExtras (the library is not served here).
package androidx.lifecycle.viewmodel

object Empty : CreationExtras()
