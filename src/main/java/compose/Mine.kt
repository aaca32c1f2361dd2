package compose

/** The personal page ("mine"): its work sections, in pager order. */
object Mine {
    enum class MineSection { AllWorks, PublicWorks, LikedWorks }
}
