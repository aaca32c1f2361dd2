/*
 * Body for the topic list. It reads height, topic and loading flag from three states, builds or
 * reuses two callbacks, and passes everything to ...math.Q.g. The refresh callback is a
 * TopicRefreshAction over request, $loadingState, scope, topicId and onRefresh. The click callback
 * is a TrackingClickAction that runs onClick and then reports topicId through page. Each callback
 * is rebuilt only when one of its inputs reports a change or its stored slot holds
 * androidx.compose.runtime.l.a. Otherwise the stored instance is passed again.
 */
package compose.topic;

import androidx.compose.runtime.Z;

import compose.TopicRefreshAction;

import app.network.DataStoreHolder;

import repositories.TopicDetailDTO;

import utils.StatisticsReporter;

public final class TopicListContent implements kotlin.jvm.functions.n {
    public final Z $heightState;
    public final Z $loadingState;
    public final float $topPadding;
    public final Z $topicState;
    public final float bottomPadding;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onClick;
    public final StatisticsReporter page;
    public final io.ktor.http.cio.a request;
    public final DataStoreHolder scope;
    public final String topicId;

    public TopicListContent(float topPadding, float bottomPadding, io.ktor.http.cio.a request, DataStoreHolder scope,
            String topicId, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function0 onRetry,
            kotlin.jvm.functions.Function0 onClick, StatisticsReporter page, Z heightState, Z topicState, Z loadingState) {
        this.$topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.request = request;
        this.scope = scope;
        this.topicId = topicId;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onClick = onClick;
        this.page = page;
        this.$heightState = heightState;
        this.$topicState = topicState;
        this.$loadingState = loadingState;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        // Skips the whole body when the low two bits of changedArg equal 2 and composer.z() is
        // true.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
            composer.N();
        } else {
            // The casts assume $heightState holds a Number, $topicState a TopicDetailDTO and
            // $loadingState a Boolean; any other content throws ClassCastException. A null in
            // $loadingState fails on unboxing.
            float height = ((Number) $heightState.getValue()).floatValue();
            TopicDetailDTO topic = (TopicDetailDTO) $topicState.getValue();
            boolean loading = (Boolean) $loadingState.getValue();
            // Each block opens with its own T key, reads I(), may write with d0, and closes with
            // p(false). The refresh block comes before the click block.
            composer.T(2082490644);
            io.ktor.http.cio.a request = this.request;
            // The refresh key uses h for request and scope and f for topicId and onRefresh. The
            // non-short-circuit | makes every check run on each pass, even after one returns true.
            boolean requestChanged = composer.h(request) | composer.h(scope);
            String topicId = this.topicId;
            boolean refreshChanged = requestChanged | composer.f(topicId) | composer.f(this.onRefresh);
            Object refreshSlot = composer.I();
            androidx.compose.runtime.U empty = androidx.compose.runtime.l.a;
            // A slot still holding l.a also triggers construction. The new action is stored with
            // d0 and used directly in this pass.
            if (refreshChanged || refreshSlot == empty) {
                TopicRefreshAction refreshAction = new TopicRefreshAction(request, $loadingState, scope, this.topicId,
                        this.onRefresh);
                composer.d0(refreshAction);
                refreshSlot = refreshAction;
            }
            kotlin.jvm.functions.Function0 onRefreshAction = (kotlin.jvm.functions.Function0) refreshSlot;
            composer.p(false);
            composer.T(2082511652);
            kotlin.jvm.functions.Function0 onClick = this.onClick;
            boolean clickHandlerChanged = composer.f(onClick);
            StatisticsReporter page = this.page;
            // The click key covers onClick, page and topicId; the same topicId also feeds the
            // refresh key above.
            boolean clickChanged = clickHandlerChanged | composer.h(page) | composer.f(topicId);
            Object clickSlot = composer.I();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new TrackingClickAction(onClick, page, topicId);
                composer.d0(clickSlot);
            }
            kotlin.jvm.functions.Function0 onClickAction = (kotlin.jvm.functions.Function0) clickSlot;
            composer.p(false);
            // onRetry is passed through without caching, and the last argument is fixed at 6.
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.g($topPadding,
                    bottomPadding, height, topic, loading, onRefreshAction, onRetry, onClickAction, composer, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
