/*
 * Renders one of seventeen branches, chosen by selector, by passing three captured values and the
 * composer to that branch's target function. The fields modifier, onAction and extra are untyped
 * slots whose contents depend on the selector, so their names fit only some branches (case 8 keeps
 * a SystemMessage in modifier, case 9 a String). Each constructor fills the slots in its own order
 * and invoke casts them back per selector, so a constructor and the branch it feeds must agree on
 * which slot holds what.
 */
package compose;

import compose.personal.PersonalTab;
import compose.theme.AppTheme;

import app.network.DiContext;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import models.Author;

import repositories.SystemMessage;
import repositories.TopicDetailDTO;
import repositories.TopicListItemDTO;
import repositories.UserRepository;

import unnamed.PostOwner;

import viewmodels.PagedListViewModel;

public final class ComposableActionLambda implements Function2 {
    // Selects which composable invoke() renders.
    public final int selector;
    /**
     * Read as a modifier in most branches, but as a List in cases 2 and 4, an
     * org.jetbrains.compose.resources.f in case 3, a SystemMessage in case 8, a String in cases 9
     * and 15, a Function0 in case 11 and an androidx.compose.material3.x in case 13.
     */
    public final Object modifier;
    /**
     * Second slot, cast per selector: for example a UserRepository in case 0, a List in case 6,
     * the tab-selection Function1 in case 12 and an Author in the default branch.
     */
    public final Object onAction;
    /**
     * Holds a Function0 callback in most branches, but a Function1 in cases 2 and 14, a Function2
     * in case 6, a DiContext in case 10, the PersonalTab array in case 12, a composable content
     * lambda in case 13 and a String in the default branch.
     */
    public final Object extra;

    /**
     * General constructor: selector is stored as given and the three values fill the slots in the
     * order modifier, onAction, extra.
     */
    public ComposableActionLambda(int flags, int selector, Object modifier, Object onAction, Object extra) {
        this.selector = selector;
        this.modifier = modifier;
        this.onAction = onAction;
        this.extra = extra;
    }

    /**
     * Fixes selector to 12, the branch that passes the modifier, the Function1 from onAction and
     * the PersonalTab array from extra on to its target.
     */
    public ComposableActionLambda(androidx.compose.ui.q modifier, kotlin.jvm.functions.Function1 onAction, PersonalTab[] tabs, int flags) {
        this.selector = 12;
        PersonalTab defaultTab = PersonalTab.PUBLIC_WORKS;
        this.modifier = modifier;
        this.onAction = onAction;
        this.extra = tabs;
    }

    /**
     * Argument order differs from slot order: callback lands in extra and action in onAction,
     * which fits branches such as 3, 4, 5 and 15 that read a Function0 from extra and a function
     * from onAction.
     */
    public ComposableActionLambda(Object modifier, Function0 callback, kotlin.Function action, int flags, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.extra = callback;
        this.onAction = action;
    }

    /**
     * Fixes selector to 11; that branch passes extra, modifier and onAction in that order, so the
     * three callbacks reach the target in the order given here.
     */
    public ComposableActionLambda(Function0 first, Function0 second, Function0 dismissSnackbar, int flags) {
        this.selector = 11;
        this.extra = first;
        this.modifier = second;
        this.onAction = dismissSnackbar;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object modifier = this.modifier;
        Object extra = this.extra;
        Object onAction = this.onAction;
        int selector = this.selector;
        // composerArg must be an androidx.compose.runtime.p; the cast and getClass that follow
        // make invoke throw if changedArg is null or not an Integer.
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        switch (selector) {
            case 0:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    UserRepository repository = (UserRepository) onAction;
                    Function0 callback = (Function0) extra;
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.a((androidx.compose.ui.q) modifier,
                            repository, callback, composer, flags);
                    return unit;
                }
            case 1:
                {
                    int flags = androidx.compose.runtime.d.a0(385);
                    androidx.compose.foundation.shape.e shape = (androidx.compose.foundation.shape.e) onAction;
                    Function0 callback = (Function0) extra;
                    com.meituan.android.common.unionid.oneid.appid.b.f((androidx.compose.ui.q) modifier, shape, callback, composer, flags);
                    return unit;
                }
            case 2:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    kotlin.jvm.functions.Function1 firstCallback = (kotlin.jvm.functions.Function1) onAction;
                    kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) extra;
                    // Case 2 reads a List from modifier and passes the two Function1 slots in the
                    // order onAction, extra.
                    com.meituan.passport.interceptor.c.K((List) modifier, firstCallback, secondCallback, composer, flags);
                    return unit;
                }
            case 3:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    Function0 firstCallback = (Function0) extra;
                    Function0 secondCallback = (Function0) onAction;
                    com.meituan.privacy.a.b((org.jetbrains.compose.resources.f) modifier, firstCallback, secondCallback, composer, flags);
                    return unit;
                }
            case 4:
                {
                    int flags = androidx.compose.runtime.d.a0(49);
                    Function0 callback = (Function0) extra;
                    kotlin.jvm.functions.Function1 onItem = (kotlin.jvm.functions.Function1) onAction;
                    com.sankuai.meituan.kernel.net.tunnel.b.b((List) modifier, callback, onItem, composer, flags);
                    return unit;
                }
            case 5:
                {
                    int flags = androidx.compose.runtime.d.a0(55);
                    Function0 firstCallback = (Function0) extra;
                    Function0 secondCallback = (Function0) onAction;
                    com.sankuai.meituan.kernel.net.tunnel.b.a((androidx.compose.ui.q) modifier, firstCallback, secondCallback, composer, flags);
                    return unit;
                }
            case 6:
                {
                    int flags = androidx.compose.runtime.d.a0(7);
                    List list = (List) onAction;
                    Function2 content = (Function2) extra;
                    compose.gallery.GalleryScreensKt.TopicSection((androidx.compose.ui.q) modifier, list, content);
                    return unit;
                }
            case 7:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    TopicListItemDTO item = (TopicListItemDTO) onAction;
                    Function0 callback = (Function0) extra;
                    compose.gallery.GalleryScreensKt.GalleryItem((androidx.compose.ui.q) modifier, item, callback);
                    return unit;
                }
            case 8:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    // Case 8 keeps the SystemMessage in modifier, a DiContext in onAction and the
                    // Function0 in extra.
                    com.sankuai.meituan.location.collector.utils.j.h((SystemMessage) modifier, (DiContext) onAction, (Function0) extra,
                            composer, flags);
                    return unit;
                }
            case 9:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    PagedListViewModel viewModel = (PagedListViewModel) onAction;
                    Function0 callback = (Function0) extra;
                    com.sankuai.meituan.serviceloader.a.d((String) modifier, viewModel, callback, composer, flags);
                    return unit;
                }
            case 10:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    PostOwner owner = (PostOwner) onAction;
                    DiContext diContext = (DiContext) extra;
                    com.sankuai.meituan.skyeye.library.core.d.c((androidx.compose.ui.q) modifier, owner, diContext, composer, flags);
                    return unit;
                }
            case 11:
                {
                    int flags = androidx.compose.runtime.d.a0(7);
                    Function0 second = (Function0) modifier;
                    Function0 dismissSnackbar = (Function0) onAction;
                    // Uses extra first and modifier second, matching the selector-11 constructor,
                    // which stores its first callback in extra and its second in modifier.
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.b((Function0) extra,
                            second, dismissSnackbar, composer, flags);
                    return unit;
                }
            case 12:
                {
                    int flags = androidx.compose.runtime.d.a0(391);
                    PersonalTab defaultTab = PersonalTab.PUBLIC_WORKS;
                    kotlin.jvm.functions.Function1 onTabSelected = (kotlin.jvm.functions.Function1) onAction;
                    PersonalTab[] tabs = (PersonalTab[]) extra;
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.h((androidx.compose.ui.q) modifier,
                            onTabSelected, tabs, composer, flags);
                    return unit;
                }
            case 13:
                {
                    int flags = androidx.compose.runtime.d.a0(385);
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) extra;
                    AppTheme.ThemeContent((androidx.compose.material3.x) modifier, (androidx.window.core.layout.b) onAction, content, composer,
                            flags);
                    return unit;
                }
            case 14:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    TopicDetailDTO topicDetailDTO = (TopicDetailDTO) onAction;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) extra;
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.c((androidx.compose.ui.q) modifier,
                            topicDetailDTO, callback, composer, flags);
                    return unit;
                }
            case 15:
                {
                    int flags = androidx.compose.runtime.d.a0(49);
                    _COROUTINE.a.k((String) modifier, (Function0) extra, (kotlin.jvm.functions.Function1) onAction, composer, flags);
                    return unit;
                }
            // Any selector not matched above, including negatives and values over 15, lands here,
            // so a wrong selector reaches the Author target and fails its casts unless the slots
            // hold a modifier, an Author and a String.
            default:
                {
                    int flags = androidx.compose.runtime.d.a0(1);
                    Author author = (Author) onAction;
                    String text = (String) extra;
                    com.huawei.secure.android.common.ssl.util.c.a((androidx.compose.ui.q) modifier, author, text, composer, flags);
                    return unit;
                }
        }
    }
}
