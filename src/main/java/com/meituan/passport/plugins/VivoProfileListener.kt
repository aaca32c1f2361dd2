package com.meituan.passport.plugins

import com.vivo.push.IPushActionListener

/** The vivo push account binding's result, which the adaptor logs. */
class VivoProfileListener : IPushActionListener {
    override fun onStateChanged(state: Int) {
        // It only logs the state; the result changes nothing else.
        println("AndroidPushAdaptor.addProfileId state=$state")
    }
}
