// Stand-in for Compose's Saver(save, restore) under the name the lowered code gives it
// (com.meituan.android.yoda.callbacks.e): a Saver (saveable.m) whose a saves a value through save
// and whose b restores one through restore.
package com.meituan.android.yoda.callbacks

import androidx.compose.runtime.saveable.b as SaverScope

class e(private val save: Function2<*, *, *>, private val restore: Function1<*, *>) : androidx.compose.runtime.saveable.m {
    @Suppress("UNCHECKED_CAST")
    override fun a(scope: SaverScope, value: Any?): Any? = (save as Function2<Any?, Any?, Any?>).invoke(scope, value)

    @Suppress("UNCHECKED_CAST")
    fun b(value: Any): Any? = (restore as Function1<Any?, Any?>).invoke(value)
}
