// Stand-in for androidx.lifecycle.Lifecycle (Jetpack, not served here): only its State enum, ordered
// from DESTROYED to RESUMED as the library orders it, with isAtLeast; b removes an observer;
// currentState, the state its owner is in.
package androidx.lifecycle

abstract class Lifecycle {
    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        fun isAtLeast(state: State): Boolean = compareTo(state) >= 0
    }

    /** Removes [observer] (removeObserver under its short name). */
    abstract fun b(observer: Any?)

    abstract val currentState: State
}
