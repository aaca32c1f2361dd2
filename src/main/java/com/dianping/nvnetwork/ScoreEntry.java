package com.dianping.nvnetwork;

/**
 * One score a tunnel server reports about itself, by name.
 */
public final class ScoreEntry {
    public String key;
    /**
     * Whatever type the server reported; a reader must check the type before using it.
     */
    public Object value;
}
