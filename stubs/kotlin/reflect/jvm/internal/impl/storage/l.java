// Stand-in for kotlin-reflect's internal lock-based storage manager under its short name (l): made
// with a debug name; c(compute) gives the memoized form of a function (each key computed once,
// null results kept too). d_3 is the package name it reports in its debug text. JDK types only.
package kotlin.reflect.jvm.internal.impl.storage;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class l {
    public static final String d_3 = l.class.getPackage().getName();

    public final String debugText;

    public l(String debugText) {
        this.debugText = debugText;
    }

    public Function<Object, Object> c(Function<Object, Object> compute) {
        Map<Object, Optional<Object>> values = new ConcurrentHashMap<>();
        return key -> values.computeIfAbsent(key, k -> Optional.ofNullable(compute.apply(k))).orElse(null);
    }
}
