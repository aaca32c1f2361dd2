/*
 * Holds one device seen in a scan: the BluetoothDevice, raw scan record bytes, RSSI and timestamp,
 * plus mutable extras. Identity is the device address compared ignoring case. equals and hashCode
 * both follow that rule, so list lookups treat repeated reports of one device as equal. The object
 * can be parcelled; writeToParcel and the Parcel constructor use the same field order.
 */
package com.android.scancenter.scan.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.PolymorphicParcelCreator;

import java.util.Arrays;

/**
 * 蓝牙扫描结果中的设备信息
 */
public class BleDevice implements Parcelable {

    public static final Parcelable.Creator<BleDevice> CREATOR = (Parcelable.Creator) new PolymorphicParcelCreator(5);

    public final BluetoothDevice device;
    public final byte[] scanRecord;
    public final int rssi;
    public final long timestampNanos;
    /**
     * Both constructors set source to 1, legacy to true and connectable to 6. secondaryPhy and
     * dataStatus start at 0.
     */
    public int source;
    public int secondaryPhy;
    public boolean legacy;
    public int connectable;
    public int dataStatus;

    /**
     * scanRecord is stored as given and may be null.
     */
    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.source = 1;
        this.legacy = true;
        this.connectable = 6;
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }

    public BleDevice(Parcel parcel) {
        this.source = 1;
        this.legacy = true;
        this.connectable = 6;
        // Reads must follow writeToParcel's order: device, record, rssi, timestamp, source,
        // secondaryPhy, legacy, connectable, dataStatus.
        this.device = (BluetoothDevice) parcel.readParcelable(BluetoothDevice.class.getClassLoader());
        this.scanRecord = parcel.createByteArray();
        this.rssi = parcel.readInt();
        this.timestampNanos = parcel.readLong();
        this.source = parcel.readInt();
        this.secondaryPhy = parcel.readInt();
        // legacy is written as 1 or 0, and any nonzero value reads back as true.
        this.legacy = parcel.readInt() != 0;
        this.connectable = parcel.readInt();
        this.dataStatus = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a BleDevice.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        BleDevice other = (BleDevice) obj;
        String otherAddress = other.device != null ? other.device.getAddress() : null;
        // A null device or address on either side makes the objects unequal. Two distinct objects
        // with no address are therefore never equal; only the same instance is.
        if (otherAddress == null) {
            return false;
        }
        String thisAddress = this.device != null ? this.device.getAddress() : null;
        if (thisAddress == null) {
            return false;
        }
        String thisAddrCheck = other.device != null ? other.device.getAddress() : null;
        String otherAddrCheck = this.device != null ? this.device.getAddress() : null;
        // Case is ignored, so "aa:bb" matches "AA:BB".
        return thisAddrCheck.equalsIgnoreCase(otherAddrCheck);
    }

    @Override
    public final int hashCode() {
        String thisAddrCheck = this.device != null ? this.device.getAddress() : null;
        // Upper-casing keeps the hash consistent with the case-insensitive equals. A missing
        // address falls back to the empty string.
        String s = thisAddrCheck != null ? thisAddrCheck : "";
        return s.toUpperCase().hashCode();
    }

    @Override
    public final String toString() {
        // dataStatus is not included.
        StringBuilder sb = new StringBuilder("BleDevice{mDevice=");
        sb.append(this.device);
        sb.append(", mScanRecord=");
        sb.append(Arrays.toString(this.scanRecord));
        sb.append(", mRssi=");
        sb.append(this.rssi);
        sb.append(", mTimestampNanos=");
        sb.append(this.timestampNanos);
        sb.append(", mSource=");
        sb.append(this.source);
        sb.append(", mSecondaryPhy=");
        sb.append(this.secondaryPhy);
        sb.append(", isLegacy=");
        sb.append(this.legacy);
        sb.append(", isConnectable=");
        sb.append(this.connectable);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract the Parcel constructor reads back.
        dest.writeParcelable(this.device, flags);
        dest.writeByteArray(this.scanRecord);
        dest.writeInt(this.rssi);
        dest.writeLong(this.timestampNanos);
        dest.writeInt(this.source);
        dest.writeInt(this.secondaryPhy);
        dest.writeInt(this.legacy ? 1 : 0);
        dest.writeInt(this.connectable);
        dest.writeInt(this.dataStatus);
    }
}
