package repositories

/**
 * 广告条目
 * @param id 广告ID
 */
data class AdItem(val id: String) : GalleryEntry()
