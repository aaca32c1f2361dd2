/*
 * Captures one sample value together with the O.N() reading and the tunnel type current at
 * construction, so NetMonitor can average per tunnel type.
 */
package com.dianping.nvnetwork.shark.monitor;

import com.dianping.nvnetwork.NvConfig;
import com.dianping.nvnetwork.shark.SharkUtils;
import com.sankuai.meituan.kernel.net.tunnel.PagerComposables;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

public final class NetSample {
  public final long timestamp;
  public final double value;
  public final int tunnelType;

  public NetSample(double value) {
      this.value = value;
      // reading these makes sure both classes are initialized
      int sharkState = SharkUtils.defaultCode;
      int nvState = NvConfig.state;
      this.timestamp = O.N();
      // The tunnel type is read once here, so a tunnel change after creation does not move the
      // sample.
      this.tunnelType = PagerComposables.currentTunnelType();
  }

}
