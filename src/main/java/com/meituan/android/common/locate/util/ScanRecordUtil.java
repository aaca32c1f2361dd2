package com.meituan.android.common.locate.util;

import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.List;
import java.util.UUID;

/**
 * A parsed BLE advertisement (service UUIDs, manufacturer and service data, flags, TX power,
 * local name) and the byte helpers its parser uses. UUIDs shorter than 128 bits sit in the
 * Bluetooth base UUID.
 */
public final class ScanRecordUtil {
    /**
     * Short 16- and 32-bit UUIDs are placed into this one's first 32 bits.
     */
    public static final ParcelUuid baseUuid = ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");
    /**
     * Uppercase digits, so toHexString gives "0AFF" for {0x0A, 0xFF}.
     */
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public final List<ParcelUuid> serviceUuids;
    public final SparseArray<byte[]> manufacturerData;
    public final ArrayMap<ParcelUuid, byte[]> serviceData;
    public final int advertiseFlags;
    public final int txPowerLevel;
    public final String localName;
    public final String manufacturerDataHex;

    public ScanRecordUtil(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerData, ArrayMap<ParcelUuid, byte[]> serviceData,
                          int advertiseFlags, int txPowerLevel, String localName, String manufacturerDataHex) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
        this.serviceData = serviceData;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        this.localName = localName;
        this.manufacturerDataHex = manufacturerDataHex;
    }

    /** length bytes from start; reversed turns the little-endian order of the air into big-endian. */
    public static byte[] extractBytes(byte[] data, int start, int length, boolean reversed) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Example: data {1, 2, 3}, start 0, length 2, reversed gives {2, 1}. Indices past
            // data's end throw.
            bytes[i] = data[reversed ? start + length - 1 - i : start + i];
        }
        return bytes;
    }

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 drops the sign, so byte -1 gives "FF" rather than a negative index.
            chars[i * 2] = hexDigits[(bytes[i] & 255) >>> 4];
            chars[i * 2 + 1] = hexDigits[bytes[i] & 15];
        }
        return new String(chars);
    }

    /** A UUID from its big-endian bytes: 2 or 4 bytes go into the base UUID, 16 bytes are whole. */
    public static ParcelUuid parseUuidFrom(byte[] bytes) {
        if (bytes.length == 16) {
            long msb = 0;
            long lsb = 0;
            for (int i = 0; i < 8; i++) {
                msb = (msb << 8) | (bytes[i] & 255);
                lsb = (lsb << 8) | (bytes[i + 8] & 255);
            }
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long shortValue = 0;
        for (byte b : bytes) {
            shortValue = (shortValue << 8) | (b & 255);
        }
        UUID base = baseUuid.getUuid();
        // Example: {0x18, 0x0F} gives 0000180F-0000-1000-8000-00805F9B34FB. Any length but 16 is
        // read this way.
        return new ParcelUuid(new UUID(base.getMostSignificantBits() + (shortValue << 32), base.getLeastSignificantBits()));
    }

    /** Adds each uuidLength-byte UUID of the field at offset (length bytes long) to uuids. */
    public static int parseServiceUuid(byte[] data, int offset, int length, int uuidLength, List<ParcelUuid> uuids) {
        while (length > 0) {
            uuids.add(parseUuidFrom(extractBytes(data, offset, uuidLength, true)));
            // Example: a 4-byte field with uuidLength 2 gives two UUIDs and returns offset + 4.
            length -= uuidLength;
            offset += uuidLength;
        }
        return offset;
    }
}
