// Stand-in for Material 3's TopAppBarColors (short name r3): the bar's container, scrolled
// container, navigation icon, title and action colours, kept as given; a is its copy with new ones.
package androidx.compose.material3

class r3(
    @JvmField val containerColor: Long, @JvmField val scrolledContainerColor: Long, @JvmField val navigationIconContentColor: Long,
    @JvmField val titleContentColor: Long, @JvmField val actionIconContentColor: Long,
) {
    /** copy(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor). */
    fun a(container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, actionIcon: Long): r3 =
        r3(container, scrolledContainer, navigationIcon, title, actionIcon)
}
