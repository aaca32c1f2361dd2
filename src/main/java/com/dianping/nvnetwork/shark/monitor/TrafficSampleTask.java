/*
 * Runs one of two jobs on a SharkMonitor's storage for a single key. Type 0 moves an already
 * listed key to the end of the recent list with a fresh timestamp. Any other type tries to derive
 * a receive rate from this app's byte counter, feeds a positive rate to NetMonitor's rateWindow,
 * and then removes the key from the recent list.
 */
package com.dianping.nvnetwork.shark.monitor;

import android.net.TrafficStats;

import androidx.media3.exoplayer.audio.t;

import java.util.LinkedList;

public final class TrafficSampleTask implements Runnable {
   public final int type;
   public final SharkMonitor monitor;
   public final String key;

   public TrafficSampleTask(final SharkMonitor monitor, final String key, final int type) {
      this.type = type;
      this.monitor = monitor;
      this.key = key;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            t storage = this.monitor.storage;
            TimedKey timedKey = new TimedKey(this.key);
            storage.d(timedKey);
            LinkedList recent = (LinkedList) storage.f;
            // remove succeeds only for a key that is already present, so an unseen key is never
            // added here.
            if (recent.remove(timedKey)) {
               recent.add(timedKey);
               timedKey.timestamp = t.a();
            }

            return;
         }
         default: {
            t storage = this.monitor.storage;
            String key = this.key;
            TimedKey timedKey = new TimedKey(key);
            storage.d(timedKey);
            double rate;
            // A rate is attempted only when storage.b is positive and the list holds at least
            // storage.a entries; otherwise rate stays 0.
            if (storage.b > 0L && ((LinkedList) storage.f).size() >= storage.a) {
               long elapsed = t.a() - storage.b;
               if (elapsed > 0L) {
                  long rxBytes;
                  try {
                     // getUidRxBytes gives the bytes received by this app's uid. A non-positive
                     // result or any exception falls back to e.a_3.
                     rxBytes = TrafficStats.getUidRxBytes(android.os.Process.myUid());
                     if (rxBytes <= 0L) {
                        rxBytes = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.a_3;
                     }
                  } catch (Throwable ignored) {
                     rxBytes = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.a_3;
                  }

                  long receivedBytes = rxBytes - storage.c_3;
                  // A rate is computed only when receivedBytes reaches MonitorConfig.timeoutMs.
                  // For example, 10000 bytes over an elapsed 2000 give 10000*8/2000 = 40.0, which
                  // ceils to 40.0.
                  if (receivedBytes >= MonitorConfig.getInstance().timeoutMs) {
                     double bitsPerTime = receivedBytes * 8L * 1.0D / elapsed;
                     // A result below 1.5 empties the list, calls b() and yields no rate.
                     if (!(bitsPerTime < 1.5D)) {
                        rate = Math.ceil(bitsPerTime);
                     } else {
                        ((LinkedList) storage.f).clear();
                        storage.b();
                        rate = 0.0D;
                     }
                  } else {
                     rate = 0.0D;
                  }
               } else {
                  rate = 0.0D;
               }
            } else {
               rate = 0.0D;
            }

            // A positive rate becomes a NetSample in rateWindow, bumps pendingRateSamples and
            // triggers report(), after which b() and c() run.
            if (rate > 0.0D) {
               NetMonitor netMonitor = NetMonitor.getInstance();
               if (!(rate <= 0.0D)) {
                  NetSample sample = new NetSample(rate);
                  netMonitor.rateWindow.addSample(sample);
                  netMonitor.pendingRateSamples++;
                  netMonitor.report();
               }

               storage.b();
               storage.c();
            }

            // If the key was listed, it is removed, and b() runs when the list drops below
            // storage.a entries; if it was not listed, c() runs instead.
            if (((LinkedList) storage.f).remove(timedKey)) {
               if (((LinkedList) storage.f).size() < storage.a) {
                  storage.b();
               }
            } else {
               storage.c();
            }
            return;
         }
      }
   }

}
