/*
 * Reports the outcome of two encryption-key events from the socket secure manager to the
 * monitoring service as one metric each, and also logs the key-creation outcome.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

public final class EncryptEventListener implements SocketSecureManager.OnSocketSecureManagerEventLisenter {
    @Override
    public final void onCreateB2KeyInfoEvent(boolean success, String msg, int time) {
        // The status is 200 on success and -145 on failure, while time and msg are passed to the
        // metric unchanged.
        NVGlobal.monitorService().pv3(0L, "tunnel_encrypt_kit", 0, 1, success ? 200 : -145, 0, 0, time, msg);
        if (success) {
            // read only so that SharkTunnelManager is initialized
            String tag = SharkTunnelManager.TAG;
            SkyeyeConfig.log("encrypt > callback : get encrypt success");
        } else {
            String tag = SharkTunnelManager.TAG;
            SkyeyeConfig.log("encrypt > callback : get encrypt failure");
        }
    }

    @Override
    public final void onSignB2KeyEvent(boolean success, String msg, int time) {
        // Signing follows the same pattern, but a failure reports -147 and nothing is logged.
        NVGlobal.monitorService().pv3(0L, "tunnel_encrypt_sign_kit", 0, 1, success ? 200 : -147, 0, 0, time, msg);
    }
}
