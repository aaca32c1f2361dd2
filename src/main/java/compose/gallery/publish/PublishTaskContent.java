/*
 * Captures a Task, the selected-task list, a TaskListViewModel, a click callback and a change
 * value, and replays them into location.collector.utils.a.g each time it is invoked with a p.
 */
package compose.gallery.publish;

import androidx.compose.runtime.p;

import java.util.List;

import kotlin.Unit;

import models.Task;

import viewmodels.TaskListViewModel;

public final class PublishTaskContent implements kotlin.jvm.functions.n {
    public final int changed;
    public final kotlin.jvm.functions.Function0 onClick;
    public final List<Task> selectedTasks;
    public final Task task;
    public final TaskListViewModel viewModel;

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((p) obj, ((Number) obj2).intValue());
    }

    public PublishTaskContent(Task task, List list, TaskListViewModel taskListViewModel, kotlin.jvm.functions.Function0 aVar, int i) {
        this.task = task;
        this.selectedTasks = list;
        this.viewModel = taskListViewModel;
        this.onClick = aVar;
        this.changed = i;
    }

    private Object invoke(p pVar, int i) {
        // changed | 1 sets the low bit before a0, so a stored 0 is sent as 1 and 8 as 9; the int
        // handed to n is ignored.
        com.sankuai.meituan.location.collector.utils.a.g(this.task, this.selectedTasks, this.viewModel, this.onClick, pVar, androidx.compose.runtime.d.a0(this.changed | 1));
        return Unit.INSTANCE;
    }
}
