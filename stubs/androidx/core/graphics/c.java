// Stand-in for androidx.core's Insets under the short name the lowered code uses
// (androidx.core.graphics.c): four edge sizes in pixels.
package androidx.core.graphics;

public final class c {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c + ", bottom=" + d + "}";
    }
}
