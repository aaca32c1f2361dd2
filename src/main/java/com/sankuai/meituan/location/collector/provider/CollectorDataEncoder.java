/*
 * Serializes a JSON array of collection records (cell towers, Wi-Fi scans, GPS fix, device and
 * sensor fields) into one compact binary blob, with every multi-byte number stored low byte first.
 * encodeRecords drives the whole process. For each record it allocates a fresh scratch buffer,
 * resets writePos, writes the fields in a fixed order through the byte-conversion helpers,
 * appendBluetooths and appendInt, and then appends a CRC32 and copies the record into the output.
 * The instance helpers write at writePos and advance it, so they only work while encodeRecords has
 * a buffer allocated, and calls on one instance must not overlap. Strings are written as a length
 * byte followed by UTF-8 bytes, and optional groups start with a flag or count byte, so a reader
 * must follow exactly the same order.
 */
package com.sankuai.meituan.location.collector.provider;

import android.text.TextUtils;

import androidx.media3.common.O;

import com.meituan.android.common.locate.util.LogUtils;

import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectorDataEncoder {

    /**
     * The only cgitype values that produce a cell header and entries; any other value collapses
     * the cell section to a single 0 byte.
     */
    public static final int[] cgiTypes = new int[]{1, 2};
    /**
     * Index of the next free byte in buffer; every write advances it by exactly the bytes written,
     * so after the CRC step it equals the full record length.
     */
    public int writePos;
    /**
     * Scratch space for one record (5120 bytes), replaced at the start of each record and set to
     * null after it, and shared with appendInt and appendBluetooths.
     */
    public byte[] buffer;

    /**
     * Little-endian: 0x1234 becomes {0x34, 0x12}, and -1 becomes {0xFF, 0xFF}.
     */
    public final static byte[] shortToBytes(short s) {
        byte[] iRet = new byte[2];
        for (int i = 0; i < 2; i++) {
            // Shifting by 8*i selects byte i, and the mask drops the sign bits that promoting a
            // negative short to int would otherwise carry in.
            iRet[i] = (byte) ((s >> 8 * i) & 0xff);
        }
        return iRet;
    }

    /**
     * Same low-byte-first order over 4 bytes, e.g. 1 becomes {1, 0, 0, 0}.
     */
    public final static byte[] intToBytes(int n) {
        byte[] iRet = new byte[4];
        for (int i = 0; i < 4; i++) {
            iRet[i] = (byte) ((n >> 8 * i) & 0xff);
        }
        return iRet;
    }

    /**
     * Used for timestamps and the record CRC; a CRC32 value fits in 32 bits, so its upper four
     * bytes always come out zero.
     */
    public final static byte[] longToBytes(long n) {
        byte[] iRet = new byte[8];
        for (int i = 0; i < 8; i++) {
            iRet[i] = (byte) ((n >> 8 * i) & 0xff);
        }
        return iRet;
    }

    public final static byte[] macToBytes(String mac) {
        String[] macStr = mac.split(":");
        // String.split never returns null, so this branch really catches a wrong part count, e.g.
        // "aabbccddeeff" (1 part) or "aa:bb:cc:dd:ee:" (trailing empty dropped, 5 parts); these
        // become six "0" parts, an all-zero address.
        if (macStr == null || macStr.length != 6) {
            macStr = new String[6];
            for (int i = 0; i < macStr.length; i++) {
                macStr[i] = "0";
            }
        }
        byte[] iRet = new byte[6];
        for (int i = 0; i < macStr.length; i++) {
            // Longer parts keep only their first two characters: "abc" becomes "ab", i.e. 0xAB.
            if (macStr[i].length() > 2) {
                macStr[i] = macStr[i].substring(0, 2);
            }
            // Parsed as base 16 and cast, so "ff" gives 255, stored as byte -1 with the same bits;
            // an empty or non-hex part such as in "aa::cc:dd:ee:ff" throws NumberFormatException,
            // which encodeRecords does not catch.
            iRet[i] = (byte) Integer.parseInt(macStr[i], 16);
        }
        return iRet;
    }

    public final void appendBluetooths(CollectorDataBuilder builder) {
        LogUtils.d("appendBluetooths");
        List<Object> bles = builder.bles;
        int count = 0;
        if (bles != null) {
            count = bles.size();
        }
        // The cast keeps the low 8 bits of the count; for a null or empty list this writes the
        // single byte 0 and the method returns with writePos advanced by one.
        byte mark = (byte) count;
        buffer[writePos] = mark;
        writePos++;
        if (count != 0) {
            // Bluetooth entries are not encoded; a non-empty list fails here
            Iterator<Object> iterator = builder.bles.iterator();
            if (iterator.hasNext()) {
                throw O.g(iterator);
            }
        }
    }

    /**
     * Returns null, not an empty array, when the input has no records; otherwise returns all
     * encoded records concatenated, each followed by its 8-byte CRC.
     */
    public final byte[] encodeRecords(JSONArray jaRecords, CollectorDataBuilder builder) {
        if (jaRecords.length() == 0) {
            return null;
        }
        byte[] baUploadReal;

        // Only the first 400 records are encoded; any beyond that are left out of the result.
        int imax = 400;
        if (jaRecords.length() <= 400) {
            imax = jaRecords.length();
        }
        // Worst-case capacity of 5120 bytes per record; the unused tail is trimmed off after the
        // loop.
        baUploadReal = new byte[1024 * 5 * imax];
        int iWritePos0 = 0;
        for (int i = 0; i < imax; i++) {
            // Each element must be a JSON object: optJSONObject yields null otherwise and the
            // optInt below then throws NullPointerException.
            JSONObject joItem = jaRecords.optJSONObject(i);
            // A record whose fields need more than 5120 bytes makes an index write or arraycopy
            // throw an index exception.
            buffer = new byte[1024 * 5];
            writePos = 0;
            // 版本号
            int iVer = joItem.optInt("ver");
            // Byte.parseByte(String.valueOf(x)) accepts only -128..127, e.g. a version of 200
            // throws NumberFormatException; outside the string try blocks this aborts the whole
            // call, and the same holds for every byte field written this way.
            buffer[writePos] = Byte.parseByte(String.valueOf(iVer));
            writePos += 1;
            // GPS 时间
            long iGpsTime = joItem.optLong("gpstime");
            // Missing keys read as 0 through optLong, so absent times are encoded as eight zero
            // bytes.
            System.arraycopy(longToBytes(iGpsTime), 0, buffer, writePos, 8);
            writePos += 8;
            // 系统 时间
            long iSystemTime = joItem.optLong("systime");
            System.arraycopy(longToBytes(iSystemTime), 0, buffer, writePos, 8);
            writePos += 8;
            // IMEIMEID 长度（从 0 到 30）
            String szIMEIMEID = joItem.optString("imeimeid");
            // Truncation counts UTF-16 chars, not bytes; 30 chars encode to at most 90 UTF-8
            // bytes, which still fits the signed length byte.
            if (szIMEIMEID.length() > 30) {
                szIMEIMEID = szIMEIMEID.substring(0, 30);
            }
            try {
                byte[] bytes = szIMEIMEID.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(
                        bytes.length));
                writePos += 1;

                // IMEI 或 MEID，如果长度阶段为 0，则不会包含该内容
                System.arraycopy(bytes, 0, buffer, writePos,
                        bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }
            // IMSI 的长度（从 0 到 30）
            String szIMSI = joItem.optString("imsi");
            if (szIMSI.length() > 30) {
                szIMSI = szIMSI.substring(0, 30);
            }
            try {
                byte[] bytes = szIMSI.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(
                        bytes.length));
                writePos += 1;

                // IMSI，如果长度阶段为 0，则不会包含该内容
                System.arraycopy(bytes, 0, buffer, writePos,
                        bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }
            // 标志位为 0 表示没有手机 mac，为 1 时后跟 6 字节 mac 地址
            String szMACBSSIDS = joItem.optString("smacbssid");

            // optString returns "" for a missing key, so an absent value also gets flag 0 and no
            // address bytes.
            if (TextUtils.isEmpty(szMACBSSIDS)) {
                buffer[writePos] = 0;
                writePos += 1;
            } else {
                buffer[writePos] = 1;
                writePos += 1;

                // Always exactly 6 bytes, even for a malformed address, which macToBytes turns
                // into zeros.
                System.arraycopy(macToBytes(szMACBSSIDS), 0, buffer, writePos,
                        6);
                writePos += 6;
            }

            // UUID 长度（从 0 到 100）
            String szUUID = joItem.optString("uuid");
            // Unlike the 30-char fields, 100 chars can exceed 127 UTF-8 bytes, e.g. 50 three-byte
            // characters give 150 bytes.
            if (szUUID.length() > 100) {
                szUUID = szUUID.substring(0, 100);
            }
            try {
                byte[] bytes = szUUID.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(
                        bytes.length));

                writePos += 1;
                System.arraycopy(bytes, 0, buffer, writePos,
                        bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                // With 150 bytes parseByte throws before writePos moves, so this overwrites the
                // same length slot with 0 and the value is dropped instead of the record.
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }
            // 系统版本号：例如 Android4.2 对应 17
            short sApilevel = (short) joItem.optInt("apilevel");
            System.arraycopy(shortToBytes(sApilevel), 0, buffer, writePos,
                    2);
            writePos += 2;
            // 手机型号

            String szModel = joItem.optString("model");
            if (szModel.length() > 30) {
                szModel = szModel.substring(0, 30);
            }
            try {
                byte[] bytes = szModel.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(bytes.length));
                writePos += 1;
                System.arraycopy(bytes, 0, buffer, writePos, bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }
            // 程序信息，长度（0 代表不包含）+程序信息
            String szAppname = joItem.optString("appname");
            // Same 100-char rule as uuid: more than 127 UTF-8 bytes ends in the catch and a zero
            // length.
            if (szAppname.length() > 100) {
                szAppname = szAppname.substring(0, 100);
            }
            try {
                byte[] bytes = szAppname.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(
                        bytes.length));
                writePos += 1;

                System.arraycopy(bytes, 0, buffer, writePos,
                        bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }
            // uid。长度（0-100）+uid
            String szAppuid = joItem.optString("appuid");
            // Same 100-char rule again; an oversized value is written as length 0 with no content.
            if (szAppuid.length() > 100) {
                szAppuid = szAppuid.substring(0, 100);
            }
            try {
                byte[] bytes = szAppuid.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(
                        bytes.length));
                writePos += 1;
                System.arraycopy(bytes, 0, buffer, writePos,
                        bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }

            // The "cgi" key is required: optJSONArray returns null when it is absent, and length()
            // then throws NullPointerException.
            JSONArray jaCgi = joItem.optJSONArray("cgi");
            int iCgiNum = jaCgi.length();
            // Arrays whose JSON text is under 10 characters count as empty, e.g. "[]" (2), "[{}]"
            // (4) or "[{},{}]" (7), so entries without real fields are not encoded.
            if (jaCgi.toString().length() < 10) {
                iCgiNum = 0;
            }
            if (iCgiNum > 0) {
                // Substitute signal written when a cell reports Integer.MAX_VALUE.
                int iSign = -99;
                int iCgiRoaming = joItem.optInt("cgiroaming");
                int iCgiAge = joItem.optInt("cgiage");
                // Clamping age to 0..127 keeps its parseByte below from throwing.
                if (iCgiAge < 0 || iCgiAge > 127) {
                    iCgiAge = 127;
                }
                // 3位 cgi 类型(1:gsm, 2:cdma)
                int iCgiType = joItem.optInt("cgitype");
                // 4位
                int iCgiNetType = joItem.optInt("cginettype");

                // When the type is 1 or 2 the header is count, roaming, age, type, nettype (5
                // bytes); a count above 127, or a roaming or nettype value outside byte range,
                // throws.
                boolean isValid = false;
                for (int cgiType : cgiTypes) {
                    if (cgiType == iCgiType) {
                        isValid = true;
                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                iCgiNum));
                        writePos += 1;

                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                iCgiRoaming));
                        writePos += 1;
                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                iCgiAge));
                        writePos += 1;
                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                iCgiType));
                        writePos += 1;
                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                iCgiNetType));
                        writePos += 1;
                        break;
                    }
                }
                // An unknown type writes one 0 byte, the same as no cells, and setting type 9
                // sends the switch to default so no entries follow.
                if (!isValid) {
                    buffer[writePos] = 0;
                    writePos += 1;
                    LogUtils.d("cgitype error");
                    iCgiType = 9;
                }
                switch (iCgiType) {
                    case 1:
                        // Each GSM entry is 11 bytes (mcc 2, mnc 2, lac 2, cid 4, signal 1); e.g.
                        // 3 cells give 5 header bytes plus 33.
                        for (int i2 = 0; i2 < iCgiNum; i2++) {
                            JSONObject joCgi = jaCgi.optJSONObject(i2);
                            LogUtils.d("CollectorDataTran  joCgi : " + (joCgi == null ? null : joCgi.toString()));
                            // A non-object element is encoded as zeros, so the number of entries
                            // still matches the count byte.
                            short imcc = (short) (joCgi == null ? 0 : joCgi.optInt("mcc"));
                            System.arraycopy(shortToBytes(imcc), 0, buffer, writePos, 2);
                            writePos += 2;

                            short imnc = (short) (joCgi == null ? 0 : joCgi.optInt("mnc"));
                            System.arraycopy(shortToBytes(imnc), 0, buffer, writePos, 2);
                            writePos += 2;

                            short ilac = (short) (joCgi == null ? 0 : joCgi.optInt("lac"));
                            System.arraycopy(shortToBytes(ilac), 0, buffer, writePos, 2);
                            writePos += 2;

                            int icid = joCgi == null ? 0 : joCgi.optInt("cid");
                            System.arraycopy(intToBytes(icid), 0, buffer, writePos, 4);
                            writePos += 4;

                            int iCgiSig = joCgi == null ? 0 : joCgi.optInt("cgisig");
                            // Only Integer.MAX_VALUE is replaced; any other signal outside
                            // -128..127 throws at parseByte.
                            if (iCgiSig == Integer.MAX_VALUE) {
                                LogUtils.d("CollectorDataTran  iCgiSig = Int.MAX_VALUE ");
                                iCgiSig = iSign;
                            }
                            LogUtils.d("CollectorDataTran  iCgiSig = " + iCgiSig);
                            buffer[writePos] = Byte.parseByte(String.valueOf(
                                    iCgiSig));
                            writePos += 1;

                        }
                        break;
                    case 2:
                        // Each CDMA entry is 19 bytes (mcc, mnc, sid, nid, bid at 2 each, lon and
                        // lat at 4 each, signal 1); elements are dereferenced directly, so each
                        // must be a JSON object.
                        for (int i2 = 0; i2 < iCgiNum; i2++) {
                            JSONObject joCgi = jaCgi.optJSONObject(i2);
                            short imcc = (short) joCgi.optInt("mcc");
                            System.arraycopy(shortToBytes(imcc), 0, buffer, writePos, 2);
                            writePos += 2;

                            short imnc = (short) joCgi.optInt("mnc");
                            System.arraycopy(shortToBytes(imnc), 0, buffer, writePos, 2);
                            writePos += 2;

                            short isid = (short) joCgi.optInt("sid");
                            System.arraycopy(shortToBytes(isid), 0, buffer, writePos, 2);
                            writePos += 2;

                            short inid = (short) joCgi.optInt("nid");
                            System.arraycopy(shortToBytes(inid), 0, buffer, writePos, 2);
                            writePos += 2;

                            short ibid = (short) joCgi.optInt("bid");
                            System.arraycopy(shortToBytes(ibid), 0, buffer, writePos, 2);
                            writePos += 2;

                            int icdmalon = joCgi.optInt("cdmalon");
                            System.arraycopy(intToBytes(icdmalon), 0, buffer, writePos, 4);
                            writePos += 4;

                            int icdmalat = joCgi.optInt("cdmalat");
                            System.arraycopy(intToBytes(icdmalat), 0, buffer, writePos, 4);
                            writePos += 4;

                            int iCgiSig = joCgi.optInt("cgisig");
                            if (iCgiSig == Integer.MAX_VALUE) {
                                LogUtils.d("CollectorDataTran  iCgiSig = Int.MAX_VALUE ");
                                iCgiSig = iSign;
                            }
                            LogUtils.d("CollectorDataTran  iCgiSig = " + iCgiSig);
                            buffer[writePos] = Byte.parseByte(String.valueOf(
                                    iCgiSig));
                            writePos += 1;

                        }
                        break;
                    default:
                        break;

                }
            } else {
                buffer[writePos] = 0;
                writePos += 1;
            }

            //mmacbssid  mmacssid
            String mMacBssid = joItem.optString("mmacbssid");
            String mMacSsid = "";
            // Flag 0 alone, or flag 1 followed by 6 MAC bytes and then an SSID length byte and its
            // bytes; the SSID is never written without a BSSID.
            if (TextUtils.isEmpty(mMacBssid)) {
                buffer[writePos] = 0;
                writePos += 1;
            } else {
                buffer[writePos] = 1;
                writePos += 1;

                System.arraycopy(macToBytes(mMacBssid), 0, buffer, writePos,
                        6);
                writePos += 6;

                mMacSsid = joItem.optString("mmacssid");
                if (mMacSsid.length() > 30) {
                    mMacSsid = mMacSsid.substring(0, 30);
                }
                try {
                    // An empty SSID is encoded as a single zero length with no bytes.
                    if (TextUtils.isEmpty(mMacSsid)) {
                        buffer[writePos] = 0;
                        writePos += 1;
                    } else {
                        byte[] bytes = mMacSsid.getBytes("UTF-8");
                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                bytes.length));
                        writePos += 1;

                        System.arraycopy(bytes, 0, buffer, writePos,
                                bytes.length);
                        writePos += bytes.length;
                    }
                } catch (Exception e) {
                    buffer[writePos] = 0;
                    writePos += 1;
                    LogUtils.log(CollectorDataEncoder.class, e);
                }
            }

            // The "wifi" key is required for the same reason as "cgi", and the same
            // under-10-characters rule applies.
            JSONArray jaWifis = joItem.optJSONArray("wifi");
            int iWifiNum = jaWifis.length();
            if (jaWifis.toString().length() < 10) {
                iWifiNum = 0;
            }
            // The count byte is written even when it is 0; more than 127 entries makes parseByte
            // throw.
            buffer[writePos] = Byte.parseByte(String.valueOf(iWifiNum));
            writePos += 1;

            int testwifiNum = joItem.optInt("wifinum");
            // The "wifinum" field is only compared for logging; the encoded count always comes
            // from the array.
            if (iWifiNum != testwifiNum) {
                LogUtils.d("wifinum error");
            }
            if (iWifiNum > 0) {
                // Defaults to 127 when the key is missing and is clamped to 0..127 like the cell
                // age.
                int iWifiAge = joItem.optInt("wifiage", 127);
                if (iWifiAge < 0 || iWifiAge > 127) {
                    iWifiAge = 127;
                }
                String szTemp = String.valueOf(iWifiAge);
                LogUtils.d("CollectorDataTran wifiage: " + szTemp);
                buffer[writePos] = Byte.parseByte(szTemp);
                writePos += 1;

                // Per network: BSSID 6, SSID length plus bytes, signal 1, frequency 4, encrypt
                // flag 1, sub-age 1, encryption-type length plus bytes.
                for (int i2 = 0; i2 < iWifiNum; i2++) {
                    JSONObject joWifi = jaWifis.optJSONObject(i2);

                    // MAC/BSSID，例如 AA:AA:AA:AA:AF:CC,占用固定 6 个字节。
                    System.arraycopy(macToBytes(joWifi.optString("bssid")), 0, buffer, writePos, 6);
                    writePos += 6;

                    // bssid 之后第一个字节为 wifissid 的长度（从 0 到 30）。
                    String szBssid = joWifi.optString("ssid");

                    // szBssid holds the "ssid" value here; 30 chars keep it at 90 bytes or fewer.
                    if (szBssid.length() > 30) {
                        szBssid = szBssid.substring(0, 30);
                    }
                    try {
                        byte[] bytes = szBssid.getBytes("UTF-8");
                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                bytes.length));
                        writePos += 1;

                        System.arraycopy(bytes, 0, buffer, writePos, bytes.length);
                        writePos += bytes.length;
                    } catch (Exception e) {
                        buffer[writePos] = 0;
                        writePos += 1;
                        LogUtils.log(CollectorDataEncoder.class, e);
                    }

                    int iWifiSig = joWifi.optInt("wifisig");
                    // An out-of-range signal becomes 0 rather than throwing.
                    if (iWifiSig > 127 || iWifiSig < - 128) {
                        iWifiSig = 0;
                    }
                    buffer[writePos] = Byte.parseByte(String.valueOf(
                            iWifiSig));
                    writePos += 1;

                    int iWifiFrequency = joWifi.optInt("wififrequency");
                    if (iWifiFrequency > Integer.MAX_VALUE) {
                        iWifiFrequency = Integer.MAX_VALUE;
                    }
                    if (iWifiFrequency < Integer.MIN_VALUE) {
                        iWifiFrequency = Integer.MIN_VALUE;
                    }
                    System.arraycopy(intToBytes(iWifiFrequency), 0, buffer, writePos, 4);
                    writePos += 4;

                    boolean bWifiEncrypt = joWifi.optBoolean("wifiencrypt");
                    buffer[writePos] = Byte.parseByte(
                            bWifiEncrypt ? String.valueOf(1) : String.valueOf(
                                    0));
                    writePos += 1;
                    // A plain cast keeps the low 8 bits (300 becomes 44) and never throws, unlike
                    // the parseByte fields.
                    byte iWifiSubAge = (byte) joWifi.optInt("wifisubage");
                    LogUtils.d("CollectorDataTran wifisubage" + iWifiSubAge);
                    buffer[writePos] = iWifiSubAge;
                    writePos += 1;

                    String wifiencrypttype = joWifi.optString("wifiencrypttype");
                    // Up to 100 chars, so more than 127 UTF-8 bytes ends in the catch with a zero
                    // length.
                    if (wifiencrypttype.length() > 100) {
                        wifiencrypttype = wifiencrypttype.substring(0, 100);
                    }
                    try {
                        byte[] bytes = wifiencrypttype.getBytes("UTF-8");
                        buffer[writePos] = Byte.parseByte(String.valueOf(
                                bytes.length));
                        writePos += 1;

                        System.arraycopy(bytes, 0, buffer, writePos, bytes.length);
                        writePos += bytes.length;
                    } catch (Exception e) {
                        buffer[writePos] = 0;
                        writePos += 1;
                        LogUtils.log(CollectorDataEncoder.class, e);
                    }
                }
            }

            // Either flag 1 followed by 32 bytes of fix data, or the single byte 0.
            boolean bHasGPS = joItem.optBoolean("hasgps", false);
            if (bHasGPS) {
                buffer[writePos] = 1;
                writePos += 1;

                // ismock defaults to true, so a record with GPS but no such key is marked 1.
                boolean bIsMock = joItem.optBoolean("ismock", true);
                buffer[writePos] = Byte.parseByte(
                        bIsMock ? String.valueOf(1) : String.valueOf(
                                0));
                writePos += 1;
                int iGPSAge = joItem.optInt("gpsage", 127);
                if (iGPSAge < 0 || iGPSAge > 127) {
                    iGPSAge = 127;
                }

                buffer[writePos] = Byte.parseByte(String.valueOf(
                        iGPSAge));
                writePos += 1;

                int iGpsLong = joItem.optInt("gpslon");
                System.arraycopy(intToBytes(iGpsLong), 0, buffer, writePos, 4);
                writePos += 4;

                int iGpsLat = joItem.optInt("gpslat");
                System.arraycopy(intToBytes(iGpsLat), 0, buffer, writePos, 4);
                writePos += 4;

                short iAltitude = (short) joItem.optInt("altitude");
                System.arraycopy(shortToBytes(iAltitude), 0, buffer, writePos, 2);
                writePos += 2;

                short iAccu = (short) joItem.optInt("accu");
                // The cast happens first: 40000 becomes -25536, which is then replaced by 127.
                if (iAccu < 0) {
                    iAccu = 127;
                }
                System.arraycopy(shortToBytes(iAccu), 0, buffer, writePos, 2);
                writePos += 2;

                int iSpeed = joItem.optInt("speed");
                // Speed is clamped to 0..127 so the single-byte write cannot throw.
                if (iSpeed < 0 || iSpeed > 127) {
                    iSpeed = 127;
                }
                buffer[writePos] = Byte.parseByte(String.valueOf(
                        iSpeed));
                writePos += 1;

                short ibour = (short) joItem.optInt("bearing");
                System.arraycopy(shortToBytes(ibour), 0, buffer, writePos, 2);
                writePos += 2;

                int hdop = joItem.optInt("hdop");
                System.arraycopy(intToBytes(hdop), 0, buffer, writePos, 4);
                writePos += 4;

                int pdop = joItem.optInt("pdop");
                System.arraycopy(intToBytes(pdop), 0, buffer, writePos, 4);
                writePos += 4;

                int vdop = joItem.optInt("vdop");
                System.arraycopy(intToBytes(vdop), 0, buffer, writePos, 4);
                writePos += 4;

                int iGPSStatus = joItem.optInt("gpsstatus");
                // Status, satellite count and fix count each fall back to 0 when outside byte
                // range.
                if (iGPSStatus > 127 || iGPSStatus < - 128) {
                    iGPSStatus = 0;
                }
                buffer[writePos] = Byte.parseByte(String.valueOf(iGPSStatus));
                writePos += 1;

                int satenum = joItem.optInt("satenum");
                if (satenum > 127 || satenum < - 128) {
                    satenum = 0;
                }
                buffer[writePos] = Byte.parseByte(String.valueOf(satenum));
                writePos += 1;

                int usedinfixnum = joItem.optInt("usedinfixnum");
                if (usedinfixnum > 127 || usedinfixnum < - 128) {
                    usedinfixnum = 0;
                }
                buffer[writePos] = Byte.parseByte(String.valueOf(usedinfixnum));
                writePos += 1;
            } else {
                buffer[writePos] = 0;
                writePos += 1;
            }

            boolean isVpn = joItem.optBoolean("isvpn", false);
            // Written as 1 or 0; the key defaults to false.
            byte vpn = Byte.parseByte(String.valueOf(isVpn ? 1 : 0));
            buffer[writePos] = vpn;
            writePos++;

            int nettype = joItem.optInt("nettype");
            // Unlike the GPS counters, nettype is not range-checked, so a value outside -128..127
            // throws.
            buffer[writePos] = Byte.parseByte(String.valueOf(nettype));
            writePos++;

            String brand = joItem.optString("brand");
            // Brand, screen parameter, OS language and device name are each capped at 30 chars, at
            // most 90 bytes.
            if (brand.length() > 30) {
                brand = brand.substring(0, 30);
            }
            try {
                byte[] bytes = brand.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(bytes.length));
                writePos += 1;
                System.arraycopy(bytes, 0, buffer, writePos, bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }

            boolean isRooted = joItem.optBoolean("isrooted", false);
            byte rooted = Byte.parseByte(String.valueOf(isRooted ? 1 : 0));
            buffer[writePos] = rooted;
            writePos++;

            String screenParam = joItem.optString("screenparam");
            if (screenParam.length() > 30) {
                screenParam = screenParam.substring(0, 30);
            }
            try {
                byte[] bytes = screenParam.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(bytes.length));
                writePos += 1;
                System.arraycopy(bytes, 0, buffer, writePos, bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }

            String OSLanguage = joItem.optString("os_language");
            if (OSLanguage.length() > 30) {
                OSLanguage = OSLanguage.substring(0, 30);
            }
            try {
                byte[] bytes = OSLanguage.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(bytes.length));
                writePos += 1;
                System.arraycopy(bytes, 0, buffer, writePos, bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }

            String DeviceName = joItem.optString("devicename");
            if (DeviceName.length() > 30) {
                DeviceName = DeviceName.substring(0, 30);
            }
            try {
                byte[] bytes = DeviceName.getBytes("UTF-8");
                buffer[writePos] = Byte.parseByte(String.valueOf(bytes.length));
                writePos += 1;
                System.arraycopy(bytes, 0, buffer, writePos, bytes.length);
                writePos += bytes.length;
            } catch (Exception e) {
                buffer[writePos] = 0;
                writePos += 1;
                LogUtils.log(CollectorDataEncoder.class, e);
            }

            long deviceStartedTime = joItem.optLong("devicestartedtime");
            // Written as 8 bytes in little-endian order, like the other timestamps.
            System.arraycopy(longToBytes(deviceStartedTime), 0, buffer, writePos, 8);
            writePos += 8;
            // HasSensorData 是否包含传感器数据，值：0 ：无， 1：有
            int HasSensorData = joItem.optInt("hassensordata");
            // The flag is written as given, but only exactly 1 adds the sensor block; e.g. 2 is
            // written with nothing following.
            buffer[writePos] = Byte.parseByte(String.valueOf(HasSensorData));
            writePos += 1;
            if (HasSensorData == 1) {
                // LastKnownLocationX gps 的 x
                int LastKnownLocationX = joItem.optInt("sensor_gpsx");
                // The sensor block is 37 bytes: x 4, y 4, time 8, altitude 2, magnetic accuracy 1,
                // magnetic x/y/z 12, screen 1, pos 1, steps 4.
                System.arraycopy(intToBytes(LastKnownLocationX), 0, buffer, writePos, 4);
                writePos += 4;
                // LastKnownLocationY gps 的 y
                int LastKnownLocationY = joItem.optInt("sensor_gpsy");
                System.arraycopy(intToBytes(LastKnownLocationY), 0, buffer, writePos, 4);
                writePos += 4;
                // LastKnownLocationTime gps 的 time
                long LastKnownLocationTime = joItem.optLong("sensor_gpstime");
                System.arraycopy(longToBytes(LastKnownLocationTime), 0, buffer, writePos, 8);
                writePos += 8;
                // gps 的高度
                short LastKnownLocationProvider = (short) joItem.optInt(
                        "sensor_gpsaltitude");
                System.arraycopy(shortToBytes(LastKnownLocationProvider), 0, buffer, writePos, 2);
                writePos += 2;
                // 磁场的 accu
                int magAccu = joItem.optInt(
                        "sensor_magnetic_accu");
                // Magnetic accuracy, screen state and pos use the parseByte rule, so values
                // outside -128..127 throw.
                buffer[writePos] = Byte.parseByte(String.valueOf(magAccu));
                writePos += 1;
                // 磁场的 x
                int magX = joItem.optInt("sensor_magnetic_x");
                System.arraycopy(intToBytes(magX), 0, buffer, writePos, 4);
                writePos += 4;
                // 磁场的 y
                int magY = joItem.optInt("sensor_magnetic_y");
                System.arraycopy(intToBytes(magY), 0, buffer, writePos, 4);
                writePos += 4;
                // 磁场的 z
                int magZ = joItem.optInt("sensor_magnetic_z");
                System.arraycopy(intToBytes(magZ), 0, buffer, writePos, 4);
                writePos += 4;
                // screen 是否打开
                int screenOn = joItem.optInt("sensor_screen_on");
                buffer[writePos] = Byte.parseByte(String.valueOf(screenOn));
                writePos += 1;
                int pos = joItem.optInt("sensor_pos");
                buffer[writePos] = Byte.parseByte(String.valueOf(pos));
                writePos += 1;
                // stepCoutner
                int stepCoutner = joItem.optInt("sensor_step_count");
                System.arraycopy(intToBytes(stepCoutner), 0, buffer, writePos, 4);
                writePos += 4;
            }

            LogUtils.d("before appendBluetooths" + writePos);
            // After the JSON fields, the builder supplies the Bluetooth count, the GPS model int
            // and the charge flag, so these are the same in every record of one call.
            appendBluetooths(builder);
            LogUtils.d("after appendBluetooths" + writePos);

            // Written as 4 bytes in little-endian order at writePos, so it depends on buffer still
            // being allocated.
            appendInt(builder.gpsModelValue);
            byte isChare = (byte) (builder.isCharge ? 1 : 0);

            buffer[writePos] = isChare;
            writePos++;

            // An exact-length copy makes the CRC cover only the bytes written, not the zero tail
            // of the 5120-byte buffer.
            byte[] baContentWithoutCrc32 = new byte[writePos];
            System.arraycopy(buffer, 0, baContentWithoutCrc32, 0, baContentWithoutCrc32.length);
            // From here until the next record allocates a buffer, appendInt or appendBluetooths
            // would throw NullPointerException.
            buffer = null;

            CRC32 crc = new CRC32();
            crc.update(baContentWithoutCrc32);
            // CRC32 of the record body, stored as 8 little-endian bytes.
            byte[] baCrc32 = longToBytes(crc.getValue());
            byte[] baTemp = new byte[writePos + 8];
            System.arraycopy(baContentWithoutCrc32, 0, baTemp, 0, writePos);
            System.arraycopy(baCrc32, 0, baTemp, writePos, 8);
            LogUtils.d("CollectorDataTran after baContentWithoutCrc32" + baContentWithoutCrc32.length);
            LogUtils.d("CollectorDataTran after baCrc328");
            // writePos now equals baTemp.length, so iWritePos0 advances by the whole record; e.g.
            // a 200-byte body gives 208.
            writePos += 8;

            // Records are packed back to back with no separator, so a reader finds the boundaries
            // only by parsing each record.
            System.arraycopy(baTemp, 0, baUploadReal, iWritePos0, baTemp.length);
            iWritePos0 += writePos;
        }
        // Trims the output to the bytes actually written across all records.
        byte[] baUpload = new byte[iWritePos0];
        LogUtils.d("after baUploadReal" + baUpload.length);
        System.arraycopy(baUploadReal, 0, baUpload, 0, baUpload.length);

        return baUpload;
    }

    /**
     * Writes n in little-endian order at writePos and advances it by 4; only valid while
     * encodeRecords has a buffer allocated.
     */
    public final void appendInt(int n) {
        System.arraycopy(intToBytes(n), 0, buffer, writePos, 4);
        writePos += 4;
    }

}
