// Stand-in for the Timber logging library (not served here): debug lines go to Android's log.
package timber.log

import android.util.Log

object Timber {
    @JvmStatic
    fun d(message: String) {
        // Always logs under the tag "Timber", unlike Timber, which drops messages until a tree is
        // planted.
        Log.d("Timber", message)
    }
}
