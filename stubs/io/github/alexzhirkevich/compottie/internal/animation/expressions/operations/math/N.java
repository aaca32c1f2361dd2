package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math;

import java.util.UUID;

/**
 * Stand-in for a minified class the screens call as math.N: K() makes a new random identifier,
 * whose a() is its text; B tells whether a text is non-empty, y whether it is null or empty. For
 * the login pages: C tells whether a passport error came from the network rather than from the
 * server (it is then not counted as an other error), A whether a code is a risk check that the
 * request-code handler takes over (it is then not shown as an error). h is the app's list footer
 * line (unnamed.PlainScreens.footer); d a composable given only an action (SlotContent's last kind). f is the app's three-text item (compose.common.MultiLambda kind
 * 3 restarts it; unnamed.PlainScreens.part): its texts, the click hands on the first. j packs an offset (x, y) into a long as Compose's Offset does.
 * For the topic page (unnamed.PlainScreens.part, each restarted by its compose.topic lambda): a a toolbar
 * action (TopicToolbarAction), b and l the two action slots (SlotContentLambda), c the works grid
 * (TopicStaggeredGrid), g the topic's history list (TopicScreen2), i the topic badge (TopicBadge).
 */
public final class N {
    private final String text;

    private N(String text) {
        this.text = text;
    }

    /** A composable that only its short name and an action tell of (compose.creation.SlotContent's last kind): the action (unnamed.PlainScreens.part). */
    public static void d(kotlin.jvm.functions.Function0<?> action, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("N.d", java.util.Collections.emptyList(), new kotlin.Pair<>("action", action));
    }

    @SuppressWarnings("unchecked")
    public static void f(String first, String second, String third, kotlin.jvm.functions.Function1<Object, Object> onClick, kotlin.jvm.functions.Function0<Object> onAction,
                         androidx.compose.runtime.p composer, int changed) {
        kotlin.jvm.functions.Function0<Object> click = () -> onClick.invoke(first);
        unnamed.PlainScreens.part("threeTextItem", java.util.Arrays.asList(first, second, third),
                new kotlin.Pair<>("onClick", click), new kotlin.Pair<>("onAction", onAction));
    }

    public static long j(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static N K() {
        return new N(UUID.randomUUID().toString());
    }

    public String a() {
        return text;
    }

    public static boolean B(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean y(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean C(com.meituan.passport.exception.ApiException e) {
        return e != null && e.getCause() instanceof java.io.IOException;
    }

    public static boolean A(int code) {
        return code == 101190 || code == 121048 || code == 121060 || code == 121153;
    }

    public static void h(String text, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.footer(text);
    }
    public static void a(float elevation, int changed, long origin, androidx.compose.runtime.p composer,
                         kotlin.jvm.functions.Function0<Object> onClick, kotlin.jvm.functions.Function0<Object> onLongClick, boolean enabled, boolean visible) {
        if (visible) {
            unnamed.PlainScreens.part("toolbarAction", java.util.Collections.emptyList(),
                    new kotlin.Pair<>("onClick", onClick), new kotlin.Pair<>("onLongClick", onLongClick));
        }
    }

    public static void b(float amount, int changed, long packedValue, androidx.compose.runtime.p composer,
                         kotlin.jvm.functions.Function0<Object> firstAction, kotlin.jvm.functions.Function0<Object> secondAction, boolean flag, boolean otherFlag) {
        unnamed.PlainScreens.part("slot", java.util.Collections.emptyList(),
                new kotlin.Pair<>("first", firstAction), new kotlin.Pair<>("second", secondAction));
    }

    public static void l(float amount, int changed, long packedValue, androidx.compose.runtime.p composer,
                         kotlin.jvm.functions.Function0<Object> firstAction, kotlin.jvm.functions.Function0<Object> secondAction, boolean flag, boolean otherFlag) {
        unnamed.PlainScreens.part("slot2", java.util.Collections.emptyList(),
                new kotlin.Pair<>("first", firstAction), new kotlin.Pair<>("second", secondAction));
    }

    public static void c(androidx.compose.foundation.lazy.staggeredgrid.y gridState, long contentPadding,
                         androidx.compose.ui.input.nestedscroll.a connection, compose.utils.ItemProvider items,
                         kotlin.jvm.functions.Function1<Object, Object> content, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("topicGrid", java.util.Collections.singletonList(String.valueOf(items.itemCount())));
    }

    public static void g(viewmodels.HistoryViewModel viewModel, boolean loading, String title, repositories.TopicDetailDTO topic,
                         kotlin.jvm.functions.Function1<Object, Object> groupByPrefix, kotlin.jvm.functions.Function0<Object> onBack, kotlin.jvm.functions.Function0<Object> onRefresh,
                         androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("topicHistory", java.util.Arrays.asList(title, topic == null ? null : topic.getTitle(), loading ? "loading" : null),
                new kotlin.Pair<>("onBack", onBack), new kotlin.Pair<>("onRefresh", onRefresh));
    }

    public static void i(viewmodels.TopicViewModel viewModel, long color, kotlin.jvm.functions.Function0<Object> onClick,
                         androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("topicBadge", java.util.Collections.emptyList(), new kotlin.Pair<>("onClick", onClick));
    }
}
