package androidx.compose.ui.text.font;

import java.util.List;

/**
 * Stand-in for the short-named class that the okhttp fork's callers use as a request's or a
 * response's header list: names and values in pairs, in order.
 */
public final class q {
    private final String[] namesAndValues;

    public q(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues.toArray(new String[0]);
    }

    public q(com.xiaomi.push.f0 builder) {
        this(builder.namesAndValues);
    }

    /** A header builder holding these headers. */
    public com.xiaomi.push.f0 h() {
        com.xiaomi.push.f0 builder = new com.xiaomi.push.f0(9);
        java.util.Collections.addAll(builder.namesAndValues, namesAndValues);
        return builder;
    }

    /** The number of headers. */
    public int i() {
        return namesAndValues.length / 2;
    }

    /** The name of header index. */
    public String g(int index) {
        return namesAndValues[index * 2];
    }

    /** The value of header index. */
    public String j(int index) {
        return namesAndValues[index * 2 + 1];
    }

    /** The last value of the header named name, ignoring case, or null. */
    public String e(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }
}
