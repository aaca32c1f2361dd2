package com.meituan.snare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** From the start, stderr goes to the run's .stderr file; a crash gives stderr back. */
@RunWith(RobolectricTestRunner.class)
public class StderrWatchdogTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void stderrIsKeptInItsFileUntilACrash() throws Exception {
        // Getting the application runs its start, which begins the stderr redirect.
        RuntimeEnvironment.getApplication();
        JavaCrashHandler.firstCrash.set(true); // each test is a fresh process to the once-only handler
        StderrWatchdog watchdog = StderrWatchdog.INSTANCE;
        watchdog.stopRedirect(); // an earlier test's crash in this JVM may have stopped it; start it afresh
        watchdog.startRedirect();

        System.err.println("kept for the watchdog");
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash ends the redirect");
        }, "crasher");
        crashing.start();
        crashing.join();
        // Printed after the crash, when the redirect has ended, so this line must not reach the
        // file.
        System.err.println("after the crash");

        // The .stderr file of the current session.
        File stderr = new File(CrashFileManager.INSTANCE.buildFilePath(CrashFileManager.INSTANCE.sessionId, ".stderr"));
        String text = new String(Files.readAllBytes(stderr.toPath()), "UTF-8");
        assertTrue(text.contains("kept for the watchdog"));
        assertFalse(text.contains("after the crash"));
        for (File kept : com.meituan.crashreporter.crash.CrashCollector.crashDir(com.meituan.crashreporter.crash.CrashReporter.getInstance().context).listFiles()) {
            kept.delete(); // the kept report is not this test's to send
        }
    }
}
