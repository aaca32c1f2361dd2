// Stand-in for the Honor push SDK's message service (the SDK is not served here): the service the
// SDK hands new push tokens to.
package com.hihonor.push.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HonorMessageService : Service() {
    /** Called with each new push token the SDK gets for this device. */
    open fun onNewToken(token: String?) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
