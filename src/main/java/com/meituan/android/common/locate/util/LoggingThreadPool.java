/*
 * Extends ThreadPoolExecutor so that failures of finished tasks are logged in afterExecute. A
 * throwable passed in directly is always logged against the task's class. For Future tasks that
 * finished without one, the result is fetched so a failure captured inside the Future can surface.
 * mode is fixed by the constructor used: the thread-factory constructor logs these captured
 * failures, and the other one ignores them.
 */
package com.meituan.android.common.locate.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/*
 * @ClassName: LoggingThreadPool
 * @Description: 自定义线程池
 */

public final class LoggingThreadPool extends ThreadPoolExecutor {

    // 0: 记录任务执行异常; 1: 忽略任务执行异常
    public final int mode;

    public LoggingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        mode = 0;
    }

    public LoggingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        mode = 1;
    }

    @Override
    public final void afterExecute(Runnable paramRunnable, Throwable paramThrowable) {
        super.afterExecute(paramRunnable, paramThrowable);
        // A throwable that escaped the task's run is logged against the task's class, whatever the
        // mode.
        if ((paramRunnable != null)&&(paramThrowable != null)){
            LogUtils.log(paramRunnable.getClass(),paramThrowable);
        }else if((paramThrowable == null)&&(paramRunnable instanceof Future)){
            try {
                ((Future)paramRunnable).get();

            } catch (InterruptedException is) {
                LogUtils.d("task has interrupt");
            } catch (CancellationException cancel){
                LogUtils.d("task has canceled");
            } catch (ExecutionException ex){
                if (mode == 0) {
                    LogUtils.log(LoggingThreadPool.class,ex);
                }
            }catch (Throwable th){
                if (mode == 0) {
                    LogUtils.log(LoggingThreadPool.class,th);
                }
            }
        }
    }


}
