package unnamed

/**
 * A remembered one-argument click lambda, picked by kind: kind 11 (compose.gallery.GalleryItemsContent2,
 * a reward entry's click) hands the clicked value to the callback it was built with.
 */
class ClickWrapper(private val callback: Function1<Any?, Any?>, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The value and the callback's result both pass through unchanged.
     */
    override fun invoke(value: Any?): Any? = callback.invoke(value)
}
