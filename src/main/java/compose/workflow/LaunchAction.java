/*
 * When invoked, it calls beforeAction only if runFirst is set. It then builds a new
 * FlowCollectingTask from action and state and passes it to E.x along with the stored scope, two
 * nulls and 3, returning Unit.
 */
package compose.workflow;

import androidx.compose.runtime.Z;

import kotlin.Unit;

import kotlinx.coroutines.E;

/** Optionally runs a callback first, then launches a coroutine in the given scope. */
public final class LaunchAction implements kotlin.jvm.functions.Function0 {

    public final boolean runFirst;
    public final kotlin.jvm.functions.Function0 beforeAction;
    public final io.ktor.http.cio.a scope;
    public final kotlin.jvm.functions.Function0 action;
    public final Z state;

    public LaunchAction(boolean run, kotlin.jvm.functions.Function0 before, io.ktor.http.cio.a scope, kotlin.jvm.functions.Function0 action, Z state) {
        this.runFirst = run;
        this.beforeAction = before;
        this.scope = scope;
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // beforeAction runs synchronously before E.x is called, so its effects are in place when
        // the task is handed over; when runFirst is false it is never invoked.
        if (this.runFirst) {
            this.beforeAction.invoke();
        }
        E.x(this.scope, null, null, new FlowCollectingTask((kotlin.jvm.functions.Function0) this.action, this.state, null), 3);
        return Unit.INSTANCE;
    }
}
