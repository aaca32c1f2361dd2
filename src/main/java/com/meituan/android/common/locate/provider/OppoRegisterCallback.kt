package com.meituan.android.common.locate.provider

import com.heytap.msp.push.callback.ICallBackResultService
import push.PushProvider

/** The OPPO push registration's callback: a register id given with code 0 becomes the provider's token. */
class OppoRegisterCallback(private val provider: PushProvider) : ICallBackResultService {
    override fun onRegister(responseCode: Int, registerId: String?) {
        // A nonzero code or a null id leaves the last token in place.
        if (responseCode == 0 && registerId != null) provider.tokenFlow.value = registerId
    }
}
