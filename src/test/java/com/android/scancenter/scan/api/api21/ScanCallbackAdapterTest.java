package com.android.scancenter.scan.api.api21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.scancenter.scan.data.BleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** BLE scan callbacks become messages carrying the found device, its scan type and errors. */
@RunWith(RobolectricTestRunner.class)
public class ScanCallbackAdapterTest {

    private static ScanResult result(String address, byte flags, boolean connectable, long time) throws Exception {
        // parseFromBytes is not public, so it is reached by reflection.
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        // One advertising structure: length 2, type 1 (flags), then the flags byte.
        ScanRecord record = (ScanRecord) parse.invoke(null, (Object) new byte[]{2, 1, flags});
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // The low bit of the event type marks the result connectable.
        int eventType = connectable ? 0x11 : 0x10;
        // The RSSI of -60 is what the found device must carry.
        return new ScanResult(device, eventType, 1, 0, 0xff, 127, -60, 0, record, time);
    }

    @Test
    public void forwardsDevicesBatchesAndFailures() throws Exception {
        List<Message> messages = new ArrayList<>();
        // The handler's message is recycled after dispatch, so a copy is kept.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(Message.obtain(msg)));
        // The scan type 2 given here comes back as arg1 of the device message.
        ScanCallbackAdapter adapter = new ScanCallbackAdapter(2, handler);

        adapter.onScanResult(1, result("00:11:22:33:44:55", (byte) 6, true, 1000L));
        adapter.onScanResult(1, result("00:11:22:33:44:66", (byte) 2, true, 1000L));
        List batch = Collections.singletonList(result("00:11:22:33:44:77", (byte) 6, false, 2000L));
        adapter.onBatchScanResults(batch);
        // A new list equal to the first still counts as a repeat.
        adapter.onBatchScanResults(new ArrayList(batch));
        adapter.onScanFailed(3);
        // Messages reach the list only when the main looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Only the device advertising flags 6 is kept; a repeated batch is dropped.
        assertEquals(3, messages.size());
        BleDevice device = (BleDevice) messages.get(0).obj;
        assertEquals("00:11:22:33:44:55", device.device.getAddress());
        assertEquals(-60, device.rssi);
        assertEquals(2, device.connectable);
        assertEquals(2, messages.get(0).arg1);
        // The batch message carries the very list passed in.
        assertTrue(messages.get(1).what == 16 && messages.get(1).obj == batch);
        // The failure code 3 comes back as arg2.
        assertTrue(messages.get(2).what == 1 && messages.get(2).arg2 == 3);
    }

    @Test
    public void resultWithoutScanRecordIsSkipped() {
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(Message.obtain(msg)));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:88");

        // A result with no scan record gives no message at all.
        new ScanCallbackAdapter(1, handler).onScanResult(1, new ScanResult(device, 0x11, 1, 0, 0xff, 127, -60, 0, null, 1000L));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, messages.size());
    }
}
