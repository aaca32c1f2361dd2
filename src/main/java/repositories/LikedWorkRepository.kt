package repositories

/**
 * The store of the works the logged-in user liked, which the Mine and list view models are given
 * (KoinDefinitions kinds 4 and 11); neither calls a member of it yet.
 */
class LikedWorkRepository
