// Stand-in under the short name the lowered code uses (com.google.accompanist.permissions.b) for
// the app's click lambdas that the shrinker merged into the permissions library's class, picked by
// kind. Kinds 7 (unnamed.ComposeLambdaWrapper's gallery tab row) and 8 (compose.gallery.GalleryItemsContent2:
// a social message row's event, built with its entry) are built: the value goes to the callback it was built with (second).
package com.google.accompanist.permissions

class b(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {
    /** Kind 5 (compose.creation.CreationPanelContent: the form's selection callback, its view model): the value goes to the callback. */
    constructor(callback: Function1<*, *>, viewModel: Any?, kind: Int) : this(kind, viewModel, callback)

    override fun invoke(index: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (second as Function1<Any?, Any?>).invoke(index)
        return Unit
    }
}
