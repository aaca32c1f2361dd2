package repositories

/** Which works a feed shows; [value] is the sort parameter the API takes. */
enum class FeedCategory(val value: String) {
    /**
     * The API gets value, not the constant's name; changing a string changes the request sent.
     */
    NEW("new"),
    HOT("hot"),
    FOLLOW("follow"),
    SAME_WORK_FLOW("same_workflow"),
    AllWorks("all"),
    PublicWorks("public"),
    LikedWorks("liked"),
    PERSONAL("personal"),
    THREE_D("3d"),
    VIDEO("video"),
    SKU("sku"),
    FOLLOWING("following"),
    CREATOR("creator"),
    TAG("tag"),
}
