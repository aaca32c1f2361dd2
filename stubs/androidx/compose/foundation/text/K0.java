// Stand-in under a short Compose name (androidx.compose.foundation.text.K0) that the tunnel's zip
// code uses as its compression statistics: a the kind of coder, b the bytes before and c the
// bytes after coding.
package androidx.compose.foundation.text;

public class K0 {
    public int a;
    public int b;
    public int c;

    public K0(int b, int c, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
