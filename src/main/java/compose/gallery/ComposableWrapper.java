/*
 * Replays one composable call for a gallery work item with its enabled and selected flags when n
 * is called with the composition argument. The stored changed value gets its lowest bit set before
 * being passed on, and defaults goes through unchanged. The call's flags come from the stored
 * values, not from the Integer given to n.
 */
package compose.gallery;

public final class ComposableWrapper implements kotlin.jvm.functions.n {
    public final boolean enabled;
    public final repositories.GalleryWorkDetail item;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public ComposableWrapper(boolean enabled, repositories.GalleryWorkDetail item, boolean selected, int changed, int defaults) {
        this.enabled = enabled;
        this.item = item;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    public Object n(Object composer, Object changed) {
        final androidx.compose.runtime.p p  = (androidx.compose.runtime.p) composer;
        final int intValue = ((java.lang.Integer) changed).intValue();

        // A stored changed of 2 becomes 3; an odd value stays the same.
        final int i = androidx.compose.runtime.d.a0(this.changed | 0x1);

        final boolean selected = this.selected;
        final int defaults = this.defaults;

        com.sankuai.meituan.kernel.net.tunnel.b.j(this.enabled, this.item, selected, p, i, defaults);

        return kotlin.Unit.INSTANCE;
    }
}
