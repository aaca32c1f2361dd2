package com.meituan.android.common.statistics.cache;

import org.json.JSONObject;

/**
 * One cached analytics event as the cache stores it: its channel, the environment and the event
 * body (JSON), its level, the time it was made, and the row id once stored.
 */
public class Event {
    private final String channel;
    private final JSONObject environment;
    private final JSONObject evs;
    private final int level;
    private final long ctm;
    /**
     * The row id, which stays 0 until the cache stores the event and sets it.
     */
    private long id;

    /** Made from stored text; text that is not JSON leaves the environment or body null. */
    public Event(String channel, String environment, String evs, int level, long ctm) {
        this.channel = channel;
        this.environment = parse(environment);
        this.evs = parse(evs);
        this.level = level;
        this.ctm = ctm;
    }

    /**
     * Any failure, malformed text included, gives null instead of throwing, so a bad stored row
     * still reads as an event.
     */
    private static JSONObject parse(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public String getChannel() {
        return channel;
    }

    public JSONObject getEnvironment() {
        return environment;
    }

    public JSONObject getEvs() {
        return evs;
    }

    public int getLevel() {
        return level;
    }

    public long getCtm() {
        return ctm;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
