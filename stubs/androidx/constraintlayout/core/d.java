package androidx.constraintlayout.core;

import com.meituan.android.common.locate.provider.BeaconInfo;
import com.meituan.dio.ResourceKey;

import java.util.Comparator;

/**
 * Stand-in for a minified comparator class picked by a kind number. Kind 18 orders the beacons of
 * a BLE scan by signal, strongest (highest rssi) first. Kind 26 orders a ".dio" archive's entries
 * by name; kind 27 finds an entry under a directory name (an entry equals a name it begins with).
 */
public final class d implements Comparator<Object> {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 26 || kind == 27) {
            String entry = ((ResourceKey) a).name;
            String name = ((ResourceKey) b).name;
            return kind == 27 && entry.startsWith(name) ? 0 : entry.compareTo(name);
        }
        return Integer.compare(((BeaconInfo) b).rssi, ((BeaconInfo) a).rssi);
    }
}
