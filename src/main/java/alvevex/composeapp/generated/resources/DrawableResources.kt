package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.f

/**
 * The app's drawables by name, each built once on first use. groupIcon, couponIcon, takedownIcon,
 * reportIcon and warningIcon have no file among the resources: they key a plain solid placeholder.
 */
object DrawableResources {
    /**
     * Supplier 13's result is cast to f inside the lazy, so another type throws ClassCastException
     * on every call to brushIcon() and never gets cached.
     */
    private val brushIconLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { DrawableResourceSupplier(13).invoke() as f }
    /**
     * Supplier 28's result is not cast here, so its type is not checked until a reader casts it.
     */
    @JvmField val icon_tab_indicator_mc: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) { DrawableResourceSupplier(28).invoke() }
    @JvmField val groupIcon: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:group_icon", emptySet<Any>()) }
    @JvmField val takedownIcon: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:takedown_icon", emptySet<Any>()) }
    @JvmField val warningIcon: Lazy<f> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:warning_icon", emptySet<Any>()) }
    @JvmField val couponIcon: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:coupon_icon", emptySet<Any>()) }
    @JvmField val reportIcon: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:report_icon", emptySet<Any>()) }

    /** The brush icon, read directly rather than through its lazy. */
    @JvmStatic fun brushIcon(): f = brushIconLazy.value
}
