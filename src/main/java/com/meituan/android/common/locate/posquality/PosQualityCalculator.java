/*
 * Turns a distance, a count and a value into a score between roughly 1 and 10 through three
 * logistic curves.
 */
package com.meituan.android.common.locate.posquality;

public final class PosQualityCalculator {
    public boolean valid;
    public long timeMillis;
    public long timestamp;
    public double speed;
    public double altitude;
    public double horizontalAccuracy;

    /**
     * Computes lower + (upper - lower) / (1 + coefficient·exp(-growthRate·(x -
     * midpoint)))^(1/exponent).
     */
    public static double generalizedLogistic(double x, double lower, double upper, double coefficient, double growthRate, double midpoint, double exponent) {
        return lower + ((upper - lower) / Math.pow((Math.exp(growthRate * midpoint + (-growthRate) * x) * coefficient) + 1.0d, 1.0d / exponent));
    }

    public static double computeQualityScore(int count, double value, double x, double y) {
        double sqrt = Math.sqrt((x * x) + (y * y));
        // Each factor lies between 0 and 1, and the score is 10·exp(-product/0.43); a count of 5
        // gives the factor 1/3.
        return Math.exp((-((1.0d - generalizedLogistic(sqrt, 0.0d, 1.0d, 1.0d, 5.0d, 0.5d, 0.5d)) * (generalizedLogistic(count, 1.0d, 2.0d, 2.0d, 0.25d, 5.0d, 1.0d) - 1.0d) * (generalizedLogistic(value, 1.0d, 2.0d, 2.0d, 0.25d, 15.0d, 2.5d) - 1.0d))) / 0.43d) * 10.0d;
    }
}
