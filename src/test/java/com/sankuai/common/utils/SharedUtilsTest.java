package com.sankuai.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.meituan.android.cipstorage.CIPStorageCenter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;

/** The shared utilities: which process this is, and parsing with fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    @Test
    public void namesTheAppsMainProcess() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), ProcessUtils.getCurrentProcessName(app));
        assertTrue(ProcessUtils.isMainProcess(app));
        // A null context still counts as the main process.
        assertTrue(ProcessUtils.isMainProcess(null));
    }

    @Test
    public void parsesOrFallsBack() {
        assertEquals(86, NumberUtils.parseInt(86, "+86"));
        // The surrounding spaces are allowed; the value parses as 42.
        assertEquals(42L, NumberUtils.parseLong(0L, " 42 "));
        assertEquals(0L, NumberUtils.parseLong(0L, null));
        // "#zz" is no color, so the fallback comes back.
        assertEquals(Color.BLACK, NumberUtils.parseColor(Color.BLACK, "#zz"));
        // Hex letters in either case give the same color, and the ff alpha is kept.
        assertEquals(0xff4d4d4d, NumberUtils.parseColor(Color.BLACK, "#ff4D4D4D"));
        assertTrue(NumberUtils.isEmpty(Collections.emptyList()));
        assertFalse(NumberUtils.isEmpty(Collections.singletonList(1)));
    }

    @Test
    public void storesJsonAndRestoresAnUnfinishedWrite() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        JsonStorageUtils.writeJson(app, "shared.json", "{\"v\":2}");
        assertEquals("{\"v\":2}", JsonStorageUtils.readJson(app, "shared.json"));

        // A backup left by an interrupted write wins over the partial file.
        File dir = CIPStorageCenter.requestFilePath(app, "mtplatform_common_utils", "JsonStorage");
        // A backup beside the target, named with ".bak" added, stands for the one an interrupted
        // write leaves.
        try (FileWriter backup = new FileWriter(new File(dir, "shared.json.bak"))) {
            backup.write("{\"v\":1}");
        }
        assertEquals("{\"v\":1}", JsonStorageUtils.readJson(app, "shared.json"));
        // Restoring the backup also removes it.
        assertFalse(new File(dir, "shared.json.bak").exists());
    }
}
