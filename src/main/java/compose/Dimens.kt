package compose

/** Shared layout sizes: spacing is the gap between a dialog's buttons (8 dp, as the list grids use). */
object Dimens {
    /**
     * A plain float with no unit. The caller turns it into 8 dp.
     */
    @JvmField val spacing = 8f
}
