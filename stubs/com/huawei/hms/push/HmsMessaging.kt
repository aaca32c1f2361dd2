// Stand-in for Huawei Mobile Services' push messaging client (the HMS SDK is not served here): it
// keeps the auto-init switch and the topics this device subscribed to.
package com.huawei.hms.push

import android.content.Context

class HmsMessaging private constructor() {
    var isAutoInitEnabled = false
    val topics = mutableSetOf<String>()

    /**
     * Only adds the topic to the set here, where the real subscribe also registers it with the
     * push server.
     */
    fun subscribe(topic: String) {
        topics += topic
    }

    companion object {
        private val instance = HmsMessaging()

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = instance
    }
}
