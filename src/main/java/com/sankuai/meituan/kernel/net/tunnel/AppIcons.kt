package com.sankuai.meituan.kernel.net.tunnel

import alvevex.composeapp.generated.resources.DrawableResourceSupplier
import org.jetbrains.compose.resources.f

/** The app's icon as the settings page shows it (compose.ProfileScreenLambda case 0): the launcher drawable. */
object AppIcons {
    @JvmStatic fun appIcon(): f = DrawableResourceSupplier(6).invoke() as f
}
