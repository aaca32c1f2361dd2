/*
 * Keeps a lazily created singleton and a shared key-value storage handle, and offers static
 * helpers: integer and string access to that storage, a bucket fetch from a URL that reports its
 * latency, and byte-string conversions from raw bytes, hex, UTF-8 and Base64. getInstance must run
 * before getInteger or putString, because it is the only place storage is assigned and both
 * dereference it with !!. The interface methods return fixed answers and keep no state.
 */
package com.meituan.android.common.unionid.oneid.cache

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.compose.animation.core.M0
import androidx.compose.animation.core.r

import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.yoda.fragment.FaceVerifyHost
import com.meituan.android.yoda.interfaces.YodaCallback
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule
import com.xiaomi.push.O0
import com.xiaomi.push.n1
import com.xiaomi.push.q2
import com.xiaomi.push.s

import java.io.IOException
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

open class OneIdCache : M0<r>, YodaCallback, SkyeyeModule {

    constructor() {
        CopyOnWriteArrayList<Any>()
    }

    // 供 getInstance 创建单例使用
    constructor(marker: Int)

    /**
     * The initial velocity is returned unchanged for every play time.
     */
    override fun d(playTimeNanos: Long, initialValue: r, targetValue: r, initialVelocity: r): r {
        return initialVelocity
    }

    override fun f(): Int {
        return 0
    }

    override fun createFragment(): Any {
        return FaceVerifyHost()
    }

    override fun getTag(): String {
        return FaceVerifyHost::class.java.simpleName
    }

    override fun getType(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Jumps straight to the target: any play time of 0 or more returns targetValue, and only
     * negative times return initialValue.
     */
    override fun i(playTimeNanos: Long, initialValue: r, targetValue: r, initialVelocity: r): r {
        // 延迟为 0 毫秒，换算成纳秒后比较
        if (playTimeNanos < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    override fun j(): Int {
        return 0
    }

    /**
     * Error id 7 maps to 6; every other id, negatives included, maps to 3.
     */
    fun mapStatusCode(errorId: Int): Int {
        return when (errorId) {
            7 -> 6
            else -> 3
        }
    }

    @Synchronized
    open fun isEnabled(event: String?): Boolean {

        return true

    }

    companion object {

        @JvmField
        var instance: OneIdCache? = null

        @JvmField
        var storage: CIPStorageCenter? = null

        /**
         * Synchronized so two first callers cannot each build a cache; storage is opened only on
         * the first call, so later calls with another context keep the first storage.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): OneIdCache {
            val current = instance
            if (current == null) {
                val cache = OneIdCache(0)
                storage = CIPStorageCenter.instance(context, "oneid_shared_oneid", 2)
                instance = cache
                return cache
            }
            return current
        }

        @JvmStatic
        fun getInteger(key: String?): Int {
            // A key with no stored value yields the default 0.
            return storage!!.getInteger(key, 0)
        }

        @JvmStatic
        fun putString(key: String?, value: String?) {
            storage!!.setString(key, value)
        }

        @JvmStatic
        fun fetchBucket(bucketUrl: String?): String? {
            // The SDK version, the Android API level and two values from helper calls are appended
            // as query parameters; on API 33, for example, the URL gains osver=33.
            val builder = Uri.parse(bucketUrl).buildUpon()
            builder.appendQueryParameter("sdkver", 48.toString())
            builder.appendQueryParameter("osver", Build.VERSION.SDK_INT.toString())
            builder.appendQueryParameter("os", n1.b(q2.o()))
            builder.appendQueryParameter("mi", q2.a().toString())
            val urlStr = builder.toString()
            com.xiaomi.channel.commonutils.logger.a.m("fetch bucket from : $urlStr")

            val url = URL(urlStr)
            // URL.getPort returns -1 when the URL names no port, so 80 is substituted to give the
            // reported host:port label a number.
            var port: Int = url.port
            if (port == -1) {
                port = 80
            }
            return try {
                val t1: Long = System.currentTimeMillis()
                val bucket: String? = s.f(q2.a_3, url)
                val t2: Long = System.currentTimeMillis()
                // On success the elapsed milliseconds are reported; on IOException -1 and the
                // exception are reported, then the exception is rethrown to the caller.
                O0.h((t2 - t1).toInt(), null, url.host + ":" + port)
                bucket
            } catch (e: IOException) {
                O0.h(-1, e, url.host + ":" + port)
                throw e
            }
        }

        @JvmStatic
        fun ByteArray.toByteString(byteCount: Int = this.size): okio.k = run {
            // Wraps a copy of the first byteCount bytes, so later writes to the source array do
            // not show through; copyOfRange throws if byteCount exceeds the size.
            okio.b.e(this.size.toLong(), 0L, byteCount.toLong())
            okio.k(this.copyOfRange(0, byteCount))
        }

        @JvmStatic
        fun String.decodeHex(): okio.k {
            // Each pair of characters forms one byte: the first digit value shifted left by 4 plus
            // the second, so a 10-character string yields 5 bytes; odd lengths fail before any
            // decoding.
            require(length % 2 == 0) { "Unexpected hex string: $this" }

            val result = ByteArray(length / 2)
            for (i in result.indices) {
                val d1 = okio.internal.b.a(this[i * 2]) shl 4
                val d2 = okio.internal.b.a(this[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return okio.k(result)
        }

        @JvmStatic
        fun String.encodeUtf8(): okio.k = run {
            val byteArray = this.toByteArray(Charsets.UTF_8)
            okio.k(byteArray).also { it.c = this }
        }

        @JvmStatic
        fun String.decodeBase64(): okio.k? {
            // Ignore trailing '=' padding and whitespace.
            var limit = length
            // Trailing '=', newline, carriage return, space and tab are cut; an all-padding string
            // leaves limit 0 and decodes to an empty byte string.
            while (limit > 0) {
                val c = this[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // If the input includes whitespace, this output array will be longer than necessary.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0

            // Both the standard and URL-safe alphabets are accepted, and interior whitespace is
            // skipped; any other character, including an '=' inside the text, makes the whole
            // decode return null.
            for (pos in 0 until limit) {
                val c = this[pos]

                val bits6 = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Only word's low 24 bits are ever written, so bits from earlier groups that shift
                // past the top of the int do not matter.
                word = word shl 6 or bits6
                inCount++
                // 每 4 个字符输出 3 个字节
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // A single leftover symbol carries only 6 bits, less than a byte, so it is rejected; 2
            // leftovers (12 bits) give 1 byte and 3 (18 bits) give 2.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    // Takes the top 8 of the 12 bits: "QQ" leaves word = 16*64+16 = 1040, and
                    // (1040 shl 12) shr 16 = 65.
                    out[outCount++] = ((word shl 12) shr 16).toByte()
                }
                3 -> {
                    // Adding six zero bits lines the 18 bits up like a full 24-bit group, so the
                    // main loop's shifts produce both bytes.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // Without whitespace the size estimate is exact; for example, 6 symbols give 6*6/8 = 4
            // bytes, which matches 3 + 1, so the copy happens only when whitespace was skipped.
            return when (outCount) {
                out.size -> okio.k(out)
                else -> okio.k(out.copyOf(outCount))
            }
        }
    }
}
