/*
 * Turns a JSON command into its matching subtype by reading the "commandId" string. Five subtypes
 * are parsed through the caller's Gson context and three through a plain Gson created lazily. An
 * unknown id, a missing id, non-object input or any exception all yield an empty base command
 * instead of failing.
 */
package com.meituan.android.common.sniffer.util;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

import java.lang.reflect.Type;

/**
 * The {@link MonitorConfig.Command} deserializer.
 */
public final class CommandDeserializer implements JsonDeserializer {
  public Gson gson;

  @Override
  public final Object deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {

    // Built on the first call and reused after that; this Gson has no command adapters, so its
    // calls never come back into this method.
    if (gson == null) {
      gson = GsonFactory.createPlainGson();
    }
    try {
      // A commandId that is not a JSON primitive makes getAsString throw, and the catch turns that
      // into the empty-command fallback.
      if (json.isJsonObject() && json.getAsJsonObject().has("commandId")) {
        String commandId = json.getAsJsonObject().get("commandId")
            .getAsString();
        if (Constants.COMMAND_ID_FORWARD.equals(commandId)) {
          return (MonitorConfig.ForwardCommand) context.deserialize(json, MonitorConfig.ForwardCommand.class);
        } else if (Constants.COMMAND_ID_END.equals(commandId)) {
          return (MonitorConfig.EndCommand) context.deserialize(json, MonitorConfig.EndCommand.class);
        } else if (Constants.COMMAND_ID_START.equals(commandId)) {
          return (MonitorConfig.StartCommand) context.deserialize(json, MonitorConfig.StartCommand.class);
        } else if (Constants.COMMAND_ID_VIEW.equals(commandId)) {
          return (MonitorConfig.ViewCommand) context.deserialize(json, MonitorConfig.ViewCommand.class);
        } else if (Constants.COMMAND_ID_HTTP.equals(commandId)) {
          return (MonitorConfig.HttpCommand) context.deserialize(json, MonitorConfig.HttpCommand.class);
        } else if (Constants.COMMAND_ID_THROW.equals(commandId)) {
          // Parsing as the base type through the context would dispatch straight back here, so the
          // plain Gson is used.
          return gson.fromJson(json, MonitorConfig.Command.class);
        } else if (Constants.COMMAND_ID_NORMAL.equals(commandId)) {
          return gson.fromJson(json, MonitorConfig.NormalCommand.class);
        } else if (Constants.COMMAND_ID_CUSTOM.equals(commandId)) {
          return gson.fromJson(json, MonitorConfig.CustomCommand.class);
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return new MonitorConfig.Command();
  }
}
