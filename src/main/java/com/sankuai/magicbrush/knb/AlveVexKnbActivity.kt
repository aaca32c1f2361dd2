/*
 * Runs Titans web pages with two overrides: receiver registration is handed to e.g, and the
 * container adapter is a ConfirmContainerAdapter.
 */
package com.sankuai.magicbrush.knb

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter

import androidx.core.app.e

import com.meituan.android.yoda.activity.ConfirmContainerAdapter
import com.sankuai.titans.base.TitansWebActivity
import com.sankuai.titans.protocol.services.IContainerAdapter

class AlveVexKnbActivity : TitansWebActivity() {
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // Without a filter nothing is registered
        if (filter == null) {
            return null
        }
        // Passes this activity, the receiver, which may still be null, and the filter to e.g, and
        // returns whatever Intent that call gives back.
        return e.g(this, receiver, filter)
    }

    override fun getIContainerAdapter(): IContainerAdapter {
        // Builds a new adapter on every call, always with the argument 1.
        return ConfirmContainerAdapter(1)
    }
}
