/*
 * Reacts to network changes according to kind. With kind 0, a newly available network starts a
 * time sync using obj as the Context, but only when the last fetch did not succeed. Any other kind
 * sends true into the ProducerScope held in obj. Loss is sent as false only when kind is 1.
 */
package com.meituan.android.time

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

/**
 * description: 网络状态回调，kind 为 0 时用于时间同步，其余情况向通道发送网络是否可用
 */
class NetworkStateCallback(
    @JvmField val kind: Int,
    @JvmField val obj: Any?
) : ConnectivityManager.NetworkCallback() {

    /**
     * kind 为 0 时，在没有同步时间的情况下需要同步时间；否则通知网络可用
     */
    override fun onAvailable(network: Network) {
        when(kind){
            0->{
                if (!SntpClock.getInstance().lastFetchResult) {
                    SntpClock.syncTime(obj as Context)
                }
            }
            else -> {
                super.onAvailable(network)
                (obj as ProducerScope<Any?>).trySend(true)
            }
        }
    }

    /**
     * kind 为 1 时通知网络不可用
     */
    override fun onLost(network: Network) {
        // A kind other than 0 or 1 sends true when a network appears but sends nothing when it is
        // lost.
        when(kind){
            1 ->{
                super.onLost(network)
                (obj as ProducerScope<Any?>).trySend(false)
            }
            else ->{
                super.onLost(network)
            }
        }

    }
}
