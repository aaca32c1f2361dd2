// Stand-in for Compose's TextUnit helpers under the short name the screens call (r: Int.sp),
// packed as the stand-in's TextUnit.
// y is Ktor's request parameter under the same short name; b_3 a debug-server flag; c the app's own
// badge over a bottom-bar tab (PublishLayoutLambda), shown as a plain space under its modifier.
package com.sankuai.meituan.skyeye.library.core

import io.ktor.client.request.parameter

import androidx.compose.ui.unit.sp

object d {
    /** Set with the pike SDK's debug-server flag (PikeDebugServer.d) when a debug address is given. */
    @JvmField var b_3: Boolean = false

    /** The app's text line under a modifier (compose.navigation.ModifierTextLambda restarts it): the text in the default style. */
    @JvmStatic fun b(modifier: androidx.compose.ui.q?, text: String, composer: androidx.compose.runtime.p, changed: Int, defaults: Int) =
        androidx.compose.material3.q3.b(text, modifier, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, null, composer, 0, 0, if (modifier == null) 2 else 0)

    /** Ktor's request parameter under this short name: adds a query parameter. */
    @JvmStatic fun y(builder: io.ktor.client.request.HttpRequestBuilder, key: String, value: Any?) = builder.parameter(key, value)

    @JvmStatic fun r(value: Int): Long = value.sp.packed

    /** The badge over a tab (ComposableActionLambda case 10): its count source is not read, so it shows no count. */
    @JvmStatic fun c(modifier: androidx.compose.ui.q?, owner: unnamed.PostOwner, source: app.network.DiContext?, composer: androidx.compose.runtime.p, changed: Int) =
        androidx.compose.foundation.layout.b.e(composer, modifier ?: androidx.compose.ui.n.b)
}
