/*
 * Transforms paged gallery items and feed item lists one item at a time against two ID sets. Each
 * paging variant applies a function built from its receiver and both sets. The feed variant
 * resolves each item's liked flag and count change, then maps the updated copy to a display model.
 */
package repositories

import androidx.paging.PagingData
import androidx.paging.map
import viewmodels.GalleryViewModel
import viewmodels.ListViewModel
import viewmodels.UpdateLikesCoroutine

/**
 * 根据两组 ID 集合逐项转换分页数据。
 *
 * @param likedIds   传给每一项转换的第一组 ID
 * @param unlikedIds 传给每一项转换的第二组 ID
 */
suspend fun GalleryRepository2.TopicPagingTransform(
    pagingData: PagingData<GalleryItems>,
    likedIds: Set<String>,
    unlikedIds: Set<String>
): PagingData<GalleryItems> =
    pagingData.map { TopicFollowStateLambda(this, likedIds, unlikedIds)(it) }

/**
 * 根据两组 ID 集合逐项转换画廊的分页数据。
 */
suspend fun GalleryViewModel.GalleryPagingTransform(
    pagingData: PagingData<GalleryItems>,
    likedIds: Set<String>,
    unlikedIds: Set<String>
): PagingData<GalleryItems> =
    pagingData.map { UpdateLikesCoroutine(this, likedIds, unlikedIds)(it) }

/**
 * 根据两组 ID 集合重新计算每一项的点赞状态和点赞数（点赞数为空时保持为空），再转换为展示模型。
 */
suspend fun ListViewModel.FeedLikeStateTransform(
    items: List<FeedItemDTO>,
    likedIds: Set<String>,
    unlikedIds: Set<String>
) = items.map { item ->
    val (isLiked, likeDelta) = GalleryRepository.resolveLikeState(likedIds, unlikedIds, item.id, item.isLiked)
    // A null count stays null; otherwise the delta is added, so a count of 10 with a delta of 1
    // gives 11.
    val likeCount = item.likeCount?.let { it + likeDelta }
    // The mapper receives a copy, so the DTOs in items are left unchanged.
    FeedItemMapper.toModel(item.copy(likeCount = likeCount, isLiked = isLiked))
}
