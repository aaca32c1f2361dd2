// Stand-in for kotlinx-serialization-json's shared char-array pool under the short name the code
// writes (g.c): uid counts the chars the pool holds and stats keeps the arrays (an ArrayDeque).
package kotlinx.serialization.json.internal;

import com.meituan.metrics.traffic.EmptyTrafficStats;
import com.meituan.metrics.traffic.TrafficStatsBase;

public final class g {
    public static final TrafficStatsBase c = new EmptyTrafficStats(1);

    static {
        c.stats = new kotlin.collections.ArrayDeque<char[]>();
    }

    private g() {
    }
}
