// Part of the stand-in for androidx.activity's photo picker contract (ActivityResultContracts.PickVisualMedia)
// under the short names the lowered code uses.
package androidx.activity.result.contract

/** b is the system's SDK extension version for R, which tells whether the system photo picker is there. */
object c {
    @JvmStatic fun b(): Int =
        if (android.os.Build.VERSION.SDK_INT >= 30) android.os.ext.SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.R) else 0
}
