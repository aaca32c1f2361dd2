package androidx.core.app;

/**
 * Stand-in for a short-named androidx.core runnable whose run() switches on a kind, its cases
 * from different parts (scan center callbacks 6 to 9, a monitor queue flush 12, tunnel heartbeats
 * 18 and 19, the locate executor's font result 3). Written so far: kind 3 hands the retrieved
 * typeface to the font request callback (an androidx.activity.result.contract.a); the other kinds
 * do nothing yet.
 */
public final class b implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;

    public b(int kind, Object target, Object value) {
        this(kind, target, value, false);
    }

    public b(int kind, Object target, Object value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    public b(Object target, int kind) {
        this(kind, target, null, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((androidx.activity.result.contract.a) target).onTypefaceRetrieved(value);
                break;
            default:
                break;
        }
    }
}
