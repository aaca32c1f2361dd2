package com.dianping.nvnetwork.tunnel2;

import android.content.Context;
import android.os.SystemClock;

import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.sankuai.meituan.location.collector.utils.DelayedTask;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The tunnel's task bookkeeping: tasks by request id, the queue the tunnel thread sends from, the
 * tasks waiting for the secure key, and the thread itself. finishTask ends a task with its result.
 */
public abstract class BaseTunnelManager {
    public final Context context;
    public final SocketSecureManager secureManager = new SocketSecureManager();
    public final Map<Object, TunnelTask> taskMap = new ConcurrentHashMap<>();
    public final LinkedBlockingQueue<TunnelTask> sendQueue = new LinkedBlockingQueue<>();
    public final ArrayList<TunnelTask> waitingTasks = new ArrayList<>();
    /** The delayed job that gives up waiting for the secure key, while one is posted. */
    public DelayedTask pendingTask;
    public TunnelThread tunnelThread;

    public BaseTunnelManager(Context context) {
        this.context = context;
    }

    /**
     * Time elapsed since boot, so timeouts measured with it are not affected by wall-clock
     * changes.
     */
    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }

    public abstract void postDelayed(Runnable runnable, long delay);

    public abstract void removeCallback(Runnable runnable);

    /**
     * The task leaves the map, the send queue and the handler before finish, so a late answer,
     * send or timer can't reach it. A null requestId throws in ConcurrentHashMap.
     */
    public void finishTask(TunnelTask task) {
        taskMap.remove(task.request.requestId);
        sendQueue.remove(task);
        removeCallback(task);
        if (task.timer != null) {
            removeCallback(task.timer);
        }
        task.finish(TunnelManager.buildResponse(task.result));
    }
}
