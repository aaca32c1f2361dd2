// Stand-in for kotlinx-datetime's internal sequence of format structures under its short name (f):
// a_3 lists its single parts (n) in order.
package kotlinx.datetime.internal.format;

import java.util.List;

public class f implements k {
    public final List<n> a_3;

    public f(List<n> parts) {
        this.a_3 = parts;
    }
}
