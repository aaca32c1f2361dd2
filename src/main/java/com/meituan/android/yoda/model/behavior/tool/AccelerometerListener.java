/*
 * Turns accelerometer readings into timed position entries for the behavior collector. Each
 * accepted sensor callback takes the three axis values and stamps them with milliseconds since the
 * collector's timestamp. It fills a pooled or new PositionEntry and appends it to the collector's
 * spare queue. It does nothing while collection is disabled.
 */
package com.meituan.android.yoda.model.behavior.tool;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.meituan.android.yoda.model.behavior.collection.BehaviorCollector;
import com.meituan.android.yoda.model.behavior.collection.EntryQueue;
import com.meituan.android.yoda.model.behavior.entry.PositionEntry;

public final class AccelerometerListener implements SensorEventListener {

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Events from other sensor types, or with fewer than three values, are dropped before any
        // index is read.
        if (event != null && event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER 
                && event.values != null && event.values.length >= 3) {
            BehaviorCollector collector = BehaviorCollector.getInstance();
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            if (collector.enabled) {
                EntryQueue queue = collector.spareQueue;
                // The time is relative to the collector's timestamp. With a timestamp of 1000 and
                // a clock of 1250, the entry records 250.
                long time = System.currentTimeMillis() - collector.timestamp;
                // Reuse a pooled entry when one is available
                PositionEntry entry = (PositionEntry) PositionEntry.POOL.pop();
                if (entry == null) {
                    entry = new PositionEntry();
                    // Only a fresh entry gets a new StringBuilder; a pooled entry keeps the one it
                    // already has.
                    entry.text = new StringBuilder();
                    entry.x = x;
                    entry.y = y;
                    entry.z = z;
                    entry.time = time;
                } else {
                    entry.x = x;
                    entry.y = y;
                    entry.z = z;
                    entry.time = time;
                }
                queue.add(entry);
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
