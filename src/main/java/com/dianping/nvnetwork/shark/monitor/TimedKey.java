/*
 * Pairs a string key with a timestamp from t.a(). Equality and hashing use the key alone, so a
 * freshly built TimedKey finds an existing list entry for the same string.
 */
package com.dianping.nvnetwork.shark.monitor;

import androidx.media3.exoplayer.audio.t;

public final class TimedKey {
  public final String key;
  public long timestamp;

  public TimedKey(final String key) {
      this.key = key;
      this.timestamp = t.a();
  }

  @Override
  public final boolean equals(final Object obj) {
      if(obj == this) {
          return true;
      } else if(obj instanceof TimedKey) {
          String otherKey = ((TimedKey)obj).key;
          return this.key.equals(otherKey);
      } else {
          return false;
      }
  }

  @Override
  public final int hashCode() {
      return this.key.hashCode();
  }

}
