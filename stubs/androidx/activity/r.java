// Stand-in for a minified AndroidX Activity runnable (not served), written from its caller, the
// pike task wrapper: kind 9 hands the source (the wrapper) to a listener.
package androidx.activity;

public final class r implements Runnable {
    public final int kind;
    public final Object source;
    public final Object target;

    public r(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        ((androidx.media3.common.Z) target).a(source);
    }
}
