package compose

/** The padding of a header's content (compose.HeaderContent; the first commit holds it nowhere): Material's dialog padding, 24 on each side. */
object HeaderDefaults {
    /**
     * 24 on every side, so the order of the four values does not matter here.
     */
    @JvmField val contentPadding: androidx.compose.foundation.layout.j0 = androidx.compose.foundation.layout.k0(24f, 24f, 24f, 24f)
}
