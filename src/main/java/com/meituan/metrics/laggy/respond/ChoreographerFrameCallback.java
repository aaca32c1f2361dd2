/*
 * Runs one of three frame behaviours, chosen by the type given at construction. Type 0 posts the
 * state's frameTask for the following frame, and frameTask (type 1) then runs the state's
 * frameRunnable, so frameRunnable fires one frame after the type-0 callback. Any other type treats
 * the target as a SensorProbeCollector whose callbackHolder payload holds a list of animation
 * entries. Each frame it steps every active entry by the elapsed uptime, clamps it, checks whether
 * it has settled, notifies end listeners, compacts the list and re-posts itself while entries
 * remain.
 */
package com.meituan.metrics.laggy.respond;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;
import androidx.compose.animation.e0;
import androidx.fragment.app.l;
import androidx.transition.C;
import androidx.transition.s;
import androidx.transition.t;
import androidx.transition.v;
import androidx.transition.w;

import com.meituan.android.common.locate.provider.CallbackHolder;
import com.meituan.android.yoda.model.behavior.tool.SensorProbeCollector;

import java.util.ArrayList;

/**
 * 根据 type 分发帧回调
 */
public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {

    /**
     * Picks the branch in doFrame. Types 0 and 1 cast the target to LaggyResponseState and every
     * other value casts it to SensorProbeCollector, so a target of the wrong class fails with
     * ClassCastException.
     */
    public final int type;

    public final Object target;

    public ChoreographerFrameCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (type) {
            case 1:
                LaggyResponseState state1 = (LaggyResponseState) target;
                state1.frameRunnable.run();
                break;
            case 0:
                LaggyResponseState state0 = (LaggyResponseState) target;
                // A posted frame callback runs once, on a later frame, so frameTask runs on the
                // next frame rather than now.
                Choreographer.getInstance().postFrameCallback(state0.frameTask);
                break;
            default:
                SensorProbeCollector provider = (SensorProbeCollector) target;
                CallbackHolder callbackHolder = (CallbackHolder) provider.callbackHolder;
                // The step deltas use currentTime, and only the delayed-start check below uses
                // frameTime.
                long currentTime = SystemClock.uptimeMillis();
                androidx.dynamicanimation.animation.a animationHandler =
                        (androidx.dynamicanimation.animation.a) callbackHolder.payload;
                long frameTime = SystemClock.uptimeMillis();
                // Finished entries leave null slots in this list; they are skipped here and
                // compacted after the loop.
                ArrayList callbacks = animationHandler.b;
                for (int i = 0; i < callbacks.size(); i++) {
                    androidx.dynamicanimation.animation.b animation =
                            (androidx.dynamicanimation.animation.b) callbacks.get(i);
                    if (animation == null) {
                        continue;
                    }
                    SimpleArrayMap delayedStartTimes = animationHandler.a;
                    Long startTime = (Long) delayedStartTimes.get(animation);
                    // An entry with a delayed start waits while its start time is at or after now.
                    // Once that time has passed, its record is dropped so it is not checked again.
                    if (startTime != null) {
                        if (startTime >= frameTime) {
                            continue;
                        }
                        delayedStartTimes.remove(animation);
                    }
                    long lastFrameTime = animation.h;
                    // A zero stamp marks an entry's first frame. That frame only records the time
                    // and reports the current value b without stepping, so the next frame has a
                    // real delta.
                    if (lastFrameTime == 0L) {
                        animation.h = currentTime;
                        animation.b(animation.b);
                        continue;
                    }
                    long deltaTime = currentTime - lastFrameTime;
                    animation.h = currentTime;
                    if (animation.m != Float.MAX_VALUE) {
                        // 先以原终点推进半帧，再切换到待定终点推进剩余半帧
                        androidx.dynamicanimation.animation.c spring = animation.l;
                        // Integer halving: a 16 ms delta gives two 8 ms steps, the first toward
                        // the old target and the second toward the pending one.
                        long halfDelta = deltaTime / 2L;
                        e0 massState = spring.a(halfDelta, animation.b, animation.a_3);
                        androidx.dynamicanimation.animation.c pendingSpring = animation.l;
                        pendingSpring.i = animation.m;
                        // Setting m back to Float.MAX_VALUE uses up the pending target, so later
                        // frames take the single-step branch.
                        animation.m = Float.MAX_VALUE;
                        e0 nextState = pendingSpring.a(halfDelta, massState.a, massState.b_3);
                        animation.b = nextState.a;
                        animation.a_3 = nextState.b_3;
                    } else {
                        e0 massState = animation.l.a(deltaTime, animation.b, animation.a_3);
                        animation.b = massState.a;
                        animation.a_3 = massState.b_3;
                    }
                    // Clamps the value to the range from g up to f. It is clamped again after the
                    // settle check, so a snapped value stays in range as well.
                    animation.b = Math.max(animation.b, animation.g);
                    animation.b = Math.min(animation.b, animation.f);
                    float value = animation.b;
                    float velocity = animation.a_3;
                    androidx.dynamicanimation.animation.c springForce = animation.l;
                    boolean finished;
                    // An entry counts as settled only when its speed is below e and its distance
                    // to target i is below d. The value then snaps to i and the velocity to zero.
                    // Example with e = 1 and d = 0.5: value 9.7 moving at 0.4 toward i = 10 snaps
                    // to 10.
                    if (Math.abs(velocity) < springForce.e && Math.abs(value - (float) springForce.i) < springForce.d) {
                        animation.b = (float) animation.l.i;
                        animation.a_3 = 0.0F;
                        finished = true;
                    } else {
                        finished = false;
                    }
                    animation.b = Math.min(animation.b, animation.f);
                    animation.b = Math.max(animation.b, animation.g);
                    // The value is reported through b(...) on every stepped frame, the final one
                    // included.
                    animation.b(animation.b);
                    if (!finished) {
                        continue;
                    }
                    animation.e = false;
                    // Creates the per-thread handler on first use, then drops the finished entry's
                    // delay record and list slot from it.
                    ThreadLocal handlerHolder = androidx.dynamicanimation.animation.a.f;
                    if (handlerHolder.get() == null) {
                        handlerHolder.set(new androidx.dynamicanimation.animation.a());
                    }
                    androidx.dynamicanimation.animation.a currentHandler =
                            (androidx.dynamicanimation.animation.a) handlerHolder.get();
                    currentHandler.a.remove(animation);
                    ArrayList currentCallbacks = currentHandler.b;
                    int index = currentCallbacks.indexOf(animation);
                    if (index >= 0) {
                        // The slot is set to null instead of removed, so indexes do not shift
                        // while the outer loop may still be walking the same list. Flag e asks for
                        // compaction after the loop.
                        currentCallbacks.set(index, null);
                        currentHandler.e = true;
                    }
                    // A zero stamp and a cleared c let the entry start again with a first-frame
                    // pass.
                    animation.h = 0L;
                    animation.c = false;
                    ArrayList endListeners = animation.j;
                    for (int k = 0; k < endListeners.size(); k++) {
                        if (endListeners.get(k) == null) {
                            continue;
                        }
                        s endListener = (s) endListeners.get(k);
                        float endValue = animation.b;
                        t seekController = endListener.a;
                        androidx.media3.exoplayer.analytics.e notification = v.K;
                        C transition = seekController.h;
                        // An end value below 1.0 takes the reset path on the listener's
                        // transition; otherwise the transition is notified through x with false.
                        if (endValue < 1.0F) {
                            long totalDuration = transition.v_2;
                            w child = transition.N(0);
                            w cloned = child.q;
                            // The child's q is detached before the E calls and, if it was set,
                            // notified afterwards with true.
                            child.q = null;
                            transition.E(-1L, seekController.a);
                            transition.E(totalDuration, -1L);
                            seekController.a = totalDuration;
                            l resetTask = seekController.g;
                            if (resetTask != null) {
                                resetTask.run();
                            }
                            transition.s.clear();
                            if (cloned != null) {
                                cloned.x(cloned, notification, true);
                            }
                        } else {
                            transition.x(transition, notification, false);
                        }
                    }
                    // Removes null listeners from the back, so deleting one does not skip the
                    // next.
                    for (int k = endListeners.size() - 1; k >= 0; k--) {
                        if (endListeners.get(k) == null) {
                            endListeners.remove(k);
                        }
                    }
                }
                if (animationHandler.e) {
                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                        if (callbacks.get(i) == null) {
                            callbacks.remove(i);
                        }
                    }
                    animationHandler.e = false;
                }
                // The loop is re-posted only while entries remain, so no more frames are requested
                // once the list is empty. The collector built from c is cached in d and reused on
                // later frames.
                if (callbacks.size() > 0) {
                    if (animationHandler.d == null) {
                        animationHandler.d = new SensorProbeCollector(animationHandler.c);
                    }
                    SensorProbeCollector nextProvider = animationHandler.d;
                    ChoreographerFrameCallback nextCallback = (ChoreographerFrameCallback) nextProvider.frameCallback;
                    ((Choreographer) nextProvider.choreographer).postFrameCallback(nextCallback);
                }
                break;
        }
    }
}
