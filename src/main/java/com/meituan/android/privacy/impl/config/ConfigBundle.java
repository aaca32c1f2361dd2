/*
 * Binary encoding of name-keyed config maps over Data streams. readConfigs decodes a count
 * followed by that many entries, each a name string and then the fields of a PrivacyConfig in a
 * fixed order. writeConfigs emits the count, then each name, and lets each value write itself. A
 * bundle writes its configs map and then its hints map back to back, each in this count-prefixed
 * form.
 */
package com.meituan.android.privacy.impl.config;

import androidx.annotation.NonNull;

import com.meituan.android.privacy.interfaces.config.BufferWriter;
import com.meituan.android.privacy.interfaces.config.PrivacyConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Configs keyed by name.
 * <p>
 * Note: Configs can be unmodifiable.
 */
public final class ConfigBundle implements BufferWriter {

  public Map configs;

  /**
   * Both fields start as the same immutable empty map, so writing an unset bundle emits two zero
   * counts, and putting into either map before replacing it throws UnsupportedOperationException.
   */
  @NonNull
  public Map hints = configs = Collections.EMPTY_MAP;

  public static Map readConfigs(final DataInputStream in) throws IOException {
    final int size = in.readInt();

    // A zero or negative count returns the immutable empty map and reads nothing further, so
    // callers must not add to the result.
    if (size <= 0) {
      return Collections.EMPTY_MAP;
    }

    final Map map = new HashMap<>(size);

    for (int i = 0; i < size; i++) {
      final String key = PrivacyConfig.readString(in);
      final PrivacyConfig config = new PrivacyConfig();
      config.enabled = true;
      config.forbidden = false;
      config.needCheck = true;
      config.showDialog = false;
      config.silent = false;
      config.triggerMode = "USER_TRIGGER";
      config.maxCount = 0;
      config.debugOnly = false;

      // The stream values overwrite the defaults above in this fixed order: enabled, forbidden,
      // needCheck, interval (long), showDialog, silent, trigger flag, reportEnabled, cacheEnabled,
      // maxCount (int), debugOnly.
      config.enabled = in.readBoolean();
      config.forbidden = in.readBoolean();
      config.needCheck = in.readBoolean();
      config.interval = in.readLong();
      config.showDialog = in.readBoolean();
      config.silent = in.readBoolean();
      // A true flag maps to AUTO_TRIGGER and false maps to USER_TRIGGER, so the mode is kept as a
      // string rather than a boolean.
      config.triggerMode = in.readBoolean() ? "AUTO_TRIGGER" : "USER_TRIGGER";
      config.reportEnabled = in.readBoolean();
      config.cacheEnabled = in.readBoolean();
      config.maxCount = in.readInt();
      config.debugOnly = in.readBoolean();
      // A repeated key replaces the earlier entry, so the map can end up with fewer than size
      // entries.
      map.put(key, config);
    }
    return map;
  }

  public static void writeConfigs(final DataOutputStream out, final ByteBuffer buffer, final Map map)
          throws IOException {
    // The count goes first so that a reader knows how many entries follow. Every value must
    // implement BufferWriter, or the cast throws ClassCastException.
    out.writeInt(map.size());
    for (final Object o : map.entrySet()) {
      Map.Entry entry = (Map.Entry) o;
      PrivacyConfig.writeString(out, (String) entry.getKey());
      ((BufferWriter) entry.getValue()).write(out, buffer);
    }
  }

  @Override
  public void write(final DataOutputStream out, final ByteBuffer buffer) throws IOException {
    // A reader must consume configs before hints, since each is count-prefixed and they sit back
    // to back.
    writeConfigs(out, buffer, configs);
    writeConfigs(out, buffer, hints);
  }

}
