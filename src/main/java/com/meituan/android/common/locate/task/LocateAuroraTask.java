/*
 * Registers one task with the host's staged task framework and, when that task runs, hands work to
 * LocateManager. register does nothing outside the main process. Otherwise it tags the task with
 * stage 4 and the home_idle trigger, adds it to the registry's list for stage 4, and dispatches
 * that stage at once if the registry has already started. execute logs and then posts a new task
 * object to LocateManager.
 */
package com.meituan.android.common.locate.task;

import com.meituan.android.aurora.AuroraStatistics;
import com.meituan.android.aurora.PendingTaskQueue;
import com.meituan.android.aurora.Task;
import com.meituan.android.common.locate.reporter.TaskListHolder;
import com.meituan.android.common.locate.util.LocateManager;
import com.meituan.android.common.locate.util.LogUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.xiaomi.push.x0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/*
 * @ClassName: LocateAuroraTask
 * @Description: 定位的aurora异步任务
 */
public final class LocateAuroraTask extends Task {
    public LocateAuroraTask(String taskId) {
        super(taskId);
    }

    public static void register() {
        LogUtils.d("Beacon LocateAuroraTask register");
        x0 aurora = AuroraStatistics.statistics;
        Task task = new LocateAuroraTask("locate_task_aurora_id");
        aurora.getClass();
        if (!ProcessUtils.isMainProcess(null)) {
            return;
        }
        task.stage = 4;
        LinkedBlockingQueue linkedBlockingQueue = PendingTaskQueue.pendingTasks;
        task.trigger = "home_idle";
        TaskListHolder registry = (TaskListHolder) aurora.a;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) registry.taskLists;
        List list = (List) concurrentHashMap.get(4);
        // The first task for stage 4 creates the list; contains uses equals, so an equal task that
        // is already listed is not added twice.
        if (list == null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(task);
            concurrentHashMap.put(4, arrayList);
        } else if (!list.contains(task)) {
            list.add(task);
        }
        // When the registry has already started, stage 4 is dispatched right away so the newly
        // added task is picked up.
        if (registry.started) {
            registry.dispatchStage(4);
        }
    }

    @Override
    public final void execute() {
        LogUtils.d("Beacon LocateAuroraTask execute");
        LocateManager.getInstance().post(new androidx.emoji2.text.n(22));
    }
}
