// Stand-in for androidx.activity's ActivityResultContract (short name b, used untyped): the intent
// an input starts, and the output a result code and intent parse to.
package androidx.activity.result.contract

/**
 * No getSynchronousResult here, which the library's contract has, null by default.
 */
abstract class b {
    abstract fun createIntent(context: android.content.Context, input: Any?): android.content.Intent

    abstract fun parseResult(resultCode: Int, intent: android.content.Intent?): Any?
}
