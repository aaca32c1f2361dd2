package repositories;

/**
 * The enum compose.gallery.RepositoryTypeOrdinalMap maps (constants at ordinals 0, 2 and 3, read
 * through Companion). No other code names it, so its constants carry the names of the
 * repositories beside it.
 */
public enum RepositoryType {
    /**
     * Ordinals follow declaration order (GALLERY 0, TOPIC 1, TASK 2, USER 3), so reordering
     * changes what the ordinal map reads.
     */
    GALLERY, TOPIC, TASK, USER;

    public static final RepositoryTypeCompanion Companion = new RepositoryTypeCompanion();
}
