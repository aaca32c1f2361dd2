/*
 * Builds a mutable set of extras by copying every entry of the given extras into its own map at
 * construction.
 */
package androidx.lifecycle.viewmodel

class MutableCreationExtras constructor(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }
}
