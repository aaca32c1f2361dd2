package com.dianping.monitor.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import collector.MonitorCollector;

/** A batch of command lines goes to the collector as one form POST, and the upload records its own result. */
@RunWith(RobolectricTestRunner.class)
public class ReportSendTaskTest {

    @Test
    public void batchIsPostedAndItsResultRecorded() throws Exception {
        try (MonitorCollector collector = new MonitorCollector()) {
            ReportManager manager = new ReportManager(RuntimeEnvironment.getApplication(), "alvevex", "4.2");
            manager.monitorService.pv4(1L, "shark/login", 1, 2, 200, 10, 20, 30, "", "", 1);
            // The batch is copied and the records cleared, so afterwards the records hold only
            // what the upload itself adds.
            ArrayList<String> batch = new ArrayList<>(manager.records);
            manager.records.clear();
            // Version 3 and the union id come back in the body's leading fields.
            new ReportSendTask(manager, batch, collector.url() + "/cat", 3, "union").run();

            String body = collector.await("/cat", 3000).body;
            assertTrue(body, body.startsWith("v=3&p=alvevex&unionId=union&c=\nS\t35\t4.2\tunknown\n"));
            assertTrue(body, body.contains("1\tshark/login\t1\t2\t200\t10\t20\t30\t"));
            // Exactly one record: the upload's own result line.
            assertEquals(1, manager.records.size());
            assertTrue(manager.records.get(0), manager.records.get(0).contains("\tcat_upload\t0\t3\t200\t"));
        }
    }
}
