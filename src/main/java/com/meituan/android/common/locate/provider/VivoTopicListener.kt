package com.meituan.android.common.locate.provider

import com.vivo.push.IPushActionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Compiled lambda class, its case picked by [kind]; case 10: a vivo push topic subscription's result resumes [continuation]. */
class VivoTopicListener(private val kind: Int, private val continuation: Continuation<Unit>) : IPushActionListener {
    override fun onStateChanged(state: Int) {
        // Any state code resumes the coroutine, so it goes on after a failed subscription as after
        // a successful one. kind is not read.
        continuation.resume(Unit)
    }
}
