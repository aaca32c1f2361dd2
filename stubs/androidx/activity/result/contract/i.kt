// Stand-in for androidx.activity's ActivityResultContracts under the short name the code uses (i),
// chosen by kind; kind 2 is RequestPermission: the input is one permission, the result whether it
// was granted.
package androidx.activity.result.contract

import android.content.pm.PackageManager

class i(@JvmField val kind: Int) {
    /** Whether the request came back granted (every result PERMISSION_GRANTED, and at least one). */
    fun parseResult(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
