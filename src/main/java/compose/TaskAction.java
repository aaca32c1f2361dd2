/*
 * A no-argument click handler that calls the stored one-argument callback with the stored Task.
 * The kind chosen at construction does not change the outcome.
 */
package compose;

import models.Task;

public final class TaskAction implements kotlin.jvm.functions.Function0 {
    public final int getKind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Task task;

    public TaskAction(kotlin.jvm.functions.Function1 onClick, Task task, int kind) {
        this.getKind = kind;
        this.onClick = onClick;
        this.task = task;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 and every other kind run the same call. A null onClick throws
        // NullPointerException, while a null task is passed through to the callback as is.
        switch (this.getKind) {
            case 0:
                this.onClick.invoke(this.task);
                return kotlin.Unit.INSTANCE;
            default:
                this.onClick.invoke(this.task);
                return kotlin.Unit.INSTANCE;
        }
    }
}
