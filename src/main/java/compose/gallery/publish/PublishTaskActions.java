/*
 * Holds a Task and, when invoked with a p, passes it to location.collector.utils.a.d if kind is 0
 * or to a.e for any other kind, each time with a0(1).
 */
package compose.gallery.publish;

import androidx.compose.runtime.p;

import kotlin.Unit;

import models.Task;

public final class PublishTaskActions implements kotlin.jvm.functions.n {
    public final int kind;
    public final Task task;

    /**
     * The second int, not the first, becomes kind, so new PublishTaskActions(t, 0, 1) takes the
     * a.e branch.
     */
    public PublishTaskActions(Task task, int i, int i2) {
        this.kind = i2;
        this.task = task;
    }

    private Object invoke(p pVar, int i) {
        switch (this.kind) {
            case 0:
                com.sankuai.meituan.location.collector.utils.a.d(this.task, pVar, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
            default:
                com.sankuai.meituan.location.collector.utils.a.e(this.task, pVar, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((p) obj, ((Number) obj2).intValue());
    }
}
