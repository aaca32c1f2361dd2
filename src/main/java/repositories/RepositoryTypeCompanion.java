package repositories;

/** The companion of RepositoryType, as compose.gallery.RepositoryTypeOrdinalMap reads it. */
public final class RepositoryTypeCompanion {
}
