package com.sankuai.android.jarvis;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's start brings Jarvis's pools up once (a second init does nothing): the shared parallel executor and a
 * named scheduled pool (as the loaders take theirs) run their work on Jarvis threads.
 */
@RunWith(RobolectricTestRunner.class)
public class JarvisPoolsTest {
    @After
    public void stopKoin() {
        // Koin is stopped after the test because the app's start under Robolectric starts its
        // process-wide context.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void poolsRunWorkAfterInit() throws Exception {
        // False because the app's start has already initialised the pools, so this call does
        // nothing.
        assertFalse(Jarvis.init());
        assertNotSame(AsyncTask.THREAD_POOL_EXECUTOR, Jarvis.obtainExecutor());
        // One count from the shared executor and one from the scheduled pool. The await below
        // fails after 5 s if either never runs.
        CountDownLatch done = new CountDownLatch(2);
        Jarvis.obtainExecutor().execute(done::countDown);
        ScheduledExecutorService scheduled = Jarvis.newScheduledThreadPool("DDD-test", 2);
        scheduled.schedule(done::countDown, 10, TimeUnit.MILLISECONDS);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
