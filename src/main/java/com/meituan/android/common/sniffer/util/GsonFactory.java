package com.meituan.android.common.sniffer.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

/**
 * The Gson object factory.
 */
public abstract class GsonFactory {

  /**
   * Create gson object for monitor command.
   *
   * @return The gson object.
   */
  public static Gson createCommandGson() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // One adapter for reading and one for writing are registered on the same Command type.
    gsonBuilder
        .registerTypeAdapter(MonitorConfig.Command.class, new CommandDeserializer())
        .registerTypeAdapter(MonitorConfig.Command.class, new CommandSerializer());
    return gsonBuilder.create();
  }

  /**
   * Create plain gson object.
   *
   * @return The plain gson object.
   */
  public static Gson createPlainGson() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // NaN and Infinity are written instead of rejected, HTML characters are left unescaped, and
    // complex map keys are written as arrays.
    gsonBuilder.serializeSpecialFloatingPointValues().disableHtmlEscaping()
        .enableComplexMapKeySerialization();
    return gsonBuilder.create();
  }
}
