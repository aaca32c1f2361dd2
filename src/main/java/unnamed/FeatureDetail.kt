package unnamed

import kotlinx.serialization.MissingFieldException

/**
 * The viewer screen's route (the graph registers it as ViewerRoute): the id of the work it shows,
 * read back as field a. FeatureDetailSerializer encodes it.
 */
class FeatureDetail(val id: Long) {
    /** The serializer's constructor: bit 0 of seen tells that id was present. */
    constructor(seen: Int, id: Long) : this(id) {
        // Bit 0 clear means the encoded form had no id: seen 0 throws, seen 1 builds.
        if (seen and 1 == 0) throw MissingFieldException("id", "FeatureDetail")
    }

    /**
     * a returns id, so readers of field a get the same value.
     */
    val a: Long get() = id

    /**
     * Equality and hash use id alone.
     */
    override fun equals(other: Any?) = other is FeatureDetail && other.id == id

    override fun hashCode() = id.hashCode()

    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<FeatureDetail> = FeatureDetailSerializer
    }
}

/** The name the nav graph registers the viewer destination under. */
typealias ViewerRoute = FeatureDetail
