package unnamed

/**
 * A remembered no-argument click lambda, picked by kind: kind 16 (compose.gallery.GalleryItemsContent2,
 * a works entry's click) runs the action it was built with.
 */
class ActionWrapper(private val kind: Int, private val action: Function0<Any?>) : Function0<Any?> {
    override fun invoke(): Any? = action.invoke()
}
