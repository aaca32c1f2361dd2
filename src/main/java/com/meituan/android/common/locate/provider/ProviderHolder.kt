/*
 * Keeps one untyped value tagged by an integer kind and exposes it through several unrelated
 * callback interfaces, where each override casts the value to the single type it expects. Callers
 * must pair a constructor with the methods for that kind, because a mismatched call fails with a
 * ClassCastException. The context constructor with kind 4 loads log-monitor preferences, which
 * loadIntMap and saveIntMap then read and write as integer maps under a key prefix. The call
 * override drives packet scheduling for a HeartbeatTask under that task's lock.
 */
package com.meituan.android.common.locate.provider

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.text.selection.y
import com.dianping.nvbinarytunnel.TunnelPacket
import com.dianping.networklog.LoganUtils
import com.dianping.nvnetwork.UnionIdProvider
import com.dianping.nvtunnelkit.ext.HeartbeatTask
import com.meituan.passport.interceptor.DelegateUtils
import com.sankuai.meituan.kernel.net.base.NetController
import com.vivo.push.IPushActionListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.jvm.internal.impl.descriptors.N
import rx.functions.Action1

class ProviderHolder(@JvmField val kind: Int, @JvmField var value: Any?) :
    androidx.sqlite.b, Action1<Any?>, UnionIdProvider, N,
    IPushActionListener {

    constructor(kind: Int) : this(kind, null)

    constructor(openHelper: androidx.sqlite.db.c) : this(3, openHelper)

    constructor(packageFragment: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.s) : this(9, packageFragment)

    constructor() : this(2, AtomicBoolean(false))

    /**
     * Kind 4 stores the preferences; for any other kind, value stays null unless the context is
     * non-null and resolves, in which case it becomes the version string.
     */
    constructor(context: Context?, kind: Int) : this(kind, null) {
        when (kind) {
            4 -> this.value = LoganUtils.getLoganPrefs(context, "logan_log_monitor_sp_v1")
            else -> {
                val version = "2.4.0.4"
                if (context != null && ProviderContextUtils.resolve(context) != null) {
                    this.value = version
                    try {
                        version.run { substring(0, lastIndexOf(".")) }
                    } catch (th: Throwable) {
                    }
                }
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ProviderHolder? = null

        @JvmStatic
        fun getInstance(): ProviderHolder {
            // Double-checked locking: the volatile field lets most calls skip the lock, and the
            // second null check inside the lock stops two threads from each creating an instance.
            return instance ?: synchronized(ProviderHolder::class.java) {
                instance ?: ProviderHolder(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e, 0).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Valid only for holders built from an open helper (kind 3).
     */
    override fun d(fileName: String): androidx.sqlite.a {
        return androidx.room.driver.a((value as androidx.sqlite.db.c).M())
    }

    /**
     * For prefix "k", entry "k12"=5 yields 12→5, while "kx" is dropped by the
     * NumberFormatException catch and non-Int values are skipped; null is returned only when the
     * preferences map itself is null.
     */
    fun loadIntMap(s1: String): HashMap<Int, Int>? {
        val allEntries =
            (this.value as SharedPreferences).all ?: return null
        val hashMap = HashMap<Int, Int>()
        for (entry in allEntries.entries) {
            val key = entry.key
            if (key != null && key.startsWith(s1)) {
                try {
                    val substring = key.substring(s1.length)
                    val parseInt = substring.toInt()
                    val second = entry.value
                    if (second is Int) {
                        hashMap[Integer.valueOf(parseInt)] = entry.value as Int
                    }
                } catch (e: NumberFormatException) {
                }
            }
        }
        return hashMap
    }

    /**
     * A null map writes nothing; otherwise every entry goes into one editor and is committed
     * together by apply, which does not wait for the disk write.
     */
    fun saveIntMap(s1: String, map: HashMap<Int, Int>?) {
        if (map == null) {
            return
        }
        var edit = (this.value as SharedPreferences).edit()

        for (entry in map.entries) {
            edit = edit.putInt(
                y.l(s1).append(entry.key.toInt()).toString(), entry.value
            )
        }
        edit.apply()
    }

    override fun call(arg: Any?) {
        // The argument must be a Long, although only the cast uses it.
        val l = arg as Long
        synchronized((value as HeartbeatTask).lock) {
            // move pending packets into the active list while there is room
            while (com.xiaomi.mipush.sdk.t.z((value as HeartbeatTask).activePackets) < (value as HeartbeatTask).config.maxActiveCount && com.xiaomi.mipush.sdk.t.t(
                    (value as HeartbeatTask).pendingPackets
                )
            ) {
                val tunnelPacket: TunnelPacket =
                    (value as HeartbeatTask).pendingPackets.poll() as TunnelPacket
                (value as HeartbeatTask).activePackets.add(tunnelPacket)
                tunnelPacket.start(tunnelPacket.payload.timeout)
            }

            // Walking from the end keeps unvisited indices valid if handling a timeout removes
            // that packet from the active list.
            for (i in com.xiaomi.mipush.sdk.t.z((value as HeartbeatTask).activePackets) - 1 downTo 0) {
                val tunnelPacket2: TunnelPacket =
                    (value as HeartbeatTask).activePackets.get(i) as TunnelPacket
                if (tunnelPacket2.isTimedOut()) {
                    // Int.MAX_VALUE is passed through as handleTimeout's third argument for every
                    // timed-out packet.
                    HeartbeatTask.handleTimeout(value as HeartbeatTask, tunnelPacket2, Int.MAX_VALUE)
                }
            }
            return
        }
    }

    /**
     * Works only when value is a NetController, returning its URL as the union id.
     */
    override fun unionid(): String {
        return (value as NetController).getUrl()
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 9 prints the fragment followed by the key set of the map it reads through
            // DelegateUtils.
            9 -> {
                val packageFragment =
                    value as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.s
                packageFragment.toString() + ": " + (DelegateUtils.getLazyValue(
                    packageFragment.j,
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.s.n[0]
                ) as Map<*, *>)
                    .keys.toString()
            }

            else -> super.toString()
        }
    }

    override fun onStateChanged(state: Int) {
        // Only state 0 is passed on as true; any other state passes false.
        val z = state == 0
        (this.value as kotlin.coroutines.k).i(z)
    }
}
