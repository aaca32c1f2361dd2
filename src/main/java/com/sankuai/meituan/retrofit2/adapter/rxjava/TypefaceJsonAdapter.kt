/*
 * Bundles several unrelated callbacks on one object, with no fields shared between them: Gson
 * conversion between JSON text and Map values, a font resolver that turns a family and weight
 * bucket into a system family name and falls back when that name resolves to the default typeface,
 * an action that prints a received Throwable, and a decoder method that always throws. The font
 * path runs b and then the companion createTypeface, while f calls createTypeface directly with no
 * name.
 */
package com.sankuai.meituan.retrofit2.adapter.rxjava

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.n
import androidx.compose.ui.text.font.p
import androidx.compose.ui.text.font.t
import com.bumptech.glide.load.engine.j
import com.google.gson.Gson
import com.meituan.android.cipstorage.ValueSerializer as q
import com.meituan.android.common.kitefly.KiteflyTypeToken as u
import com.meituan.android.privacy.interfaces.PrivacyMarker as m
import rx.functions.Action1
import java.io.InputStream
import java.io.Serializable

class TypefaceJsonAdapter() : t, androidx.profileinstaller.b, com.bumptech.glide.load.d, Action1<Any?>, m, q, com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule {

    constructor(context: Context?) : this() {
        if (context != null) {
            try {
                val clipboardManager = context.getSystemService("clipboard") as ClipboardManager?
            } catch (e: Throwable) {
            }
        }
    }

    fun logDebug(message: String?) {
    }

    fun logError(message: String?, throwable: Throwable?) {
    }

    override fun a(code: Int, payload: Serializable?) {
        // Only codes 6, 7 and 8 go on. For those codes, a non-null payload that is not a Throwable
        // makes the cast throw ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            return
        }
        val throwable = payload as Throwable?
    }

    override fun deserializeFromString(data: String?): Any? {
        return try {
            // Any parse failure, such as malformed JSON, is caught here, logged with the tag
            // DeviceUtil, and turned into a null result instead of an exception.
            Gson().fromJson<Map<*, *>>(data, u().type)
        } catch (e: Throwable) {
            com.meituan.android.common.metricx.utils.MetricxLogs.logger().logWithTagArgs("DeviceUtil", "deserializeFromString:", e)
            null
        }
    }

    override fun serializeAsString(value: Any?): String {
        // The cast throws for a non-Map value, while a null value reaches Gson, which writes the
        // JSON literal null.
        val map = value as Map<*, *>?
        return Gson().toJson(map)
    }

    override fun getId(): String {
        return ""
    }

    override fun o(width: Int, height: Int, source: Any?): j {
        // Every call ends in an exception: a source that is not an InputStream fails this cast
        // first, and any other source reaches the Error below.
        val stream = source as InputStream?
        throw Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder")
    }

    /**
     * A null payload fails the non-null cast and throws instead of printing.
     */
    override fun call(payload: Any?) {
        (payload as Throwable).printStackTrace()
    }

    override fun b(family: p, fontWeight: n, fontStyle: Int): Typeface {
        // Integer division buckets the weight by hundreds, e.g. weight 550 gives 5 and maps to
        // the family's "-medium" variant ("sans-serif-medium"); 1000 gives 10 and maps to black.
        val systemFontFamilyName = when (fontWeight.a / 100) {
            in 0..1 -> "${family.name}-thin"   // w100
            in 2..3 -> "${family.name}-light"  // w200, w300
            4 -> family.name                   // w400
            5 -> "${family.name}-medium"       // w500
            in 6..7 -> family.name             // w600, w700
            in 8..10 -> "${family.name}-black" // w800, w900
            else -> family.name // Fallback
        }
        var typeface: Typeface? = null
        // The name is empty only when family.name is empty and the bucket keeps the bare name (4,
        // 6, 7 or the fallback). For example, weight 400 with an empty name skips straight to the
        // fallback below.
        if (systemFontFamilyName.length != 0) {
            // The candidate is checked against two baselines: the default typeface with the same
            // computed style, and the nameless result of createTypeface. Matching either one means
            // the name changed nothing, so the candidate is dropped.
            val candidate = createTypeface(systemFontFamilyName, fontWeight, fontStyle)
            // Only accept the named family if it did not silently resolve to the default typeface
            if (candidate != Typeface.create(Typeface.DEFAULT, com.meituan.android.common.unionid.oneid.appid.b.l(fontWeight, fontStyle))
                && candidate != createTypeface(null, fontWeight, fontStyle)
            ) {
                typeface = candidate
            }
        }
        // Falling back to the plain family keeps the requested weight and style even when the
        // named variant was rejected.
        if (typeface == null) {
            return createTypeface(family.name, fontWeight, fontStyle)
        }
        return typeface
    }

    override fun f(fontWeight: n, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    companion object {
        @JvmStatic
        fun createTypeface(systemFontFamilyName: String?, fontWeight: n, fontStyle: Int): Typeface {
            // Default case: no specific name with the default weight and style
            if (fontStyle == 0 && fontWeight == n.g && (systemFontFamilyName == null || systemFontFamilyName.length == 0)) {
                return Typeface.DEFAULT
            }

            // In every other case, b.l folds the weight and style into one style value, which both
            // branches below use.
            val typefaceStyle = com.meituan.android.common.unionid.oneid.appid.b.l(fontWeight, fontStyle)

            // A null name and an empty name take the same path, so callers can pass either one to
            // mean no family.
            return if (systemFontFamilyName != null && systemFontFamilyName.length != 0) {
                Typeface.create(systemFontFamilyName, typefaceStyle)
            } else {
                Typeface.defaultFromStyle(typefaceStyle)
            }
        }
    }
}
