/*
 * Responds to secure-manager key events for one BaseTunnel. Every key-creation event first
 * refreshes the tunnel's secure state. On success, while the session is still open, it cancels the
 * pending delayed task and sends then clears the queued secure requests, all under the queue's
 * lock.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.util.Iterator;

public final class SecureEventListener implements SocketSecureManager.OnSocketSecureManagerEventLisenter {
  public final BaseTunnel tunnel;

  public SecureEventListener(BaseTunnel tunnel) {
    this.tunnel = tunnel;
  }
  
  @Override
  public final void onCreateB2KeyInfoEvent(boolean success, String message, int code) {
    String tag = BaseTunnel.TAG;
    SkyeyeConfig.logWithTag(tag, "onCreateB2KeyInfoEvent > callback, item : " + success);
    BaseTunnel target = this.tunnel;
    target.updateSecureState();
    // On failure, or once the session is closed, queued requests stay in the list.
    if (!target.session.closed.get() && success) {
      BaseTunnel target2 = this.tunnel;
      // The channel is encrypted now: send every request queued while waiting for it.
      synchronized (target2.pendingPackets) {
        if (target2.flushTask != null) {
          TaskScheduler.DEFAULT.cancel(target2.flushTask);
          target2.flushTask = null;
        }
        SkyeyeConfig.log("encrypt success and add session to send queue. size: " + target2.pendingPackets.size());
        Iterator iterator = target2.pendingPackets.iterator();
        while (iterator.hasNext()) {
    try {
            TunnelRequest request = (com.dianping.nvnetwork.TunnelRequest)iterator.next();
      // The channel is now encrypted, so sendRequest sends directly instead of queuing again.
      target2.sendRequest(request);
    } catch (Throwable throwable) {
            // Errors are logged per request, so one failure does not stop the rest from being
            // sent.
            SkyeyeConfig.logError(BaseTunnel.TAG, "handler encrypt send err.", throwable);
          }
        }
        target2.pendingPackets.clear();
      }
    }
  }
	

  @Override
  public final void onSignB2KeyEvent(boolean success, String message, int code) {
  }

}
