/*
 * Turns a gallery work detail into a WorkItem for a personal-page tab, copying its display fields
 * and taking the work type from the tab.
 */
package viewmodels

import compose.personal.PersonalTab
import repositories.GalleryWork
import repositories.GalleryWorkDetail
import repositories.WorkItem

/**
 * Every record gets 0 as the WorkItem's second argument, where mapFollowState passes a running
 * counter; the trailing fields are fixed constants.
 */
fun mapProfileRecord(input: GalleryWorkDetail, tab: PersonalTab): WorkItem {
    // 统一映射逻辑
    return WorkItem(
        GalleryWork(
            input.auditStatusString,
            input.authorId,
            input.id,
            input.likeCount,
            input.isTop,
            input.poster,
            input.type,
            input.nickname,
            input.avatarUrl,
            0,
            input.isILiked,
            tab.toGalleryWorkType(),
            0,
            null,
            null,
            -1
        ),
        0
    )
}
