/*
 * Holds push-client setup and unlock broadcast registration, along with many small interface
 * overrides that return fixed strings or do nothing. A process-wide instance is built lazily by
 * getInstance. The unlock receiver is kept in a static field, so it is created and registered only
 * once. initSharkPush sets up the shared SharkPushManager client once, in the main process only,
 * and getUUID reads an id through the Context held by Koin. The type field is read only by
 * toString.
 */
package com.meituan.passport.unlock

import android.content.Context
import android.content.IntentFilter
import androidx.compose.ui.text.font.s
import androidx.emoji2.text.n
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.O1
import com.bumptech.glide.load.d
import com.bumptech.glide.load.engine.j
import com.dianping.logreportswitcher.utils.LogReportUtils
import com.dianping.monitor.MonitorBroadcastReceiver
import com.dianping.nvnetwork.NVGlobal
import com.dianping.nvtunnelkit.core.TaskScheduler
import com.dianping.sharkpush.SharkPushManager
import com.dianping.sharkpush.SharkPushService
import com.dianping.sharkpush.SharkPushTunnelManager
import com.meituan.android.common.dfingerprint.DFPInfoProvider
import com.meituan.android.common.horn.extra.sharkpush.SharkPushHandler
import com.meituan.android.common.unionid.oneid.cache.OneIdCache
import com.meituan.android.privacy.interfaces.PermissionResultMarker
import com.meituan.miscmonitor.PatronsHolder
import com.meituan.passport.ResumeHandlerRegistry
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule
import com.meituan.uuid.GetUUID
import com.sankuai.magicbrush.env.UuidCallback
import java.io.File
import org.koin.core.context.GlobalContext
import rx.functions.Action1

/**
 * 解锁功能管理类
 */
class UnlockManager(@JvmField val type: Int) : s, O1, d, Action1<Void?>, SharkPushHandler, PermissionResultMarker, SkyeyeModule, DFPInfoProvider {

    /**
     * Runs only in the main process and only while the client is null; the second check under the
     * class lock stops two threads from each building a client.
     */
    fun initSharkPush() {
        val sharkPushClient = SharkPushManager.client
        if (LogReportUtils.isMainProcess(NVGlobal.context()) && SharkPushManager.client == null) {
            synchronized(SharkPushManager::class.java) {
                if (SharkPushManager.client == null) {
                    // Under the lock the steps run in this order: create the client, check its
                    // connection, set the service's oneIdCache, then register the logan_shark_push
                    // command.
                    SharkPushManager.client = SharkPushTunnelManager(NVGlobal.context())
                    SharkPushManager.client.checkConnection()
                    SharkPushService.getInstance().oneIdCache = OneIdCache(0)
                    SharkPushManager.registerCommand("logan_shark_push", PatronsHolder(6))
                    //延迟链接
                    TaskScheduler.DEFAULT.postDelayed(n(5), 5000)

                }
            }
        }
    }


    override fun call(aVoid: Void?) {
    }

    /**
     * source must be a File; width and height are not used.
     */
    override fun o(width: Int, height: Int, source: Any): j {
        return com.bumptech.glide.load.resource.file.a(source as File)
    }

    override fun a() {}

    override fun d() {}

    override fun getId(): String {
        return ""
    }

    override fun getPushToken(): String {
        return ""
    }

    override fun getChannel(): String {
        return ""
    }

    override fun getMagicNumber(): String {
        return ""
    }

    companion object {
        // 双重校验锁式单例模式
        @JvmField
        @Volatile
        var instance: UnlockManager? = null

        /**
         * Once this field is non-null the receiver counts as registered, and
         * registerUnlockReceiver checks it first.
         */
        @JvmField
        @Volatile
        var unlockReceiver: MonitorBroadcastReceiver? = null

        @JvmStatic
        fun getInstance(): UnlockManager {
            if (instance == null) {
                synchronized(UnlockManager::class.java) {
                    if (instance == null) {
                        instance = UnlockManager(0)
                    }
                }
            }
            return instance!!
        }

        /**
         * 注册加锁解锁广播接收器
         * @param activity 上下文
         */
        @JvmStatic
        fun registerUnlockReceiver(activity: FragmentActivity) {
            // Once the receiver exists, later calls return at once, whatever activity they pass.
            if (unlockReceiver == null) {
                // Listens for three KNB account actions: set user info, second verify and unlock
                // failure.
                val intentFilter = IntentFilter()
                intentFilter.addAction("KNB.Channel.Account.SetUserInfo")
                intentFilter.addAction("KNB.Channel.Account.SecondVerify")
                intentFilter.addAction("KNB.Channel.Account.UnlockFail")
                unlockReceiver = MonitorBroadcastReceiver(7)
                LocalBroadcastManager.getInstance(activity).registerReceiver(unlockReceiver!!, intentFilter)
                val registry = ResumeHandlerRegistry.getInstance()
                val receiver = unlockReceiver
                val handlers = registry.receivers
                // The receiver is also added as a key with a null value to the registry's
                // receivers map, unless that key is already present.
                if (!handlers.containsKey(receiver)) {
                    handlers.put(receiver, null)
                }
            }
        }
    }

    /**
     * business, dpid and source all return "DP".
     */
    override fun business(): String {
        return "DP"
    }

    override fun dpid(): String {
        return "DP"
    }

    override fun optional(): String {
        return ""
    }

    override fun source(): String {
        return "DP"
    }

    /**
     * Asks for the UUID synchronously, using the Context from Koin's global container;
     * GlobalContext.get throws if Koin has not been started.
     */
    override fun getUUID(): String {
        return GetUUID.getInstance().getSyncUUID(GlobalContext.get().get<Context>(), UuidCallback())

    }

    override fun toString(): String {
        // Type 8 gives a fixed token name; getInstance builds type 0, which falls through to the
        // default toString.
        return when (type) {
            8 -> "FRAME_CALLBACK_TOKEN"
            else -> super.toString()
        }
    }

}
