package com.meituan.android.common.kitefly;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One log event for the reporting channels: its tag, details, value and optional fields, and how
 * it is to be sent. Built with Log.Builder.
 */
public final class Log {

    public String tag;
    public String details;
    public Object value;
    public Map<String, Object> option;
    public String reportChannel;
    public long ts;
    /** The channel it is reported on: 0 real-time, 1 batched, 100 VIP. */
    public int status;
    /** Sent on the general channel. */
    public boolean generalChannel;
    /** How the reporting pipeline treats it. */
    public final InnerProperty innerProperty = new InnerProperty();
    public boolean newLogStatus;
    public Map<String, Object> envMaps;
    /** The reporting token of the business that sends the event. */
    public String token;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("details", details);
            json.put("value", value);
            // Fields are put in this order. org.json drops a key whose value is null, so a null
            // option or a null field is left out of the JSON.
            json.put("option", option == null ? null : new JSONObject(option));
            json.put("reportChannel", reportChannel);
            json.put("ts", ts);
        } catch (JSONException ignored) {
            // Only non-finite values are refused; the event goes without that field.
        }
        return json;
    }

    public static final class Builder {

        /**
         * Every builder call changes this one Log, and build returns that same instance. Calls
         * made after build still change the built log.
         */
        private final Log log = new Log();

        /**
         * The constructor sets details; details() replaces it.
         */
        public Builder(String details) {
            log.details = details;
        }

        public Builder tag(String tag) {
            log.tag = tag;
            return this;
        }

        public Builder details(String details) {
            log.details = details;
            return this;
        }

        public Builder value(Object value) {
            log.value = value;
            return this;
        }

        public Builder optional(Map optional) {
            log.option = optional;
            return this;
        }

        public Builder reportChannel(String channel) {
            log.reportChannel = channel;
            return this;
        }

        public Builder generalChannelStatus(boolean status) {
            log.generalChannel = status;
            return this;
        }

        public Builder lv4LocalStatus(boolean local) {
            log.innerProperty.lv4Local = local;
            return this;
        }

        public Builder token(String token) {
            log.token = token;
            return this;
        }

        public Builder newLogStatus(boolean newLog) {
            log.newLogStatus = newLog;
            return this;
        }

        public Log build() {
            // The timestamp is taken at build, not when the builder was created.
            log.ts = System.currentTimeMillis();
            return log;
        }
    }

    /** Whether the log counts in the per-channel report counts, and whether it stays local. */
    public static final class InnerProperty {
        /**
         * A log counts unless this is cleared.
         */
        public boolean countable = true;
        public boolean lv4Local;
    }
}
