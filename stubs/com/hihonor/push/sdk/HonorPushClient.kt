// Stand-in for the Honor push SDK's client (the SDK is not served here): Honor push is there on
// Honor devices; init records whether the token is fetched automatically.
package com.hihonor.push.sdk

import android.content.Context
import android.os.Build

class HonorPushClient private constructor() {
    var autoInit = false

    fun checkSupportHonorPush(context: Context): Boolean = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    fun init(context: Context, autoInit: Boolean) {
        this.autoInit = autoInit
    }

    companion object {
        private val instance = HonorPushClient()

        @JvmStatic
        fun getInstance(): HonorPushClient = instance
    }
}
