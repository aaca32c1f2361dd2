/*
 * Chooses the JSON form of a command from its runtime class. Six known subtypes go to the caller's
 * context under their own class, and anything else goes through a plain Gson created lazily.
 */
package com.meituan.android.common.sniffer.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

import java.lang.reflect.Type;

/**
 * The {@link MonitorConfig.Command} serializer.
 */
public final class CommandSerializer implements JsonSerializer {
  public Gson gson;

  @Override
  public final JsonElement serialize(final Object object, final Type typeOfSrc,
      final JsonSerializationContext context) {
    MonitorConfig.Command src = (MonitorConfig.Command) object;

    if (gson == null) {
      gson = GsonFactory.createPlainGson();
    }
    // The checks run in order and the first instanceof match wins, so a class matching two checks
    // takes the earlier one.
    if (src instanceof MonitorConfig.ViewCommand) {
      return context.serialize(src, MonitorConfig.ViewCommand.class);
    } else if (src instanceof MonitorConfig.StartCommand) {
      return context.serialize(src, MonitorConfig.StartCommand.class);
    } else if (src instanceof MonitorConfig.EndCommand) {
      return context.serialize(src, MonitorConfig.EndCommand.class);
    } else if (src instanceof MonitorConfig.ForwardCommand) {
      return context.serialize(src, MonitorConfig.ForwardCommand.class);
    } else if (src instanceof MonitorConfig.CustomCommand) {
      return context.serialize(src, MonitorConfig.CustomCommand.class);
    } else if (src instanceof MonitorConfig.HttpCommand) {
      return context.serialize(src, MonitorConfig.HttpCommand.class);
    } else {
      // The plain Gson registers no command adapter, so serializing here does not call back into
      // this method.
      return gson.toJsonTree(src);
    }
  }
}
