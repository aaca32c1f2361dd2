package androidx.core.provider;

/**
 * Stand-in for a short-named androidx.core runnable built with a value, a kind and a target, its
 * cases from different parts (kind 5 the permission dialog, kind 7 the passport loading text).
 * Written so far: kind 0 tells the font request callback (an androidx.activity.result.contract.a)
 * that the request failed with code a; the other kinds do nothing yet.
 */
public final class a implements Runnable {
    public final int a;
    public final int kind;
    public final Object c_3;

    public a(int value, int kind, Object target) {
        this.a = value;
        this.kind = kind;
        this.c_3 = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((androidx.activity.result.contract.a) c_3).onTypefaceRequestFailed(a);
                break;
            default:
                break;
        }
    }
}
