/*
 * Packs the arguments of one of four different calls into a shared set of Object fields, then
 * replays that call when n is invoked. Each constructor fixes the mode and places its arguments
 * into the slots in its own order. The matching branch of n casts each slot back to its type and
 * passes it, with the first argument of n, to h.e, a.g, a.a or j.c. Because the slots are untyped,
 * a constructor's slot layout and the casts in its branch must change together, or n fails with a
 * ClassCastException.
 */
package compose;

import androidx.compose.foundation.layout.j0;
import androidx.compose.material3.r2;
import compose.utils.ItemProvider;
import app.network.DiContext;
import models.Task;
import repositories.UserRepository;
import viewmodels.StatusViewModel;
import viewmodels.TaskListViewModel;
import viewmodels.TaskViewModel;

public final class DeferredComposable implements kotlin.jvm.functions.n {
    /**
     * Set to a value from 0 to 3 by the constructors and never changed afterwards. It alone
     * decides how the untyped slots are read.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object callback;
    public final kotlin.jvm.functions.Function1 handler;
    public final Object extra;
    public final kotlin.Function content;

    /**
     * Mode 3, read by the default branch of n: layout goes to primary, itemProvider to secondary,
     * diContext to tertiary, and the two extra lambdas to extra and content.
     */
    public DeferredComposable(j0 layout, ItemProvider itemProvider, DiContext diContext, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function1 extraHandler, kotlin.jvm.functions.Function1 contentHandler, int i) {
        this.mode = 3;
        this.primary = layout;
        this.secondary = itemProvider;
        this.tertiary = diContext;
        this.callback = callback;
        this.handler = handler;
        this.extra = extraHandler;
        this.content = contentHandler;
    }

    /**
     * Mode 1 stores task in callback and statusViewModel in tertiary, and branch 1 of n reads them
     * back from those same slots.
     */
    public DeferredComposable(androidx.compose.ui.q modifier, androidx.compose.ui.q modifier2, Task task, StatusViewModel statusViewModel, TaskViewModel taskViewModel, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.n content, int i) {
        this.mode = 1;
        this.primary = modifier;
        this.secondary = modifier2;
        this.callback = task;
        this.tertiary = statusViewModel;
        this.extra = taskViewModel;
        this.handler = handler;
        this.content = content;
    }

    /**
     * Mode 0 puts the four Function0 callbacks into callback, tertiary, extra and content in that
     * order, and branch 0 passes them to h.e in the same order.
     */
    public DeferredComposable(kotlin.jvm.functions.Function1 handler, UserRepository userRepository, String str, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 callback2, kotlin.jvm.functions.Function0 callback3, kotlin.jvm.functions.Function0 callback4, int i) {
        this.mode = 0;
        this.handler = handler;
        this.primary = userRepository;
        this.secondary = str;
        this.callback = callback;
        this.tertiary = callback2;
        this.extra = callback3;
        this.content = callback4;
    }

    /**
     * Mode 2 puts the material state in extra and the Function0 in callback, matching the casts in
     * branch 2.
     */
    public DeferredComposable(Task task, TaskListViewModel taskListViewModel, io.ktor.http.cio.a scope, r2 materialState, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.n content, int i) {
        this.mode = 2;
        this.primary = task;
        this.secondary = taskListViewModel;
        this.tertiary = scope;
        this.extra = materialState;
        this.callback = callback;
        this.handler = handler;
        this.content = content;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        // Any mode outside 0 to 2 reaches the default branch, which expects the slot layout of the
        // mode-3 constructor.
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                int a0 = androidx.compose.runtime.d.a0(1);
                org.slf4j.helpers.h.e(this.handler, (UserRepository) this.primary, (String) this.secondary, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.tertiary, (kotlin.jvm.functions.Function0) this.extra, (kotlin.jvm.functions.Function0) this.content, composer, a0);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                int a02 = androidx.compose.runtime.d.a0(1);
                _COROUTINE.a.g((androidx.compose.ui.q) this.primary, (androidx.compose.ui.q) this.secondary, (Task) this.callback, (StatusViewModel) this.tertiary, (TaskViewModel) this.extra, this.handler, (kotlin.jvm.functions.n) this.content, composer2, a02);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.p composer3 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                // Only this branch passes a0 a value other than 1.
                int a03 = androidx.compose.runtime.d.a0(27649);
                com.sankuai.meituan.location.collector.utils.a.a((Task) this.primary, (TaskListViewModel) this.secondary, (io.ktor.http.cio.a) this.tertiary, (r2) this.extra, (kotlin.jvm.functions.Function0) this.callback, this.handler, (kotlin.jvm.functions.n) this.content, composer3, a03);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.p composer4 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                int a04 = androidx.compose.runtime.d.a0(1);
                com.sankuai.meituan.location.collector.utils.j.c((j0) this.primary, (ItemProvider) this.secondary, (DiContext) this.tertiary, (kotlin.jvm.functions.Function0) this.callback, this.handler, (kotlin.jvm.functions.Function1) this.extra, (kotlin.jvm.functions.Function1) this.content, composer4, a04);
                return kotlin.Unit.INSTANCE;
        }
    }
}
