package viewmodels

import compose.personal.PersonalTab
import repositories.GalleryWork
import repositories.GalleryWorkDetail
import repositories.WorkItem

/**
 * The tab decides the work type; the literal 0, null and -1 arguments are fixed defaults, and the
 * outer index is always 0.
 */
fun mapProfileRecord(input: GalleryWorkDetail, tab: PersonalTab): WorkItem {
    // 统一映射逻辑
    return WorkItem(
        GalleryWork(
            input.userId,
            input.nickname,
            input.id,
            input.followerCount,
            input.isVerified,
            input.avatarUrl,
            input.galleryId,
            input.coverUrl,
            input.description,
            0,
            input.isFollowed,
            tab.toGalleryWorkType(),
            0,
            null,
            null,
            -1
        ),
        0
    )
}
