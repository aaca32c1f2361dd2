package coil3.network;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Coil's NetworkHeaders under its short name: a maps each header name to its values.
 */
public final class r {
    public final Map<String, List<String>> a;

    public r(Map<String, List<String>> a) {
        this.a = a;
    }
}
