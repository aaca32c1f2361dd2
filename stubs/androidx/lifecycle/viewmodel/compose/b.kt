// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner under its short name (b):
// a gives the current owner, the activity the composition shows in.
package androidx.lifecycle.viewmodel.compose

object b {
    @JvmStatic fun a(composer: androidx.compose.runtime.p): androidx.lifecycle.f0? = composer.context as? androidx.lifecycle.f0
}
