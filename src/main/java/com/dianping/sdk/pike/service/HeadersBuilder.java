package com.dianping.sdk.pike.service;

import java.util.ArrayList;

import meituan.okhttp3.Headers;

/**
 * Builds a header list: names and values stored flat and in order (name0, value0, name1, ...),
 * checked by okhttp's rules as they are set.
 */
public final class HeadersBuilder {
    public final ArrayList<String> namesAndValues;

    /** Kind 10 is a header list, as ListenerAdapter's kind 10 is. */
    public HeadersBuilder(int kind) {
        // kind is not read. Capacity 20 holds 10 name/value pairs before the list grows.
        namesAndValues = new ArrayList<>(20);
    }

    /** Adds this value after any the name already has. */
    public HeadersBuilder add(String name, String value) {
        // Both checks run before anything is added, so a rejected header leaves the list
        // unchanged.
        Headers.a(name);
        Headers.b(value, name);
        namesAndValues.add(name);
        // Only the value is trimmed: " gzip " is stored as "gzip", while the name is stored as
        // given.
        namesAndValues.add(value.trim());
        return this;
    }

    /** Replaces every value of the name with this one. */
    public HeadersBuilder set(String name, String value) {
        Headers.a(name);
        Headers.b(value, name);
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            // Case-insensitive, so setting "Accept" also removes "accept".
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                // The second remove at the same index drops the value, which shifted down when the
                // name was removed.
                namesAndValues.remove(i);
                // Steps back so that the loop's += 2 checks the pair that now sits at i.
                i -= 2;
            }
        }
        // The new pair goes at the end, not where the removed pairs were.
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }
}
