package com.meituan.passport.service

import com.vivo.push.IPushActionListener

/** Compiled lambda class, its case picked by [kind]; case 10: the vivo push turn-on result, which the adaptor logs. */
class VivoTurnOnListener(private val kind: Int, private val owner: Any) : IPushActionListener {
    override fun onStateChanged(state: Int) {
        // It only logs the state; the result changes nothing else.
        println("AndroidPushAdaptor.turnOnPush state=$state")
    }
}
