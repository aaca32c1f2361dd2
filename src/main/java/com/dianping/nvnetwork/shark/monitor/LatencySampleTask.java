/*
 * Carries one measured value to the shared NetMonitor. Type 0 adds it to timeWindow and bumps
 * pendingLatencySamples; any other type adds it to rxRateWindow and bumps pendingTrafficSamples.
 * Either way report() is then called, which may recompute the network level.
 */
package com.dianping.nvnetwork.shark.monitor;

public final class LatencySampleTask implements Runnable {
  public final int type;
  public final double value;

  public LatencySampleTask(final double value, final int type) {
      this.type = type;
      this.value = value;
  }

  @Override
  public final void run() {
      switch(this.type) {
          case 0: {
              NetMonitor monitor = NetMonitor.getInstance();
              double value = this.value;
              // Only values in (0, 180000] are kept. For example, 250.0 is added, while 0.0 or
              // 200000.0 is dropped without calling report().
              if(!(value <= 0.0D) && !(value > 180000.0D)) {
                  NetSample sample = new NetSample(value);
                  monitor.timeWindow.addSample(sample);
                  ++monitor.pendingLatencySamples;
                  monitor.report();
              }

              return;
          }
          default: {
              NetMonitor monitor = NetMonitor.getInstance();
              double value = this.value;
              if(!(value <= 0.0D) && !(value > 180000.0D)) {
                  NetSample sample = new NetSample(value);
                  monitor.rxRateWindow.addSample(sample);
                  ++monitor.pendingTrafficSamples;
                  monitor.report();
              }

              return;
          }
      }
  }
}
