// Stand-in for Huawei Mobile Services' push profile client (the HMS SDK is not served here): it
// keeps the account profiles bound to this device, by type.
package com.huawei.hms.push

import android.content.Context

class HmsProfile private constructor() {
    val profiles = mutableMapOf<Int, String?>()

    fun addProfile(type: Int, profileId: String?) {
        profiles[type] = profileId
    }

    companion object {
        private val instance = HmsProfile()

        @JvmStatic
        fun getInstance(context: Context): HmsProfile = instance
    }
}
