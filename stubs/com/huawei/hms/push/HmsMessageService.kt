// Stand-in for Huawei Mobile Services' push message service (the HMS SDK is not served here): the
// service the push SDK hands new tokens to.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    /** Called with each new push token the SDK gets for this device. */
    open fun onNewToken(token: String?) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
