/*
 * Maps an animation fraction through a cubic Bezier curve whose end points are fixed at (0,0) and
 * (1,1) and whose control points are (x1,y1) and (x2,y2). The input is taken as an x value,
 * bisection finds the curve parameter t that gives that x, and the y at that t is returned.
 */
package com.meituan.metrics.view.event;

import androidx.compose.animation.core.z;

public final class CubicBezierEasing implements z {
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public boolean isLinear;

    public CubicBezierEasing(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // Control points lying on the diagonal make the curve the identity, so a() can return its
        // input unchanged.
        isLinear = Math.abs(x1 - y1) < 0.0001f && Math.abs(x2 - y2) < 0.0001f;
    }

    public static float sampleCurve(float p1, float p2, float t) {
        return ((3 * p1 * (1 - t) * (1 - t)) * t)
                + (3 * p2 * (1 - t) * t * t)
                + (t * t * t);
    }

    @Override
    public float a(float input) {
        // 二分查找 t，使曲线的 x 接近输入值，再返回对应的 y
        if (isLinear || !(input > 0.0f) || !(input < 1.0f)) {
            // Inputs at or outside 0..1, and NaN, pass through unchanged.
            return input;
        }
        float left = 0;
        float right = 1;
        do {
            float t = (left + right) / 2;
            float estimate = sampleCurve(x1, x2, t);
            if (Math.abs(input - estimate) < 0.0001f) {
                return sampleCurve(y1, y2, t);
            }
            if (estimate < input) {
                left = t;
            } else {
                right = t;
            }
        } while (true);
    }

    public CubicBezierEasing() {
    }
}
