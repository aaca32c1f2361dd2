package meituan.com.squareup.okhttp;

import androidx.compose.ui.text.font.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the okhttp fork's header list builder (the fork is not served here).
 */
public final class l {
    final List<String> namesAndValues = new ArrayList<>();

    /** Adds a header. */
    public l a(String name, String value) {
        // Unlike okhttp, neither checked nor trimmed here.
        namesAndValues.add(name);
        namesAndValues.add(value);
        return this;
    }

    /** Drops every header named name, ignoring case. */
    l f(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
        return this;
    }

    /** Sets a header, replacing those of the same name. */
    public l g(String name, String value) {
        f(name);
        return a(name, value);
    }

    q build() {
        return new q(namesAndValues);
    }
}
