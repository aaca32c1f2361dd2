/*
 * Builds Typefaces from a family name, weight and style for the font-loading interfaces, and
 * handles test-environment URL results by storing forwarding rules; most other overrides are empty
 * or pass values through. Both font overrides meet in createTypeface. For style 0, weight n.g and
 * no family name it returns the platform default. Otherwise it makes a base family and then
 * applies the weight and italic. onEnvUrlsLoaded runs TestEnvManager steps in a fixed order and
 * stops early if the node is unknown or no forward map is built.
 */
package com.meituan.passport.utils

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.n
import androidx.compose.ui.text.font.p
import com.google.common.collect.D
import com.google.common.collect.F
import com.google.common.collect.V
import com.meituan.android.common.horn.extra.uuid.UuidHandler
import com.meituan.android.privacy.interfaces.PermissionRequestManager
import com.meituan.metrics.traffic.trace.TraceStringResolver
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule
import com.sankuai.meituan.switchtestenv.EnvUrlListener
import com.sankuai.meituan.switchtestenv.TestEnvManager
import java.io.Serializable
import rx.functions.Action1

class TypefaceProvider : androidx.compose.ui.text.font.t, androidx.profileinstaller.b, Action1<Any?>, UuidHandler,PermissionRequestManager,TraceStringResolver, SkyeyeModule, EnvUrlListener {

    constructor() {
        val defaultList: D = F.b
        val defaultMap: V = V.e
    }

    constructor(context: Context?) {
        // A null context skips the lookup, and any Throwable from the service lookup is swallowed,
        // so this constructor does not fail here.
        if (context != null) {
            try {
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            } catch (throwable: Throwable) {
            }
        }
    }

    override fun call(ignoredThrowable: Any?) {
        // do nothing
    }


    /**
     * The steps depend on this order: the node is filled before its urls are read, and the current
     * env is saved only after its forward rules.
     */
    override fun onEnvUrlsLoaded(
        nodeId: Int,
        urlConfig: Map<*, *>?
    ) {
        // 1. 根据 nodeId 找到对应的 EnvNode
        val currentEnv = TestEnvManager.findEnvById(nodeId)
            ?: return  // 找不到，直接忽略

        // 2. 将 urlConfig 填入这个 EnvNode
        TestEnvManager.fillEnvsFromResponse(urlConfig, currentEnv)

        // 3. 根据这个环境的 urls 构建转发映射
        val forwardUrls =
            TestEnvManager.buildForwardMap(currentEnv.urls)
                ?: return  // 空值防护

        // 4. 保存转发规则
        TestEnvManager.saveForwardRules(currentEnv.id, forwardUrls)

        // 5. 保存当前环境名称
        TestEnvManager.saveCurrentEnv(currentEnv.id, currentEnv.name)

    }

    override fun onEnvUrlsFailed(nodeId: Int) {
    }

    constructor(kind: Int){

    }


    /**
     * Returns value unchanged for every metric.
     */
    override fun resolve(metric: String?, value: String?): String? {
        return value
    }

    /**
     * With no family name, createTypeface uses Typeface.DEFAULT as the base.
     */
    override fun f(fontWeight: n, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun b(fontFamily: p, fontWeight: n, fontStyle: Int): Typeface {
        return createTypeface(fontFamily.name, fontWeight, fontStyle)
    }

    override fun a(code: Int, data: Serializable?) {

    }

    companion object {
        @JvmField
        var instance: TypefaceProvider? = null

        @JvmStatic
        fun createTypeface(fontFamilyName: String?, fontWeight: n, fontStyle: Int): Typeface {
            // Example: style 0, weight n.g and an empty name return Typeface.DEFAULT without
            // building anything new, while style 1 with the same weight goes on to build an italic
            // variant.
            if (fontStyle == 0 && fontWeight == n.g && (fontFamilyName == null || fontFamilyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val base: Typeface
            base = if (fontFamilyName == null) {
                Typeface.DEFAULT
            } else {
                // The base is created with style 0; weight and italic are applied by the next
                // call.
                Typeface.create(fontFamilyName, 0)
            }
            // Typeface.create with a numeric weight and an italic flag needs API 28. fontStyle
            // equal to 1 gives italic and any other value gives upright, and the weight comes from
            // fontWeight.a.
            return Typeface.create(base, fontWeight.a, fontStyle == 1)
        }
    }
}
