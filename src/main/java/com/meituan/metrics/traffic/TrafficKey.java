/*
 * Identifies a traffic bucket by scene, key, background flag and network type. equals and hashCode
 * both ignore totalBytes and lastTime, so instances with different counts or times still match as
 * the same hash-map key.
 */
package com.meituan.metrics.traffic;

import java.util.Objects;

public final class TrafficKey {
    /*
    流量所属的场景
     */
    public String scene;

    /*
   同场景下的子标识
    */
    public String key;
    public long totalBytes;
    public long lastTime;
    public boolean isBackground;
    public String networkType;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrafficKey)) {
            return false;
        }
        TrafficKey that = (TrafficKey) o;
        return isBackground == that.isBackground &&
                Objects.equals(key, that.key) &&
                Objects.equals(scene, that.scene) &&
                Objects.equals(networkType, that.networkType);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, scene, isBackground, networkType);
    }


}
