package com.meituan.dio.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A path into a ".dio" archive reads the entry it names; a folder inside the archive exists but
 * does not open, and a name the archive lacks does not exist.
 */
@RunWith(RobolectricTestRunner.class)
public class DioFileTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void readsAnEntryOfAnArchive() throws Exception {
        File dir = Files.createTempDirectory("dio").toFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "res.dio")))) {
            zip.putNextEntry(new ZipEntry("img/a.txt"));
            zip.write("hello dio".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        DioFile entry = new DioFile(dir.getPath(), "/res.dio/img/a.txt");
        assertTrue(entry.exists());
        try (InputStream in = entry.openStream()) {
            assertEquals("hello dio", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        DioFile folder = new DioFile(dir.getPath(), "res.dio/img");
        assertTrue(folder.exists());
        try {
            folder.openStream().close();
            fail("a folder opened");
        } catch (FileNotFoundException expected) {
            // A folder fails with the same message a plain file stream gives for a directory.
            assertTrue(expected.getMessage().endsWith("(Is a directory)"));
        }
        assertFalse(new DioFile(dir.getPath(), "res.dio/none.txt").exists());
    }

    @Test
    public void pathClimbingFromTheCurrentFolderEndsInTheBase() throws Exception {
        File dir = Files.createTempDirectory("dio").toFile();
        // From dir/a/b, "." stays put and each ".." climbs one level: dir/a, then dir.
        assertEquals(dir.getPath(), new DioFile(new File(dir, "a/b").getPath(), "./../..").getPath());
    }
}
