// Stand-in under the short name the lowered code uses (com.meituan.privacy.a) for library helpers:
// G is Kotlin's Result.throwOnFailure (served kotlin-stdlib), s its createFailure; n and o are Compose's collectAsState
// for a flow (with an initial value) and for a StateFlow, handing on to the Compose stand-in;
// B is the app's own loading content (unnamed.PlainScreens.loading), z a grid's loading cell (the same); d is the gallery's work cell
// (unnamed.PlainScreens.work: open, like, author); a is a list's empty placeholder (PlainScreens.footer of its hint); b the
// gallery's ad cell (PlainScreens.part: its picture's key, refresh and open); c the gallery's tab
// row (PlainScreens.part: a button per tab, the current one bracketed, a click hands its index on); j plays a
// like animation (compose.gallery.PlayLikeAnimationCoroutine): it runs to its end at once, the playing flag set while it runs.
package com.meituan.privacy;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.d;
import androidx.compose.runtime.p;

public final class a {
    private a() {
    }

    /** Plays the like animation of [composition] on [state] at [speed]: the stand-in moves it to its end at once. */
    @SuppressWarnings("unchecked")
    public static Object j(io.github.alexzhirkevich.compottie.j state, io.github.alexzhirkevich.compottie.A composition,
            androidx.compose.runtime.MutableState playing, float speed) {
        playing.setValue(Boolean.TRUE);
        state.setProgress(1f);
        playing.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    /** createFailure: a failed result holding the exception (kotlin.m). */
    public static Object s(Throwable exception) {
        return new kotlin.m(exception);
    }

    /** throwOnFailure: rethrows the exception a failed coroutine result carries. */
    public static void G(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** collectAsState(flow, initial). */
    public static Z n(kotlinx.coroutines.flow.Flow flow, Object initial, p composer, int changed) {
        return d.w(flow, initial, null, composer, changed, 0);
    }

    /** collectAsState(stateFlow): starts at the flow's value. */
    public static Z o(kotlinx.coroutines.flow.StateFlow flow, p composer) {
        return d.w(flow, null, null, composer, 0, 1);
    }

    /** The gallery's tab row (modifier, colour, current tab, select, tabs): a button per tab; a click hands its index on. */
    @SuppressWarnings("unchecked")
    public static void c(androidx.compose.ui.q modifier, long color, compose.gallery.GalleryTab current,
            kotlin.jvm.functions.Function1<?, ?> onSelect, Object tabsShown, p composer, int changed, int defaults) {
        // The tabs shown: those handed (the topic page's), else all.
        compose.gallery.GalleryTab[] tabs = tabsShown instanceof compose.gallery.GalleryTab[] ? (compose.gallery.GalleryTab[]) tabsShown : compose.gallery.GalleryTab.values();
        kotlin.Pair[] actions = new kotlin.Pair[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            final int index = tabs[i].ordinal();
            kotlin.jvm.functions.Function0<Object> select = () -> ((kotlin.jvm.functions.Function1<Object, Object>) onSelect).invoke(index);
            actions[i] = new kotlin.Pair(tabs[i] == current ? "[" + tabs[i].name() + "]" : tabs[i].name(), select);
        }
        unnamed.PlainScreens.part("tabs", java.util.Collections.emptyList(), actions);
    }

    /** The lists' loading content. */
    public static void B(int changed, p composer) {
        unnamed.PlainScreens.loading();
    }

    /** A gallery work cell (work, page, flag, shared scope, animated scope, open, like, author): the work, opened on click. */
    public static void d(repositories.GalleryWork work, Object page, boolean flag, Object sharedScope, Object animatedScope,
            kotlin.jvm.functions.Function0<?> onOpen, kotlin.jvm.functions.Function0<?> onLike, Object onAuthor, p composer,
            int changed, int defaults) {
        unnamed.PlainScreens.work(work.getId(), work.getNickname(), onOpen, onLike, (kotlin.jvm.functions.Function0<?>) onAuthor, work.isILiked());
    }

    /** The work cell as the gallery feed's cell (compose.gallery.GalleryItems) calls it, with the defaults. */
    public static void d(repositories.GalleryWork work, int page, boolean flag, Object sharedScope, Object animatedScope,
            kotlin.jvm.functions.Function0<?> onOpen, kotlin.jvm.functions.Function0<?> onLike, kotlin.jvm.functions.Function0<?> onAuthor) {
        d(work, page, flag, sharedScope, animatedScope, onOpen, onLike, onAuthor, null, 0, 0);
    }

    /** A list's empty placeholder: its hint text. */
    public static void a(compose.gallery.EmptyPlaceholderParams params, p composer, int changed) {
        unnamed.PlainScreens.footer(params.getHintText());
    }

    /** A staggered grid's loading cell. */
    public static void z(int changed, p composer) {
        unnamed.PlainScreens.loading();
    }

    /** The gallery's ad cell (image, refresh, open; GalleryItemContent, ComposableActionLambda case 3). */
    public static void b(org.jetbrains.compose.resources.f image, kotlin.jvm.functions.Function0<?> onRefresh,
            kotlin.jvm.functions.Function0<?> onClick) {
        b(image, onRefresh, onClick, null, 0);
    }

    public static void b(org.jetbrains.compose.resources.f image, kotlin.jvm.functions.Function0<?> onRefresh,
            kotlin.jvm.functions.Function0<?> onClick, p composer, int changed) {
        unnamed.PlainScreens.part("ad", java.util.Collections.singletonList(image.key), new kotlin.Pair<>("onRefresh", onRefresh),
                new kotlin.Pair<>("onClick", onClick));
    }

    /** A hazed (blurred) container (compose.gallery.ComposableContent kind 0): its content, shown as it is. */
    public static void y(dev.chrisbanes.haze.i hazeState, Long tint, boolean visible, kotlin.jvm.functions.n content, p composer, int changed) {
        content.n(composer, 0);
    }
}
