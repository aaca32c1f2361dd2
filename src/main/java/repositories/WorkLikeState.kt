package repositories

/** The works with the local like and unlike actions applied to their like state and count. */
fun List<GalleryWorkDetail>.withLikeState(likedIds: Set<String>, unlikedIds: Set<String>): List<GalleryWorkDetail> = map {
    val (liked, delta) = GalleryRepository.resolveLikeState(likedIds, unlikedIds, it.id, it.isILiked)
    // A null likeCount stays null. isFlagged is carried across to the copy by hand.
    it.copy(isILiked = liked, likeCount = it.likeCount?.plus(delta)).also { work -> work.isFlagged = it.isFlagged }
}
