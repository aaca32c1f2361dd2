package com.meituan.android.common.channel;

import android.content.Context;
import android.util.Log;

import com.meituan.android.walle.internal.BufferLongPair;
import com.meituan.android.walle.internal.WalleException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Reads the channel info that packaging wrote into the APK signing block: a JSON object stored
 * under the block entry 0x71777777.
 */
public final class ChannelReader {
    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long EOCD_MAGIC = 0x06054b50L;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";
    /** Read once a process (package-visible so a test can read another APK). */
    static volatile Map<String, String> cached;

    public static String getChannelInfo(Context context, String key) {
        Map<String, String> info = cached;
        // An empty map is cached on any failure, so the APK is read once per process, not once per
        // call.
        if (info == null) {
            info = new ConcurrentHashMap<>();
            try {
                String json = readChannelJson(new File(context.getApplicationInfo().sourceDir));
                if (json != null) {
                    JSONObject object = new JSONObject(json);
                    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                        String k = keys.next();
                        info.put(k, object.optString(k));
                    }
                }
            } catch (Exception e) {
                Log.w("ChannelReader", "no channel info: " + e);
            }
            cached = info;
        }
        return info.get(key);
    }

    /** The JSON text of the channel entry, or null when the APK has none. */
    public static String readChannelJson(File apk) throws IOException, WalleException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            BufferLongPair block = findSigningBlock(file);
            ByteBuffer pairs = block.buffer;
            // Each pair is an 8-byte length, a 4-byte id, then length - 4 bytes of value.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                // A length past the buffer ends the read rather than parsing the next pair at a
                // wrong offset.
                if (length < 4 || length - 4 > pairs.remaining()) throw new WalleException("bad signing block entry");
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) return new String(value, StandardCharsets.UTF_8);
            }
            return null;
        }
    }

    /** The id-value pairs of the signing block, with the block's offset in the file. */
    private static BufferLongPair findSigningBlock(RandomAccessFile file) throws IOException, WalleException {
        long cdOffset = centralDirectoryOffset(file);
        // 32 bytes: the leading 8-byte size field plus the 24-byte footer.
        if (cdOffset < 32) throw new WalleException("no room for a signing block");
        // The block ends with 24 bytes just before the central directory: an 8-byte size and the
        // 16-byte magic.
        ByteBuffer footer = read(file, cdOffset - 24, 24);
        long blockSize = footer.getLong();
        byte[] magic = new byte[16];
        footer.get(magic);
        if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) throw new WalleException("no signing block");
        // The size excludes the leading 8-byte size field. E.g. cdOffset 10000 and blockSize 4096
        // give start 5896, with pairs from 5904 for 4072 bytes, ending at 9976.
        long start = cdOffset - blockSize - 8;
        if (blockSize < 24 || start < 0) throw new WalleException("bad signing block size");
        ByteBuffer pairs = read(file, start + 8, (int) (blockSize - 24));
        return new BufferLongPair(pairs, start);
    }

    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException, WalleException {
        long length = file.length();
        // The end-of-central-directory record is 22 bytes plus a comment of up to 0xFFFF bytes, so
        // it lies within this tail.
        int window = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer tail = read(file, length - window, window);
        // Scanned from the end backwards; bytes 16-19 of the record hold the central directory
        // offset.
        for (int i = window - 22; i >= 0; i--) {
            if ((tail.getInt(i) & 0xFFFFFFFFL) == EOCD_MAGIC) {
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        throw new WalleException("not a zip file");
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
