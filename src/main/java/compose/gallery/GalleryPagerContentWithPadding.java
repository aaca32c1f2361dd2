/*
 * Captures the arguments for one GalleryScreensKt.GalleryPager call and replays them from n. The
 * arguments are start and end paddings as floats, two transitions, the pager state, three
 * callbacks, top and bottom content and a TopicRepository. Unlike GalleryPagerContent, it stores
 * the caller's changed mask and derives flags from it with bit 0 set, and it takes onLoadMore as a
 * no-argument function.
 */
package compose.gallery;

import androidx.compose.animation.w0;

import repositories.TopicRepository;

public final class GalleryPagerContentWithPadding implements kotlin.jvm.functions.n {
    public final float startPadding;
    public final float endPadding;
    public final w0 enterTransition;
    public final androidx.compose.animation.o exitTransition;
    public final androidx.compose.foundation.pager.d pagerState;
    public final kotlin.jvm.functions.Function1 onPageChange;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final kotlin.jvm.functions.n topContent;
    public final kotlin.jvm.functions.Function1 onFilter;
    public final TopicRepository dataSource;
    public final kotlin.jvm.functions.n bottomContent;
    /**
     * Raw changed mask from the caller. n ORs in 1 before passing it through d.a0, so a stored 0
     * becomes 1 and a stored 4 becomes 5.
     */
    public final int changed;

    public GalleryPagerContentWithPadding(float startPadding, float endPadding, w0 enterTransition, androidx.compose.animation.o exitTransition, androidx.compose.foundation.pager.d pagerState, kotlin.jvm.functions.Function1 onPageChange, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onLoadMore, kotlin.jvm.functions.n topContent, kotlin.jvm.functions.Function1 onFilter, TopicRepository dataSource, kotlin.jvm.functions.n bottomContent, int changed) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.pagerState = pagerState;
        this.onPageChange = onPageChange;
        this.onItemClick = onItemClick;
        this.onLoadMore = onLoadMore;
        this.topContent = topContent;
        this.onFilter = onFilter;
        this.dataSource = dataSource;
        this.bottomContent = bottomContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.d.a0(this.changed | 1);
        TopicRepository dataSource = this.dataSource;
        kotlin.jvm.functions.n bottomContent = this.bottomContent;
        // topContent and bottomContent are both stored as n and cast to Function2, so each object
        // must also implement Function2 or the call throws ClassCastException. onPageChange,
        // onItemClick and onFilter are Function1, while onLoadMore is Function0.
        GalleryScreensKt.GalleryPager(this.startPadding, this.endPadding, this.enterTransition, this.exitTransition, this.pagerState, (kotlin.jvm.functions.Function1) this.onPageChange, (kotlin.jvm.functions.Function1) this.onItemClick, (kotlin.jvm.functions.Function0) this.onLoadMore, (kotlin.jvm.functions.Function2) this.topContent, (kotlin.jvm.functions.Function1) this.onFilter, dataSource, (kotlin.jvm.functions.Function2) bottomContent);
        return kotlin.Unit.INSTANCE;
    }
}
