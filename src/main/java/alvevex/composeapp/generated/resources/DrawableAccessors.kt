package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.f

/**
 * The drawables the Settings page names (DrawableAccessors.name), and the mine tabs' icon that
 * compose.PagerContentLambda names (ResourceAccessors.tabIcon), built once on first use; neither
 * has a file among the resources: each keys a plain solid placeholder, as DrawableResources' icons
 * without a file do.
 */
object DrawableAccessors {
    /**
     * PUBLICATION lets threads that race on first use each build a value, but only the first
     * result is kept, so every reader gets the same instance.
     */
    @JvmField val settingBottomShadow: Lazy<f> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:setting_bottom_shadow", emptySet<Any>()) }
    @JvmField val tabIcon: Lazy<f> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:tab_icon", emptySet<Any>()) }
}
