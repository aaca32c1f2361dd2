/*
 * Bundles the inputs for one task launch. On each invoke it builds a fresh TaskFlowCollector from
 * every field except the scope, then passes that collector with the scope to E.x. invoke itself
 * returns Unit, so callers get no result from it directly.
 */
package compose.creation;

import java.util.Map;

public final class LaunchTask implements kotlin.jvm.functions.Function0 {
    public final io.ktor.http.cio.a coroutineScope;

    public final utils.StatisticsReporter reporter;

    public final String taskId;

    public final Map params;

    public final String source;

    public final kotlin.jvm.functions.Function0 onStarted;

    public final kotlin.jvm.functions.Function1 onMessage;

    public final androidx.compose.runtime.Z statusState;

    public final kotlin.jvm.functions.Function1 onTaskCreated;

    public final kotlin.jvm.functions.Function1 onEnabledChanged;

    /**
     * Forwarded to the collector as its tenth argument; this class never reads it.
     */
    public final boolean result;

    public LaunchTask(
        io.ktor.http.cio.a coroutineScope,
        utils.StatisticsReporter reporter,
        String taskId,
        Map params,
        String source,
        kotlin.jvm.functions.Function0 onStarted,
        kotlin.jvm.functions.Function1 onMessage,
        androidx.compose.runtime.Z statusState,
        kotlin.jvm.functions.Function1 onTaskCreated,
        kotlin.jvm.functions.Function1 onEnabledChanged,
        boolean result
    ) {
        this.coroutineScope = coroutineScope;
        this.reporter = reporter;
        this.taskId = taskId;
        this.params = params;
        this.source = source;
        this.onStarted = onStarted;
        this.onMessage = onMessage;
        this.statusState = statusState;
        this.onTaskCreated = onTaskCreated;
        this.onEnabledChanged = onEnabledChanged;
        this.result = result;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new collector is made on every invoke, so two invokes give two independent collectors.
        // The final argument is always null.
        TaskFlowCollector task = new TaskFlowCollector(this.reporter, this.taskId, this.params, this.source,
                this.onStarted, this.onMessage, this.statusState, this.onTaskCreated, this.onEnabledChanged,
                this.result, null);
        // The two nulls and the 3 are fixed; only the scope and the task vary between calls.
        kotlinx.coroutines.E.x(this.coroutineScope, null, null, task, 3);
        return kotlin.Unit.INSTANCE;
    }
}
