// Stand-in for a short-named Compose animation class (Compose is not served) that the download
// service uses as its pool holder: two sizes (a, b) and the object built from them (c).
package androidx.compose.animation.core;

public final class R0 {
    public final int a;
    public final int b;
    public Object c;

    public R0(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
