package androidx.constraintlayout.core;

import com.meituan.android.common.locate.provider.BeaconInfo;

import java.util.Comparator;

/**
 * Stand-in for a minified comparator class picked by a kind number. Kind 18 orders the beacons of
 * a BLE scan by signal, strongest (highest rssi) first.
 */
public final class d implements Comparator<Object> {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((BeaconInfo) b).rssi, ((BeaconInfo) a).rssi);
    }
}
