package com.android.meituan.multiprocess

import org.json.JSONObject

/** The app's remote config under the name the login pages read it by: the one HornConfigStore holds. */
object AppConfigCache {
    var config: JSONObject?
        get() = HornConfigStore.hornConfig
        set(value) {
            // Writes through to HornConfigStore, so both names always hold the same value.
            HornConfigStore.hornConfig = value
        }
}
