package com.meituan.snare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The app's start installs the Java crash handler, which writes a crash's tombstone whole. */
@RunWith(RobolectricTestRunner.class)
public class JavaCrashHandlerTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void aCrashWritesItsTombstone() throws Exception {
        // Getting the application runs its start, which installs the crash handler.
        RuntimeEnvironment.getApplication();
        JavaCrashHandler.firstCrash.set(true); // each test is a fresh process to the once-only handler

        Thread crashing = new Thread(() -> {
            throw new IllegalArgumentException("tombstone me");
        }, "crasher");
        crashing.start();
        // The uncaught exception is handled on the crashing thread before it ends, so after join
        // the files are written.
        crashing.join();

        // The tombstone path format is filled with "Java-crash".
        File tombstone = new File(String.format(CrashFileManager.INSTANCE.tombstonePathFormat, "Java-crash"));
        String text = new String(Files.readAllBytes(tombstone.toPath()), "UTF-8");
        assertTrue(text.contains("tombstone me"));
        assertTrue(text.contains("Crash type\njava\n"));
        assertTrue(text.contains("Thread name\ncrasher\n"));
        // Passing text as the message shows the whole tombstone if this fails.
        assertFalse(text, text.contains("Catch Throwable"));
        String steps = new String(Files.readAllBytes(new File(String.format(CrashFileManager.INSTANCE.stepPathFormat, "Java-crash")).toPath()), "UTF-8");
        // The step file ends with its "Extra Info" section, so it was written to the end.
        assertTrue(steps, steps.trim().endsWith("Extra Info"));
        // The kept report is not this test's to send; the crash reporter's tests count theirs.
        for (File kept : com.meituan.crashreporter.crash.CrashCollector.crashDir(com.meituan.crashreporter.crash.CrashReporter.getInstance().context).listFiles()) {
            kept.delete();
        }
    }
}
