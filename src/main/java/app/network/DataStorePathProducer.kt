package app.network

import okio.Path
import okio.Path.Companion.toPath
import unnamed.DeviceInfo

/**
 * The file of one DataStore under the app's files directory; [index] picks the store (0 workflow,
 * 1 preferences, 2 user info).
 */
class DataStorePathProducer(private val deviceInfo: DeviceInfo, private val index: Int) : () -> Path {
    /**
     * An index outside 0..2 throws IndexOutOfBoundsException. For example, index 1 gives
     * filesDir/datastore/preferences.json.
     */
    override fun invoke(): Path =
        "${deviceInfo.filesDir}/datastore/${listOf("workflow", "preferences", "user_info")[index]}.json".toPath()
}
