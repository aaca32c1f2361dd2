package com.heytap.msp.push.callback;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

/**
 * Stand-in for the OPPO (HeyTap) push SDK's data-message callback (not served here): the SDK
 * hands each data message to processMessage.
 */
public interface IDataMessageCallBackService {
    void processMessage(Context context, DataMessage message);
}
