package com.dianping.networklog;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Log entries land in the day's file, those written before init included. */
@RunWith(RobolectricTestRunner.class)
public class LoganTest {

    /** Koin is started by each test\'s MainApplication, so each test stops it. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void writesEntriesToTheDayFile() throws Exception {
        Logan.w("written before init", 3);
        Context context = RuntimeEnvironment.getApplication();
        Logan.init(context, "10", "alvevex", "1.0", null);
        Logan.w("NetworkChange, is Connected ? true", 11, new String[]{"net"});
        File file = Logan.logFile(context, System.currentTimeMillis());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.indexOf("written before init") < text.indexOf("is Connected"));
        assertTrue(text.contains("\"tags\":[\"net\"]"));
    }
}
