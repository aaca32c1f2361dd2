package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.f

/**
 * The drawables the Settings page names (DrawableAccessors.name), built once on first use; the
 * bottom shadow has no file among the resources: it keys a plain solid placeholder, as
 * DrawableResources' icons without a file do.
 */
object DrawableAccessors {
    @JvmField val settingBottomShadow: Lazy<f> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:setting_bottom_shadow", emptySet<Any>()) }
}
