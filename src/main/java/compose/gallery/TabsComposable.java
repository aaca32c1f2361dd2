/*
 * Draws one tab per entry in tabs and marks the one that is the same instance as selected. n is
 * called with the composition argument and an Integer of change flags. For each tab it animates
 * the colour toward either the stored color or a fixed value, keeps a cached click function that
 * passes the tab to onSelect, and hands these plus an indicator lambda to P2.b.
 */
package compose.gallery;

import androidx.compose.animation.F0;
import androidx.compose.material3.P2;
import androidx.compose.runtime.P0;

public final class TabsComposable implements kotlin.jvm.functions.n {
    public final GalleryTab[] tabs;
    public final GalleryTab selected;
    public final long color;
    public final kotlin.jvm.functions.Function1 onSelect;


    public TabsComposable(GalleryTab[] activeTabs, GalleryTab selectedTab, long color, kotlin.jvm.functions.Function1 onSelectTab) {
        this.tabs = activeTabs;
        this.selected = selectedTab;
        this.color = color;
        this.onSelect = onSelectTab;
    }


    public Object n(Object composer, Object serializable) {
        final androidx.compose.runtime.p p = (androidx.compose.runtime.p) composer;

        final int intValue = ((java.lang.Number) serializable).intValue();

        // When the low two bits of the flags equal 2 and p.z() is true, the body is skipped after
        // p.N(). Flags 6 (binary 110) can skip; flags 7 never do.
        if ((intValue & 0x3) == 0x2 && p.z()) {
            p.N();
            return kotlin.Unit.INSTANCE;
        }

        for (final GalleryTab tab : this.tabs) {
            // Uses reference equality, so selection depends on selected being the very same object
            // as an array element.
            final boolean bool = (this.selected == tab);

            final long targetColor = bool ? this.color : androidx.compose.ui.graphics.A.d_3;

            final P0 animatedColor = F0.a(targetColor, null, p, 0, 14);
            final int kind = 8;
            // p.T here and p.p(false) below bracket the cached-click lookup, so keep them paired
            // if that block changes.
            p.T(-794028660);

            // A new click function is built when either p.f check reports true or p.I() returns
            // the l.a marker. Otherwise the value from p.I() is reused and p.d0 is not called.
            boolean changed = p.f(this.onSelect) | p.f(tab);

            Object cached = p.I();
            if (changed || cached == androidx.compose.runtime.l.a) {

                cached = new unnamed.SwitchedFunction0(kind, this.onSelect, tab);
                p.d0(cached);
            }

            final kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;

            p.p(false);

            // The indicator lambda gets the tab, its selected state, the base color and this
            // iteration's animated color.
            P2.b(bool, onClick, null, false, androidx.compose.runtime.internal.f.b(1560095867,
                            new compose.gallery.TabIndicatorContent(tab, bool, this.color, animatedColor), p), 0L, 0L, new NoOpInteractionSource(), p,
                    24576, 236);
        }

        return kotlin.Unit.INSTANCE;

    }
}
