package androidx.activity.result.contract;

import com.meituan.crashreporter.container.StackEntry;

import java.util.LinkedList;

/**
 * Stand-in for the short-named androidx.activity class the code builds with kind 5 as a page
 * stack: b_3 holds the StackEntry records, newest first. Only the members the callers use.
 */
public final class a {

    public final int kind;
    public Object b_3;

    public a(int kind) {
        this.kind = kind;
    }

    /** Drops the newest record, if any. */
    public synchronized void pop() {
        LinkedList<?> entries = (LinkedList<?>) b_3;
        if (entries != null && !entries.isEmpty()) {
            entries.removeFirst();
        }
    }

    /** The records, newest first, one a line as "time label message". */
    public synchronized String h() {
        StringBuilder sb = new StringBuilder();
        if (b_3 != null) {
            for (Object o : (LinkedList<?>) b_3) {
                StackEntry entry = (StackEntry) o;
                sb.append(entry.timestamp).append(' ').append(entry.label).append(' ').append(entry.message).append('\n');
            }
        }
        return sb.toString();
    }
}
