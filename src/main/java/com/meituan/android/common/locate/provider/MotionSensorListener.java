/*
 * Feeds sensor events to the PosDriftDetector held by the owning ObjectCallback. Gyroscope events
 * update the detector's last timestamp and a bounded window of reference samples, clearing its
 * state after a long gap. Accelerometer events pass their first three values to addSample, and any
 * exception is logged instead of leaving the sensor callback.
 */
package com.meituan.android.common.locate.provider;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.posdrift.PosDriftDetector;

public final class MotionSensorListener implements SensorEventListener {
    public final ObjectCallback owner;

    public MotionSensorListener(ObjectCallback objectCallback) {
        this.owner = objectCallback;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        ObjectCallback objectCallback = this.owner;
        // Events are dropped while the owner has no detector; the field is read again on each
        // event.
        if (objectCallback.detector != null) {
            try {
                // Gyroscope: history is reset after a gap of more than 10 seconds.
                if (sensorEvent.sensor.getType() == 4) {
                    PosDriftDetector posDriftDetector = objectCallback.detector;
                    long timestamp = sensorEvent.timestamp;
                    float[] values = sensorEvent.values;
                    // Event timestamps are in nanoseconds, so 12,000,000,000 becomes 12.0 seconds.
                    double seconds = timestamp / 1.0E9d;
                    double previousSeconds = posDriftDetector.lastValue;
                    // A reset needs a previous time above zero; e.g. previous 3.0 s and now 14.5 s
                    // is an 11.5 s gap, which clears both lists and sets the error and time
                    // markers to -1.
                    if (previousSeconds > 0.0d && seconds - previousSeconds > 10.0d) {
                        posDriftDetector.samples.clear();
                        posDriftDetector.referenceSamples.clear();
                        posDriftDetector.meanError = -1.0d;
                        posDriftDetector.lastTime = -1.0d;
                        posDriftDetector.lastValue = -1.0d;
                    }
                    posDriftDetector.lastValue = seconds;
                    // Once the window holds windowSize entries, the oldest is dropped before the
                    // new one is added.
                    if (posDriftDetector.referenceSamples.size() == PosDriftDetector.windowSize) {
                        posDriftDetector.referenceSamples.remove(0);
                    }
                    // The values array is copied before it is stored.
                    posDriftDetector.referenceSamples.add(values.clone());
                }
                // Accelerometer
                if (sensorEvent.sensor.getType() != 1) {
                    return;
                }
                float[] accelValues = sensorEvent.values;
                // Only the first three components are copied, into a fresh array.
                objectCallback.detector.addSample(sensorEvent.timestamp, new float[]{accelValues[0], accelValues[1], accelValues[2]});
            } catch (Exception e) {
                LocateLogger.log("MotionStateAppender-onSensorChanged:" + e.getMessage());
            }
        }
    }
}
