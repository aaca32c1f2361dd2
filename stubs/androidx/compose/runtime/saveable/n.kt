// Stand-in for Compose's saver functions (SaverKt, short name n): a is the auto saver, which saves
// and restores a value as it is.
package androidx.compose.runtime.saveable

import com.meituan.android.yoda.callbacks.e

object n {
    @JvmField val a = e({ _: Any?, value: Any? -> value }, { value: Any? -> value })
}
