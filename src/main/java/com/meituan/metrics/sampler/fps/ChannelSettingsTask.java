/*
 * Callable with two unrelated jobs chosen by type. Type 0 attaches a FrameMetricsListener for an
 * FpsSampler to a window. Type 1 builds a bit-flag summary of a notification channel's settings
 * for a package and returns it as a decimal string. The fields are typed Object so both
 * constructors can share them, and call() casts them back according to type.
 */
package com.meituan.metrics.sampler.fps;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.Window;

import com.xiaomi.push.q2;
import com.xiaomi.push.service.D;
import com.xiaomi.push.service.n0;

import java.util.concurrent.Callable;

public final class ChannelSettingsTask implements Callable {
    public final Object sourceOrChannel;
    public final Object payload;
    public final int type;

    public ChannelSettingsTask(FpsSampler sampler, Window activity) {
        type = 0;
        sourceOrChannel = sampler;
        payload = activity;
    }

    public ChannelSettingsTask(Context context, String packageName, NotificationChannel channel) {
        type = 1;
        payload = packageName;
        sourceOrChannel = channel;
    }

    @Override
    public final Object call() {
        Object result = null;
        switch (type) {
            case 0:
                Window window = (Window) payload;
                FpsSampler sampler = (FpsSampler) sourceOrChannel;
                // The listener is stored on the sampler so FpsWindowTask action 4 can later
                // unregister it from the same window; its callbacks are delivered on
                // sampler.handler.
                sampler.frameMetricsListener = new FrameMetricsListener(sampler, window);
                window.addOnFrameMetricsAvailableListener(sampler.frameMetricsListener, sampler.handler);
                break;
            default:
                int[] codes = n0.a_3;
                String packageName = (String) payload;
                int settings;
                // An empty package name yields "0". Every other result has bit 1 or bit 2 set, so
                // it is never zero.
                if (TextUtils.isEmpty(packageName)) {
                    com.xiaomi.channel.commonutils.logger.a.d("context|packageName|channel must not be null ");
                    settings = 0;
                } else {
                    NotificationChannel channel = (NotificationChannel) sourceOrChannel;
                    int flags;
                    // Bit 1 marks a channel with non-zero importance, bit 2 one with importance 0.
                    if (channel.getImportance() != 0) {
                        flags = 1;
                    } else {
                        flags = 2;
                    }

                    // The float and lock-screen bits come from one of two sources depending on
                    // D.A(): a settings Bundle fetched through D.e, or two n0.a lookups passing 8
                    // and 16.
                    if (D.A()) {
                        String channelId = channel.getId();
                        Context context = q2.a_3;

                        BaseBundle bundle = null;
                        try {
                            // A failed query leaves bundle null, so the float and keyguard bits
                            // stay unset.
                            bundle = D.e(context, "getNotificationSettings", packageName, channelId, null);
                        } catch (Exception e) {
                            // settings stay unavailable
                        }

                        if (bundle != null && bundle.containsKey("canShowFloat")) {
                            // Bit 4 is set only when floating is allowed and importance is at
                            // least 4; otherwise bit 8 is set. For example, canShowFloat true with
                            // importance 3 gives bit 8. A missing key sets neither bit.
                            flags |= !bundle.getBoolean("canShowFloat") || channel.getImportance() < 4 ? 8 : 4;
                        }

                        if (bundle != null && bundle.containsKey("canShowOnKeyguard")) {
                            // Bit 16 means allowed on the lock screen, 32 not allowed; a missing
                            // key sets neither.
                            flags |= bundle.getBoolean("canShowOnKeyguard") ? 16 : 32;
                        }
                    } else {
                        int floatState = n0.a(8, packageName, channel.getId());
                        // A state of 1 or 0 sets a float bit; any other value leaves both float
                        // bits clear.
                        if (floatState == 1) {
                            if (channel.getImportance() >= 4) {
                                flags |= 4;
                            } else {
                                flags |= 8;
                            }
                        } else if (floatState == 0) {
                            flags |= 8;
                        }

                        int keyguardState = n0.a(16, packageName, channel.getId());
                        // As with the float state, a value other than 1 or 0 sets neither keyguard
                        // bit.
                        if (keyguardState == 1) {
                            flags |= 16;
                        } else if (keyguardState == 0) {
                            flags |= 32;
                        }
                    }

                    // Sound adds 64 or 128 and vibration adds 256 or 512. For example, importance
                    // 4, float and keyguard allowed, sound set and no vibration gives
                    // 1|4|16|64|512 = 597.
                    settings = (channel.getSound() != null ? flags | 64 : flags | 128)
                            | (channel.shouldVibrate() ? 256 : 512);
                }

                result = String.valueOf(settings);
                break;
        }
        return result;
    }

}
