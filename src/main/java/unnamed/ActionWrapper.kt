package unnamed

/**
 * A remembered no-argument click lambda, picked by kind: kind 16 (compose.gallery.GalleryItemsContent2,
 * a works entry's click) runs the action it was built with.
 */
class ActionWrapper(private val kind: Int, private val action: kotlin.jvm.functions.a) : kotlin.jvm.functions.a {
    override fun invoke(): Any? = action.invoke()
}
