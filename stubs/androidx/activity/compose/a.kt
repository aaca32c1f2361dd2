// Stand-in for androidx.activity.compose's ActivityResultLauncherHolder (short name a): a is the
// launcher registered for the composition, set once it is registered.
package androidx.activity.compose

class a {
    @JvmField var a: androidx.activity.result.g? = null
}
