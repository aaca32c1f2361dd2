// Stand-in for Material 3's TopAppBarDefaults (short name s3): a is the bar's expanded height (64),
// a(scheme) the default colours from a colour scheme (surface and onSurface), b the bar's window
// insets (none on this host), c topAppBarColors(containerColor, scrolledContainerColor) with the
// scheme's defaults by mask.
package androidx.compose.material3

import androidx.compose.foundation.layout.f0
import androidx.compose.runtime.p

object s3 {
    @JvmField val a: Float = 64f

    @JvmStatic fun a(scheme: x): r3 {
        val surface = scheme.at(15)
        val onSurface = scheme.at(16)
        return r3(surface, surface, onSurface, onSurface, scheme.s)
    }

    @JvmStatic fun b(composer: p): f0 = f0(null, 0)

    @JvmStatic fun c(container: Long, scrolledContainer: Long, composer: p, defaults: Int): r3 {
        val scheme = composer.k(z.a) as? x
        // Without a scheme, content colours are 0; Material 3 falls back to its light scheme.
        val colors = if (scheme != null) a(scheme) else r3(container, scrolledContainer, 0L, 0L, 0L)
        return colors.a(if (defaults and 1 != 0) colors.containerColor else container,
            if (defaults and 2 != 0) colors.scrolledContainerColor else scrolledContainer,
            colors.navigationIconContentColor, colors.titleContentColor, colors.actionIconContentColor)
    }
}
