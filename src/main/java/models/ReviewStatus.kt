package models

/**
 * Where a profile field stands in review (UserProfile's auditStatus, avatarStatus, nicknameStatus
 * and introductionStatus codes); the callers name Pending and Rejected.
 */
enum class ReviewStatus(val code: Int) { Approved(0), Pending(1), Rejected(2) }

/** The review statuses by their codes; the profile page reads them under both names. */
object ReviewStatusCache {
    /**
     * Built once from the codes; a code with no entry, such as 3, looks up as null.
     */
    val statusMap: Map<Int, ReviewStatus> = ReviewStatus.entries.associateBy { it.code }
    /**
     * The same map under a second name, not a copy.
     */
    val statusByCode: Map<Int, ReviewStatus> get() = statusMap
}
