// Stand-in for AndroidX's accessibility node provider (short name e): the host (a) that gives the
// nodes.
package androidx.core.view.accessibility;

public class e {
    public final Object a;

    public e(Object host) {
        this.a = host;
    }
}
