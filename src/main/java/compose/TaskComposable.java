/*
 * Captures the arguments of one of two calls and replays that call when n is invoked. Mode 0
 * passes the modifier, a Task, a w0, an o, the callbacks and the content to a.h. Mode 1 passes the
 * modifier, a Workflow, a UserInfo, the flags and the callbacks to f.c. The untyped fields task,
 * animation, exit and content hold different types in each mode, and each branch casts them to
 * what its constructor stored.
 */
package compose;

import models.Task;
import models.UserInfo;
import models.Workflow;

public final class TaskComposable implements kotlin.jvm.functions.n {
    public final int mode;
    public final androidx.compose.ui.q modifier;
    public final Object task;
    public final Object animation;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final Object exit;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.Function content;

    /**
     * In mode 0, the flags are OR-ed with 1 and given to a0, so flags 0 yields 1 and flags 4
     * yields 5.
     */
    public TaskComposable(androidx.compose.ui.q modifier, Task task, androidx.compose.animation.w0 enterTransition, androidx.compose.animation.o exitTransition, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.n content, int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.task = task;
        this.animation = enterTransition;
        this.exit = exitTransition;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = content;
        this.flags = flags;
    }

    /**
     * In mode 1, the flags go to f.c as an ordinary argument, exit holds a Function1 and content
     * holds a Function0, while a0 always gets 7.
     */
    public TaskComposable(androidx.compose.ui.q modifier, Workflow workflow, UserInfo userInfo, int flags, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onExit, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 content, int i) {
        this.mode = 1;
        this.modifier = modifier;
        this.task = workflow;
        this.animation = userInfo;
        this.flags = flags;
        this.onSelect = onSelect;
        this.exit = onExit;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        int a0;
        // Any mode other than 0 runs the mode-1 branch.
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                a0 = androidx.compose.runtime.d.a0(this.flags | 1);
                kotlin.jvm.functions.n contentLambda = (kotlin.jvm.functions.n) this.content;
                _COROUTINE.a.h(this.modifier, (Task) this.task, (androidx.compose.animation.w0) this.animation, (androidx.compose.animation.o) this.exit, this.onSelect, this.onDismiss, contentLambda, composer, a0);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                a0 = androidx.compose.runtime.d.a0(7);
                kotlin.jvm.functions.Function0 contentAction = (kotlin.jvm.functions.Function0) this.content;
                com.meituan.android.common.locate.provider.f.c(this.modifier, (Workflow) this.task, (UserInfo) this.animation, this.flags, this.onSelect, (kotlin.jvm.functions.Function1) this.exit, this.onDismiss, contentAction, composer2, a0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
