package compose

/**
 * The content slot of a titled adaptive page (PagerContentLambda's last kind hands it to
 * multiprocess.f.d), which the first commit names and holds nowhere: kind 2 shows the page's
 * content slot; the title is the page's, which f.d shows.
 */
class ContentSlotLambda(
    private val kind: Int,
    private val title: String,
    private val slot: androidx.compose.runtime.internal.a,
) : Function2<Any?, Any?, Any?> {
    /**
     * The slot is always invoked with changed 0, whatever this call receives.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = slot.invoke(composer, 0)
}
