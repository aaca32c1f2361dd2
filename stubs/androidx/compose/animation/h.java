// Stand-in for a minified Compose animation value (short name h): a kind and the value it was
// made for, as the paged-list dispatch hands the differ with a new list.
package androidx.compose.animation;

public final class h {
    public final int kind;
    public final Object value;

    public h(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
