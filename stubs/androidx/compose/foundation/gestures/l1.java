// Stand-in under the short name the code writes (androidx.compose.foundation.gestures.l1) for
// RecyclerView's child helper bucket (RecyclerView is not served): one bit a child position, set
// for the hidden ones; e inserts a bit, f removes one, d reads one, b counts the set bits before a
// position.
package androidx.compose.foundation.gestures;

import java.util.ArrayList;
import java.util.List;

public final class l1 {
    public final int kind;
    private final List<Boolean> bits = new ArrayList<>();

    public l1(int kind) {
        this.kind = kind;
    }

    // Kind 6 under this name is the native IO monitor's packed config: b the sample and report
    // bits, c the paths to ignore.
    public long b;
    public Object c;

    public l1(int kind, boolean unused) {
        this(kind);
    }

    public void e(int index, boolean value) {
        while (bits.size() < index) {
            bits.add(false);
        }
        bits.add(index, value);
    }

    public boolean f(int index) {
        return index < bits.size() && bits.remove(index);
    }

    public boolean d(int index) {
        return index < bits.size() && bits.get(index);
    }

    public int b(int index) {
        int count = 0;
        for (int i = 0; i < index && i < bits.size(); i++) {
            if (bits.get(i)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (boolean bit : bits) {
            builder.append(bit ? '1' : '0');
        }
        return builder.toString();
    }
}
