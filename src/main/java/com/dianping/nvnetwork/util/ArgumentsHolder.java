package com.dianping.nvnetwork.util;

import com.meituan.passport.base.argument.ArgumentConstants;

import java.util.HashMap;

/**
 * The arguments of each open passport page, by the key the page gives (its hash code as a
 * string): a page takes its entry (obtain), carries it over when it is recreated, and drops it
 * when it finishes.
 */
public final class ArgumentsHolder {
    private static final ArgumentsHolder INSTANCE = new ArgumentsHolder();

    public final HashMap<String, ArgumentConstants> arguments = new HashMap<>();

    public static ArgumentsHolder getInstance() {
        return INSTANCE;
    }

    /** The entry under key, made if there is none yet. */
    public synchronized ArgumentConstants obtain(String key) {
        ArgumentConstants entry = arguments.get(key);
        if (entry == null) {
            entry = new ArgumentConstants();
            arguments.put(key, entry);
        }
        return entry;
    }
}
