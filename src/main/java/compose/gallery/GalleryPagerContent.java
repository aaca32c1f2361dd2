/*
 * Captures the arguments for one GalleryScreensKt.GalleryScreen call so the screen can be drawn
 * again from n. The constructor stores the padding values, both transitions, the pager state, four
 * callbacks, the top content and a TopicRepository. n casts each callback to its Function type and
 * forwards all eleven values in constructor order, then returns Unit.
 */
package compose.gallery;

import androidx.compose.animation.w0;

import repositories.TopicRepository;

public final class GalleryPagerContent implements kotlin.jvm.functions.n {
    public final androidx.compose.foundation.layout.j0 paddingValues;
    public final w0 enterTransition;
    public final androidx.compose.animation.o exitTransition;
    public final androidx.compose.foundation.pager.d pagerState;
    public final kotlin.jvm.functions.Function1 onPageChange;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onLoadMore;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.n topContent;
    public final kotlin.jvm.functions.Function1 onFilter;
    public final TopicRepository dataSource;

    public GalleryPagerContent(androidx.compose.foundation.layout.j0 paddingValues, w0 enterTransition, androidx.compose.animation.o exitTransition, androidx.compose.foundation.pager.d pagerState, kotlin.jvm.functions.Function1 onPageChange, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onLoadMore, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.n topContent, kotlin.jvm.functions.Function1 onFilter, TopicRepository dataSource, int flags) {
        this.paddingValues = paddingValues;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.pagerState = pagerState;
        this.onPageChange = onPageChange;
        this.onItemClick = onItemClick;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.topContent = topContent;
        this.onFilter = onFilter;
        this.dataSource = dataSource;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.d.a0(1);
        kotlin.jvm.functions.Function1 onFilter = this.onFilter;
        TopicRepository dataSource = this.dataSource;
        // topContent is held as an n but cast to Function2 here, so the object passed in must
        // implement both interfaces or this call throws ClassCastException. onLoadMore is a
        // Function1 here, unlike the Function0 in GalleryPagerContentWithPadding.
        GalleryScreensKt.GalleryScreen(this.paddingValues, this.enterTransition, this.exitTransition, this.pagerState, (kotlin.jvm.functions.Function1) this.onPageChange, (kotlin.jvm.functions.Function1) this.onItemClick, (kotlin.jvm.functions.Function1) this.onLoadMore, (kotlin.jvm.functions.Function0) this.onRefresh, (kotlin.jvm.functions.Function2) this.topContent, (kotlin.jvm.functions.Function1) onFilter, dataSource);
        return kotlin.Unit.INSTANCE;
    }
}
