package com.meituan.android.common.channel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The channel info packaging put in the APK signing block is read back by key. */
@RunWith(RobolectricTestRunner::class)
class ChannelReaderTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    /** A zip whose central directory is preceded by a signing block holding the channel JSON. */
    private fun apkWithChannel(json: String): File {
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("classes.dex")); it.write(1) }
        }.toByteArray()
        // The end-of-central-directory record is at least 22 bytes long, so scan backwards from
        // there for its signature.
        val eocd = (zip.size - 22 downTo 0).first { ByteBuffer.wrap(zip, it, 4).order(ByteOrder.LITTLE_ENDIAN).int == 0x06054b50 }
        // Offset 16 of that record holds where the central directory starts.
        val cdOffset = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16)
        val value = json.toByteArray()
        // Each pair is an 8-byte length counting id and value, then a 4-byte id, then the value.
        // For the 35-byte JSON below: length 39, pair 47 bytes.
        val pair = le(12 + value.size).putLong(4L + value.size).putInt(ChannelReader.CHANNEL_BLOCK_ID).put(value).array()
        // The size field counts everything after the leading size: pairs, trailing size (8) and
        // magic (16). Here 47 + 24 = 71, for a 79-byte block.
        val size = pair.size + 24L
        val block = le(8).putLong(size).array() + pair + le(8).putLong(size).array() + "APK Sig Block 42".toByteArray()
        // The block goes directly before the central directory, where it is looked for.
        val out = zip.copyOfRange(0, cdOffset) + block + zip.copyOfRange(cdOffset, zip.size)
        // The central directory now starts later by the block's size, so its offset in the end
        // record moves with it.
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putInt(eocd + block.size + 16, cdOffset + block.size)
        return File.createTempFile("app", ".apk").also { it.writeBytes(out) }
    }

    @Test
    fun channelInfoIsReadFromSigningBlock() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.sourceDir = apkWithChannel("""{"channel":"store","buildNum":"42"}""").path
        // The start-up's union id request may have read the test APK's (empty) channel info already.
        ChannelReader.cached = null
        assertEquals("42", ChannelReader.getChannelInfo(app, "buildNum"))
        assertEquals("store", ChannelReader.getChannelInfo(app, "channel"))
        // A key the JSON lacks reads as null.
        assertNull(ChannelReader.getChannelInfo(app, "mtbuildtime"))
    }
}
