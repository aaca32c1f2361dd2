package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.f

/**
 * The app's resources as the gallery screens name them (Res.drawable.name), each built once on
 * first use. None of these has a file among the resources: each keys a plain solid placeholder,
 * as DrawableResources' icons without a file do.
 */
object Res {
    /**
     * This is an empty holder, so the extension properties below can be read as Res.drawable.name.
     */
    object drawable
}

/**
 * The key is "drawable:" plus the name, with no resource items. Each call makes its own lazy, so
 * every name gets its own instance.
 */
private fun placeholder(name: String) = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:$name", emptySet<Any>()) }

private val galleryTopBg = placeholder("gallery_top_bg")
private val icArrowRight = placeholder("ic_arrow_right")
private val icPrizeDrawn = placeholder("ic_prize_drawn")
private val icPrizePending = placeholder("ic_prize_pending")
private val icTopic = placeholder("ic_topic")
private val topicSectionTitle = placeholder("topic_section_title")
private val galleryImage1 = placeholder("gallery_image_1")
private val galleryImage2 = placeholder("gallery_image_2")
private val galleryImage3 = placeholder("gallery_image_3")

/**
 * The first read on any thread builds the value, and later reads return the same one.
 */
val Res.drawable.gallery_top_bg: f get() = galleryTopBg.value
val Res.drawable.ic_arrow_right: f get() = icArrowRight.value
val Res.drawable.ic_prize_drawn: f get() = icPrizeDrawn.value
val Res.drawable.ic_prize_pending: f get() = icPrizePending.value
val Res.drawable.ic_topic: f get() = icTopic.value
val Res.drawable.topic_section_title: f get() = topicSectionTitle.value
val Res.drawable.gallery_image_1: f get() = galleryImage1.value
val Res.drawable.gallery_image_2: f get() = galleryImage2.value
val Res.drawable.gallery_image_3: f get() = galleryImage3.value
