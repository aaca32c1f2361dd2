package compose

/** The personal page ("mine"): its work sections, in pager order; a section's tab shows its title (its name). */
object Mine {
    enum class MineSection {
        /**
         * Declaration order is the pager order, so moving an entry moves its tab.
         */
        AllWorks, PublicWorks, LikedWorks;

        /**
         * The title is the enum name, so renaming an entry changes its tab text.
         */
        @JvmField val title: String = name
    }
}
