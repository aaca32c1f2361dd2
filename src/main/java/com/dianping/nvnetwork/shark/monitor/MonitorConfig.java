/*
 * Holds the lazily created process-wide monitor settings, including a JSON config object that
 * NetMonitor reads its latency thresholds from.
 */
package com.dianping.nvnetwork.shark.monitor;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class MonitorConfig {
   public static final List DEFAULT_PORTS =  Arrays.asList(80, 443);

   /**
    * Volatile so that the double-checked locking in getInstance publishes a fully set up object.
    */
   public static volatile MonitorConfig instance;

   public volatile boolean enabled;
   public volatile int retryCount;
   public volatile String host;
   public volatile int timeoutMs;
   public volatile int sampleRate;

   public JSONObject config;

   public static MonitorConfig getInstance() {
      if (instance == null) {
         synchronized (MonitorConfig.class) {
            if (instance == null) {
               // All fields are filled before the assignment to instance, so other threads never
               // see a half-built config. enabled and sampleRate keep their defaults of false and
               // 0.
               final MonitorConfig created = new MonitorConfig();
               // Starts empty, so optString lookups return their fallbacks until this object is
               // replaced.
               created.config = new JSONObject();
               created.host = "probe-server.example";
               created.retryCount = 2;
               created.timeoutMs = 8000;
               instance = created;
            }
         }
      }
      return instance;
   }
}
