/*
 * Manages Bluetooth beacon scanning driven by a JSON config string stored in shared preferences
 * under "ble_scan_config_new". The config is parsed into this object's fields and into the static
 * BleScanConfig values. Those fields then feed the ScanSetting and the interval held by scanTimer.
 * onScanResult decodes a beacon payload and the advertising record's length-type-value fields into
 * a BeaconInfo. Sightings are merged into scanResults, keyed by UUID, major and minor, and the
 * list is held at callbackListCapacity entries. Config updates arrive through
 * onCollectConfigChange, which reparses and refreshes the timer; startScan and stopScan schedule
 * or cancel the timer and finish active scanner settings.
 */
package com.meituan.android.common.locate.provider;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.compose.animation.core.O0;
import androidx.compose.foundation.layout.I;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.ScanRecordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BleInfoProvider implements com.meituan.android.common.locate.reporter.ConfigChangeListener {
    /**
     * Lazily created by getInstance and then reused for every caller.
     */
    public static BleInfoProvider instance;
    public final Context context;
    /**
     * True only after a config parses fully with scan_strategy 1, 2 or 3; an empty or failing
     * config sets it false.
     */
    public boolean bleScanEnabled;
    public long scanTimeout;
    public long scanInterval;
    public long lastScanTime;
    /**
     * Upper bound on scanResults after each onScanResult; also copied into
     * BleScanConfig.callbackListCapacity.
     */
    public int callbackListCapacity;
    /**
     * Becomes the maxSize of the cached ScanModeConfig built in buildScanSetting.
     */
    public int scanResultListSize;
    public int scanStrategy;
    /**
     * Read without locking by startScan, stopScan and refreshScanTimer; volatile so a write from
     * another thread is seen by them.
     */
    public volatile boolean bleScanStarted;
    public int scanFirstDelay;
    /**
     * Lets startScan tell its first call, which waits scanFirstDelay, from later calls, which wait
     * 2000 ms.
     */
    public boolean delayApplied;
    public final I scanTimer;
    /**
     * Raw JSON last accepted, compared in onCollectConfigChange so an unchanged config is not
     * parsed again.
     */
    public String lastConfig;
    public long scanOutputInterval;
    public final com.meituan.android.common.locate.provider.BeaconScanCallback bleCallback;
    public final SharedPreferences prefs;
    /**
     * BeaconInfo entries, oldest first; every read and write synchronizes on the list itself.
     */
    public final LinkedList scanResults;
    public com.android.scancenter.scan.setting.ScanSetting scanSetting;

    public BleInfoProvider(Context context) {
        delayApplied = false;
        scanResults = new LinkedList();
        bleScanStarted = false;
        lastScanTime = 0L;
        bleScanEnabled = false;
        // Defaults below stay in force when the stored config is empty; a partly parsed config
        // overrides only the keys read before the failure.
        scanTimeout = 59000L;
        scanInterval = 60000L;
        scanOutputInterval = 1000L;
        callbackListCapacity = 10;
        scanResultListSize = 50;
        scanFirstDelay = 5000;
        scanStrategy = 7;

        // The application context keeps this long-lived singleton from holding a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.prefs = com.meituan.android.common.locate.reporter.ConfigManager2.getPreferences(
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
        this.lastConfig = prefs.getString("ble_scan_config_new", "");

        this.bleCallback = new com.meituan.android.common.locate.provider.BeaconScanCallback(this);
        // Parsing must come before buildScanSetting and before the scanTimer is created, because
        // both read the parsed timeout, strategy, list size and interval.
        parseConfig(lastConfig);
        buildScanSetting();

        // The timer is given the parsed scanInterval and a ScanTimerTask that refers back to this
        // provider.
        I autoLocJob = new I();
        autoLocJob.a = scanInterval;
        autoLocJob.c = new ScanTimerTask(0, this);
        this.scanTimer = autoLocJob;

        // With scanning disabled, this cancels anything already queued on the new timer.
        refreshScanTimer();
        // The listener is registered last so a config change can only arrive once every field is
        // set.
        com.meituan.android.common.locate.reporter.ConfigManager2.addConfigChangeListener(this);
        LogUtils.d("BLEInfoProvider ble scan config is : " + this.lastConfig);
    }

    /**
     * A null context yields null instead of an instance; the double check means only the first
     * caller with a context pays for the lock.
     */
    public static BleInfoProvider getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            synchronized (BleInfoProvider.class) {
                if (instance == null) {
                    instance = new BleInfoProvider(context);
                }
            }
        }
        return instance;
    }

    public final void parseConfig(String str) {
        // An empty string disables scanning but leaves every other field at its previous value.
        if (TextUtils.isEmpty(str)) {
            bleScanEnabled = false;
            return;
        }
        // Every key is required, and a missing or mistyped key makes the get call throw; fields
        // assigned before that key keep their new values, while later ones keep their old values.
        try {
            org.json.JSONObject jSONObject = new org.json.JSONObject(str);
            scanInterval = jSONObject.getLong("scan_interval");
            scanOutputInterval = jSONObject.getLong("scan_output_interval");
            scanTimeout = jSONObject.getLong("scan_timeout");
            scanStrategy = jSONObject.getInt("scan_strategy");
            callbackListCapacity = jSONObject.getInt("callback_list_capacity");
            scanResultListSize = jSONObject.getInt("scan_result_list_size");
            scanFirstDelay = jSONObject.getInt("scan_fist_delay");
            int i = scanStrategy;
            // Strategies 1, 2 and 3 enable scanning, and any other value disables it. For example,
            // the default 7 disables it.
            boolean z = i == 2 || i == 1 || i == 3;
            bleScanEnabled = z;
            long j = jSONObject.getLong("report_timeout");
            // The static BleScanConfig values change only when every key, including
            // report_timeout, has been read.
            com.meituan.android.common.locate.ble.BleScanConfig.callbackListCapacity = callbackListCapacity;
            com.meituan.android.common.locate.ble.BleScanConfig.reportTimeout = j;
            com.meituan.android.common.locate.ble.BleScanConfig.scanStrategy = scanStrategy;
        } catch (Exception e) {
            LogUtils.d("configBleScan error:" + e.toString());
            bleScanEnabled = false;
        }
    }

    /**
     * There are three cases. If disabled while a scan has started, it stops the scan. If disabled
     * while idle, it cancels the timer. If enabled, it only updates the interval, and starting is
     * left to startScan.
     */
    public final void refreshScanTimer() {
        if (!bleScanEnabled && bleScanStarted) {
            LogUtils.d("BLEInfoProvider  ble scan stop");
            stopScan();
            return;
        }
        I autoLocJob;
        if (!bleScanEnabled && (autoLocJob = this.scanTimer) != null) {
            autoLocJob.b = false;
            ((com.meituan.android.common.locate.MultiMessageHandler) autoLocJob.d).removeMessages(1);
            return;
        }
        I autoLocJob2 = this.scanTimer;
        if (autoLocJob2 != null) {
            autoLocJob2.a = scanInterval;
        }
    }

    public final void buildScanSetting() {
        long jMax = scanTimeout;
        // A non-positive timeout falls back to 10000 ms.
        if (jMax <= 0) {
            jMax = 10000;
        }
        O0 o0 = new O0(jMax);
        int i = scanResultListSize;
        com.android.scancenter.scan.setting.ScanModeConfig scanMode = new com.android.scancenter.scan.setting.ScanModeConfig();
        scanMode.cacheEnabled = true;
        scanMode.maxSize = i;
        int i2 = scanStrategy;
        // Strategy 1 maps to 1 and 2 to 2; every other value, such as 7, maps to 3.
        this.scanSetting = new com.android.scancenter.scan.setting.ScanSetting(
                i2 == 1 ? 1 : i2 == 2 ? 2 : 3,
                o0,
                scanMode
        );
    }

    /**
     * i is stored as the RSSI, bArr is the raw advertising record and i2 is the offset where the
     * beacon payload starts. A null record or a negative offset is ignored.
     */
    public final void onScanResult(BluetoothDevice bluetoothDevice, int i, byte[] bArr, int i2) {
        if (bArr == null || i2 < 0) {
            return;
        }
        byte[] beaconBytes = bArr;
        // Pads a short record with zeros so that reads up to i2 + 24 stay in bounds. For example,
        // length 30 with i2 = 9 gives 33 >= 30, so a 34-byte copy (max(31, 34)) is used.
        if (i2 + 24 >= bArr.length) {
            byte[] bArr2 = new byte[Math.max(31, i2 + 25)];
            System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
            for (int length = bArr.length; length < bArr2.length; length++) {
                bArr2[length] = 0;
            }
            beaconBytes = bArr2;
        }
        // beacon payload: proximity UUID at offset 4, major at 20, minor at 22, measured power at 24
        byte[] bArr3 = new byte[16];
        System.arraycopy(beaconBytes, i2 + 4, bArr3, 0, 16);
        ParcelUuid baseUuid = ScanRecordUtil.baseUuid;
        char[] uuidChars = new char[32];
        // Each UUID byte becomes two hex characters, high nibble first, giving 32 characters.
        for (int k = 0; k < 16; k++) {
            byte uuidByte = bArr3[k];
            uuidChars[k * 2] = ScanRecordUtil.hexDigits[(uuidByte & 255) >>> 4];
            uuidChars[k * 2 + 1] = ScanRecordUtil.hexDigits[uuidByte & 15];
        }
        String uuidHex = new String(uuidChars);
        // Grouped 8-4-4-4-12 into the usual UUID text form.
        String strUuidBytesToString = uuidHex.substring(0, 8) + "-" + uuidHex.substring(8, 12) + "-"
                + uuidHex.substring(12, 16) + "-" + uuidHex.substring(16, 20) + "-" + uuidHex.substring(20, 32);
        // Major and minor are big-endian. The high byte is not masked, so a high byte of 0x80 or
        // more gives a negative result; for example, 0x80 0x01 yields -32767.
        int i3 = (beaconBytes[i2 + 20] << 8) + (beaconBytes[i2 + 21] & 255);
        int i4 = (beaconBytes[i2 + 22] << 8) + (beaconBytes[i2 + 23] & 255);
        String address = bluetoothDevice.getAddress();
        byte b = beaconBytes[i2 + 24];
        // These stay empty when the record parsing below throws, so a beacon is still stored with
        // blank descriptive fields.
        String strD = "";
        String strD2 = strD;
        String strD3 = strD2;
        String strD4 = strD3;
        String strD5 = strD4;
        String strD6 = strD5;
        LogUtils.d("ScanRecordUtilparseFromBytes");
        ArrayList<ParcelUuid> arrayList = new ArrayList<>();
        SparseArray<byte[]> sparseArray = new SparseArray<>();
        ArrayMap<ParcelUuid, byte[]> arrayMap = new ArrayMap<>();
        ScanRecordUtil oVar;
        try {
            // Integer.MIN_VALUE marks an absent TX power field, and -1 marks absent flags.
            int i5 = Integer.MIN_VALUE;
            int i6 = -1;
            String localName = null;
            String manufacturerDataHex = "";
            int i8 = 0;
            // Each AD structure is a length byte, counting the type byte, then a type byte and
            // data. For example, 02 01 06 gives type 1, one data byte 06, and the next structure
            // at index 3. A zero length ends the record.
            while (i8 < bArr.length) {
                int i7 = i8 + 1;
                int iEnd = bArr[i8] & 255;
                if (iEnd == 0) {
                    break;
                }
                int i9 = iEnd - 1;
                int i10 = i7 + 1;
                int iEnd2 = bArr[i7] & 255;
                LogUtils.d("ScanRecordUtilfieldType\uff1a " + iEnd2);
                // Cases follow the Bluetooth AD type numbers: flags, 16-, 32- and 128-bit service
                // UUID lists, local names, TX power, service data and manufacturer-specific data.
                // Other types are skipped.
                switch (iEnd2) {
                    case 1:
                        i6 = bArr[i10] & 255;
                        break;
                    case 2:
                    case 3:
                        ScanRecordUtil.parseServiceUuid(bArr, i10, i9, 2, arrayList);
                        break;
                    case 4:
                    case 5:
                        ScanRecordUtil.parseServiceUuid(bArr, i10, i9, 4, arrayList);
                        break;
                    case 6:
                    case 7:
                        ScanRecordUtil.parseServiceUuid(bArr, i10, i9, 16, arrayList);
                        break;
                    case 8:
                    case 9:
                        localName = new String(ScanRecordUtil.extractBytes(bArr, i10, i9, false));
                        break;
                    case 10:
                        // TX power is kept as a signed byte value.
                        i5 = bArr[i10];
                        break;
                    case 22:
                    case 32:
                    case 33:
                        // Service data types 0x16, 0x20 and 0x21 carry a 2-, 4- or 16-byte UUID
                        // prefix before the payload.
                        int parcelUuid = iEnd2 == 32 ? 4 : iEnd2 == 33 ? 16 : 2;
                        byte[] bArrA = ScanRecordUtil.extractBytes(bArr, i10, parcelUuid, true);
                        ParcelUuid serviceUuid = ScanRecordUtil.parseUuidFrom(bArrA);
                        byte[] bArrA2 = ScanRecordUtil.extractBytes(bArr, i10 + parcelUuid, i9 - parcelUuid, false);
                        // The combined UUID-plus-payload copy is used only for the log lines
                        // below.
                        byte[] bArr2 = new byte[bArrA.length + bArrA2.length];
                        int i12 = 0;
                        for (byte b2 : bArrA) {
                            bArr2[i12] = b2;
                            i12++;
                        }
                        for (byte b3 : bArrA2) {
                            bArr2[i12] = b3;
                            i12++;
                        }
                        // The map value is the payload without its UUID prefix.
                        arrayMap.put(serviceUuid, bArrA2);
                        String strD11 = ScanRecordUtil.toHexString(ScanRecordUtil.extractBytes(bArr, i10, i9, false));
                        String strD12 = ScanRecordUtil.toHexString(bArr2);
                        LogUtils.d("ScanRecordUtilserviceData uuid:" + ScanRecordUtil.toHexString(bArrA));
                        LogUtils.d("ScanRecordUtilserviceData data:" + ScanRecordUtil.toHexString(bArrA2));
                        LogUtils.d("ScanRecordUtilserviceDataStrings concat:" + strD12);
                        LogUtils.d("ScanRecordUtilserviceDataStrings orignin:" + strD11);
                        break;
                    case 255:
                        // The company ID is little-endian from the two bytes after the type. For
                        // example, 0x34 0x12 gives 0x1234, and the stored data starts after those
                        // two bytes.
                        int manufacturerId = ((bArr[i8 + 3] & 255) << 8) + (bArr[i10] & 255);
                        byte[] manufacturerData = ScanRecordUtil.extractBytes(bArr, i8 + 4, iEnd - 3, false);
                        // The hex string includes the ID bytes; when several manufacturer fields
                        // exist, the last one wins.
                        manufacturerDataHex = ScanRecordUtil.toHexString(ScanRecordUtil.extractBytes(bArr, i10, i9, false));
                        sparseArray.put(manufacturerId, manufacturerData);
                        break;
                    default:
                        break;
                }
                i8 = i10 + i9;
            }
            ArrayList<ParcelUuid> arrayList2 = arrayList.isEmpty() ? null : arrayList;
            LogUtils.d("ScanRecordUtil serviceData:" + arrayMap.toString());
            oVar = new ScanRecordUtil(arrayList2, sparseArray, arrayMap, i6, i5, localName, manufacturerDataHex);
        } catch (Throwable th2) {
            LogUtils.d("ScanRecordUtilunable to parse scan record: " + Arrays.toString(bArr));
            oVar = new ScanRecordUtil(null, null, null, -1, Integer.MIN_VALUE, null, null);
        }
        // If this block throws, values already copied are kept and the rest stay empty.
        try {
            strD3 = oVar.manufacturerDataHex;
            strD5 = oVar.localName;
            StringBuilder sb = new StringBuilder();
            ArrayMap<ParcelUuid, byte[]> arrayMap2 = oVar.serviceData;
            if (arrayMap2 != null) {
                // Each entry is written as uuid'HEX HEX ... followed by a colon, and the final
                // colon is dropped. For example, one entry with bytes 0x0A 0xFF gives "<uuid>'0A
                // FF ".
                for (Map.Entry<ParcelUuid, byte[]> entry : arrayMap2.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof byte[]) {
                        StringBuilder sb2 = new StringBuilder();
                        for (byte b4 : (byte[]) value) {
                            int iIntValue = b4 & 255;
                            String strHexString = Integer.toHexString(iIntValue);
                            if (strHexString.length() == 1) {
                                strHexString = "0".concat(String.valueOf(strHexString));
                            }
                            sb2.append(strHexString.toUpperCase());
                            sb2.append(" ");
                        }
                        sb.append(entry.getKey() + "'" + sb2.toString() + ":");
                    }
                }
                if (sb.toString().endsWith(":")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
            }
            strD2 = sb.toString();
            LogUtils.d("BLEInfoProvider parseBeaconInfo is " + strD2);
            strD = bluetoothDevice.getName();
            // Encodes the unpadded record as contiguous uppercase hex, zero-filled to two
            // characters per byte, so 0x05 becomes "05".
            StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
            for (int i13 = 0; i13 < bArr.length; i13++) {
                int iIntValue3 = bArr[i13] & 255;
                String strHexString3 = Integer.toHexString(iIntValue3);
                if (strHexString3.length() < 2) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(strHexString3.toUpperCase());
            }
            strD4 = stringBuffer.toString();
            // Becomes the text "null" when no service UUIDs were found, since the empty list was
            // replaced by null.
            strD6 = "" + oVar.serviceUuids;
        } catch (Throwable th) {
            LogUtils.log(th);
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A repeat sighting updates only the timestamp, RSSI and TX power; the address and other
        // text fields keep their first values.
        synchronized (this.scanResults) {
            boolean found = false;
            Iterator it = this.scanResults.iterator();
            while (it.hasNext()) {
                BeaconInfo eVar = (BeaconInfo) it.next();
                if (eVar.uuid.equals(strUuidBytesToString) && eVar.major == i3 && eVar.minor == i4) {
                    eVar.timestamp = jCurrentTimeMillis;
                    eVar.rssi = i;
                    eVar.txPower = b;
                    found = true;
                    break;
                }
            }
            if (!found) {
                LinkedList linkedList = this.scanResults;
                BeaconInfo eVar2 = new BeaconInfo();
                eVar2.timestamp = jCurrentTimeMillis;
                eVar2.uuid = strUuidBytesToString;
                eVar2.major = i3;
                eVar2.minor = i4;
                eVar2.txPower = b;
                eVar2.rssi = i;
                eVar2.address = address;
                eVar2.manufacturerData = strD3;
                eVar2.deviceName = strD;
                eVar2.localName = strD5;
                eVar2.serviceData = strD2;
                eVar2.rawData = strD4;
                eVar2.serviceUuids = strD6;
                linkedList.add(eVar2);
            }
            int size = this.scanResults.size();
            // Drops entries from the head, the oldest first, until at most callbackListCapacity
            // remain. For example, with capacity 10 and 12 entries, two are removed.
            while (true) {
                int i14 = size - 1;
                if (size <= callbackListCapacity) {
                    break;
                }
                if (this.scanResults.size() > 0) {
                    this.scanResults.removeFirst();
                }
                size = i14;
            }
        }
    }

    /**
     * Scheduling happens only when scanning is enabled, not yet started and a timer exists. The
     * first call waits scanFirstDelay (5000 ms by default) and later calls wait 2000 ms.
     */
    public final void startScan() {
        if (com.sankuai.meituan.skyeye.library.core.SkyeyeConfig.enabled) {
            com.meituan.android.common.sniffer.SnifferConfig.report(com.xiaomi.mipush.sdk.t.q(), "ble_scan_module", "type_scan_start", "", 1L);
        }
        LogUtils.d("Beacon BLEInfoProvider start...");
        if (!bleScanStarted && bleScanEnabled) {
            I autoLocJob = this.scanTimer;
            if (autoLocJob != null) {
                if (!delayApplied) {
                    delayApplied = true;
                    autoLocJob.a(scanFirstDelay);
                    return;
                } else {
                    autoLocJob.a(2000L);
                    return;
                }
            }
        }
        // Reached whenever no schedule was made.
        LogUtils.d("Beacon ble start failed : bleScanStarted is " + bleScanStarted + " bleScanEnabled is " + bleScanEnabled);
    }

    /**
     * Pending timer messages are cancelled even when no scan has started. Once started, every
     * ScanSetting found in the scanner's sessions is finished, not only this provider's
     * scanSetting.
     */
    public final void stopScan() {
        LogUtils.d("Beacon BLEInfoProvider stop...");
        I autoLocJob = this.scanTimer;
        if (autoLocJob != null) {
            autoLocJob.b = false;
            ((com.meituan.android.common.locate.MultiMessageHandler) autoLocJob.d).removeMessages(1);
        }
        if (!bleScanStarted) {
            return;
        }
        if (com.sankuai.meituan.skyeye.library.core.SkyeyeConfig.enabled) {
            com.meituan.android.common.sniffer.SnifferConfig.report(com.xiaomi.mipush.sdk.t.q(), "ble_scan_module", "type_scan_stop", "", 1L);
        }
        // stop every scan setting registered with the scanner
        com.android.scancenter.scan.api.api21.Api21Scanner scanner =
                (com.android.scancenter.scan.api.api21.Api21Scanner) com.android.scancenter.ScanCenter.scanner.guard;
        // Settings are collected first so the session maps are not being iterated while
        // finishSetting runs.
        ArrayList<com.android.scancenter.scan.setting.ScanSetting> settings = new ArrayList<>();
        for (ConcurrentHashMap map : scanner.scanSessions.values()) {
            if (map != null) {
                for (Object key : map.keySet()) {
                    settings.add((com.android.scancenter.scan.setting.ScanSetting) key);
                }
            }
        }
        if (!settings.isEmpty()) {
            for (com.android.scancenter.scan.setting.ScanSetting setting : settings) {
                scanner.finishSetting(setting);
            }
        }
    }

    @Override
    public final void onTrackConfigChange() {
    }

    /**
     * An empty or unchanged stored config is ignored, so a cleared preference does not disable
     * scanning. scanSetting is not rebuilt here.
     */
    @Override
    public final void onCollectConfigChange() {
        String string = prefs.getString("ble_scan_config_new", "");
        if (TextUtils.isEmpty(string) || string.equals(lastConfig)) {
            return;
        }
        LogUtils.d("BLEInfoProvider ble config changed is : " + string);
        lastConfig = string;
        parseConfig(string);
        refreshScanTimer();
    }

    @Override
    public final void onLocateConfigChange() {
    }
}
