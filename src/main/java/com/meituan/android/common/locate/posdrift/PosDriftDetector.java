/*
 * Keeps a sliding window of three-axis samples and scores how far they stray from their own mean
 * direction scaled to gravity. The score is computed only once both the sample window and a
 * reference window are full. Each addSample call slides the window, resets all state after a gap
 * of more than 10 seconds, and then recomputes meanError. The window size, gravity and both sigma
 * values are static settings shared by every instance.
 */
package com.meituan.android.common.locate.posdrift;

import java.util.ArrayList;

/**
 * 基于滑动窗口内三轴样本计算平均误差
 */
public final class PosDriftDetector {
    public static double gravity;
    public static int windowSize;
    public static double sigmaPosition;
    public static double sigmaVelocity;
    public double lastTime;
    public double lastValue;
    public double meanError;
    public ArrayList<float[]> referenceSamples;
    public ArrayList<float[]> samples;

    public final void addSample(long timestampNanos, float[] values) {
        double time = timestampNanos / 1000000000.0d;
        double previousTime = this.lastTime;
        // The lastTime > 0 check stops the first call, and the first call after a reset (lastTime
        // -1), from clearing anything.
        if (previousTime > 0.0d && time - previousTime > 10.0d) {
            // 两次样本间隔超过 10 秒，清空已有数据
            this.samples.clear();
            this.referenceSamples.clear();
            this.meanError = -1.0d;
            this.lastTime = -1.0d;
            this.lastValue = -1.0d;
        }
        this.lastTime = time;
        // The oldest sample is dropped before the new one is added, which holds the list at
        // windowSize once it is full.
        if (this.samples.size() == windowSize) {
            this.samples.remove(0);
        }
        this.samples.add(values);
        if (this.samples.size() == windowSize && this.referenceSamples.size() == windowSize) {
            ArrayList<float[]> sampleList = this.samples;
            ArrayList<float[]> referenceList = this.referenceSamples;
            float[] mean = new float[3];
            int i = 0;
            while (true) {
                int size = windowSize;
                if (i >= size) {
                    break;
                }
                for (int axis = 0; axis < 3; axis++) {
                    // Each axis value is divided by the size before it is summed, so the mean is
                    // built in one pass.
                    mean[axis] = sampleList.get(i)[axis] / size + mean[axis];
                }
                i++;
            }
            double sumSquares = 0.0d;
            for (int axis = 0; axis < 3; axis++) {
                sumSquares += (double) (mean[axis] * mean[axis]);
            }
            double norm = Math.sqrt(sumSquares);
            double total = 0.0d;
            for (int j = 0; j < windowSize; j++) {
                double[] deviation = new double[3];
                for (int axis = 0; axis < 3; axis++) {
                    // Deviation is the sample minus the mean direction rescaled to length gravity;
                    // e.g. window 2, samples (0,0,9) and (0,0,11) and gravity 10 give mean
                    // (0,0,10), norm 10 and deviations -1 and 1.
                    deviation[axis] = sampleList.get(j)[axis] - ((((double) mean[axis]) * gravity) / norm);
                }
                for (int axis = 0; axis < 3; axis++) {
                    total += referenceList.get(j)[axis] * referenceList.get(j)[axis] / sigmaVelocity
                            + (deviation[axis] * deviation[axis]) / sigmaPosition;
                }
            }
            // Continuing the example with zero reference samples and sigmaPosition 1, total is 2
            // and meanError is 1.
            this.meanError = total / ((double) windowSize);
        }
    }
}
