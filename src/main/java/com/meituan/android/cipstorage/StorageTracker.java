/*
 * Bundles several unrelated callback implementations on one class: storage module counters, a
 * media codec factory, an event reporter that queues work on an executor, login analytics helpers,
 * a fragment provider and phone number formatting and masking. Each login helper ensures the
 * passport manager is initialised, fills a map of result, status, type and page key, and sends it
 * through LoginUtils.reportModelView. getInstance lazily creates one shared object under a class
 * lock; getUnsafeInstance creates a separate one without locking.
 */
package com.meituan.android.cipstorage;

import android.media.MediaCodec;
import android.os.Trace;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.H;
import androidx.fragment.app.M;

import com.dianping.monitor.CodecWrapper;
import com.dianping.nvbinarytunnel.TunnelPacket;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.common.sniffer.SnifferConfigManager;
import com.meituan.android.common.sniffer.SnifferReporter2;
import com.meituan.android.common.sniffer.ReportTask;
import com.meituan.android.common.sniffer.handler.SnifferExecutor;
import com.meituan.android.common.sniffer.handler.SnifferHandlerHolder;
import com.meituan.android.yoda.fragment.YodaFragment;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.passport.PassportManager;
import com.meituan.passport.country.phonecontroler.PhoneCountryListener;
import com.meituan.passport.country.textwatcher.PhoneTextWatcher;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.LoginUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class StorageTracker implements androidx.media3.exoplayer.mediacodec.j, com.bumptech.glide.manager.b, Action1, SnifferReporter2, YodaCallback, PhoneCountryListener {
    public static StorageTracker unsafeInstance;
    public static volatile StorageTracker instance;
    /** How often a storage module was reused, and how often one was created. */
    public final java.util.concurrent.atomic.AtomicLong instantiateCausing = new java.util.concurrent.atomic.AtomicLong();
    public final java.util.concurrent.atomic.AtomicLong createCausing = new java.util.concurrent.atomic.AtomicLong();

    public void addInstantiateCausing() {
        instantiateCausing.incrementAndGet();
    }

    public void addCreateCausing() {
        createCausing.incrementAndGet();
    }

    public static MediaCodec createCodec(androidx.media3.exoplayer.mediacodec.i config) throws IOException {
        String codecName = config.a.a;
        // Creation is wrapped in a trace section labelled with the codec name.
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * Double-checked creation; the volatile field makes the object built under the lock visible to
     * later unlocked reads.
     */
    public static StorageTracker getInstance() {
        if (instance == null) {
            synchronized (StorageTracker.class) {
                if (instance == null) instance = new StorageTracker();
            }
        }
        return instance;
    }

    /**
     * Uses its own field, so this getter never returns the same object as getInstance.
     */
    public static StorageTracker getUnsafeInstance() {
        if (unsafeInstance == null) unsafeInstance = new StorageTracker();
        return unsafeInstance;
    }

    public static void sendEvent(long value, String tag, String from, String msg, String groupId, String docId, HashMap hashMap, boolean flag) {

        // Events are sent only when the sniffer is initialised and enabled and from is non-empty;
        // a rejected execution is dropped silently.
        if (SnifferConfig.initialized && SnifferConfigManager.enabled && !TextUtils.isEmpty(from)) {
            androidx.arch.core.executor.c archExecutor = SnifferExecutor.archExecutor;
            SnifferExecutor snifferExecutor = SnifferHandlerHolder.instance;
            // ReportTask takes its arguments in a different order from this method's parameters:
            // from, msg and docId come before tag and groupId.
            ReportTask reportTask = new ReportTask(value, from, msg, docId, tag, groupId, hashMap, flag);
            try {
                snifferExecutor.executor.execute(reportTask);
            } catch (Exception unused) {
                //ignore
            }
        }
    }

    /**
     * Page key and status are fixed; only result varies.
     */
    public static void reportAccountLogin(M fragment, int result) {
        PassportManager.getInstance().ensureInit();
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("result", result);
        hashMap.put("status", "账号密码");
        hashMap.put("type", "登录");
        hashMap.put("pagekey", "c_01clrpum");
        LoginUtils.reportModelView(fragment, "b_group_p25cisyq_mv", "c_01clrpum", hashMap);
    }

    public static void reportQuickLoginResult(int type, int result, H fragment) {
        PassportManager.getInstance().ensureInit();
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("result", result);
        hashMap.put("status", "快捷登录");
        hashMap.put("type", type == 3 ? "注册" : "登录");
        // The page key is the hosting activity's class name, and is left out when the fragment or
        // its activity is null.
        if (fragment != null && fragment.getActivity() != null) {
            String name = fragment.getActivity().getClass().getName();
            hashMap.put("pagekey", name);
        }
        LoginUtils.reportModelView(fragment, "b_group_p25cisyq_mv", "c_0ov25mx3", hashMap);
    }

    public static void reportQuickLoginPage(M fragment, int type, int result) {
        PassportManager.getInstance().ensureInit();
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("result", result);
        hashMap.put("status", "快捷登录");
        hashMap.put("type", type == 3 ? "注册" : "登录");
        // Unlike reportQuickLoginResult, the page key is the fragment's own class name.
        if (fragment != null) {
            String name = fragment.getClass().getName();
            hashMap.put("pagekey", name);
        }
        LoginUtils.reportModelView(fragment, "b_group_p25cisyq_mv", "c_0ov25mx3", hashMap);
    }

    public static void reportSmsVerifyResult(M fragment, int type, int result) {
        PassportManager.getInstance().ensureInit();
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("result", result);
        hashMap.put("status", "短信验证码");
        hashMap.put("type", type == 3 ? "注册" : "登录");
        hashMap.put("pagekey", "c_hvcwz3nv");
        LoginUtils.reportModelView(fragment, "b_group_p25cisyq_mv", "c_hvcwz3nv", hashMap);
    }


    public static void reportSmsVerifySuccess(M fragment, int type) {
        PassportManager.getInstance().ensureInit();
        HashMap<Object, Object> hashMap = new HashMap<>();
        // result is the string "1" here, while reportSmsVerifyResult passes an int.
        hashMap.put("result", "1");
        hashMap.put("status", "短信验证码");
        hashMap.put("type", type == 3 ? "注册" : "登录");
        hashMap.put("pagekey", "c_hvcwz3nv");
        LoginUtils.reportModelView(fragment, "b_group_p25cisyq_mv", "c_hvcwz3nv", hashMap);
    }

    public static void reportThirdPartyLogin(int result, M fragment, String channel, String provider) {
        PassportManager.getInstance().ensureInit();
        // The manager is initialised even when the call returns here for an empty channel or
        // provider.
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(provider)) return;

        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("result", result);
        String pageKey = "c_hvcwz3nv";
        // Only the "tencent" and "weixin" providers set a status; any other provider sends the map
        // without one.
        switch (provider) {
            case "tencent":
                hashMap.put("status", "QQ");
                break;
            case "weixin":
                hashMap.put("status", "微信");
                break;
        }
        hashMap.put("type", "登录");

        // A final local initialised from a literal is a compile-time constant, which the case
        // label requires.
        final String by_account = "account";
        switch (channel) {
            case by_account:
                pageKey = "c_01clrpum";
                break;
            case "china_mobile":
                PluginManager.getInstance().chinaMobileHook.get();
                throw new ClassCastException();
        }
        hashMap.put("pagekey", pageKey);
        LoginUtils.reportModelView(fragment, "b_group_p25cisyq_mv", pageKey, hashMap);
    }

    public static void reportThirdPartyLoginFailed(M fragment, String channel, String provider) {
        PassportManager.getInstance().ensureInit();
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(provider)) return;

        HashMap<Object, Object> hashMap = new HashMap<>();
        // Same flow as reportThirdPartyLogin with result fixed at 2.
        hashMap.put("result", 2);
        String pageKey = "c_hvcwz3nv";
        switch (provider) {
            case "tencent":
                hashMap.put("status", "QQ");
                break;
            case "weixin":
                hashMap.put("status", "微信");
                break;
        }
        hashMap.put("type", "登录");

        final String by_account = "account";
        switch (channel) {
            case by_account:
                pageKey = "c_01clrpum";
                break;
            case "china_mobile":
                PluginManager.getInstance().chinaMobileHook.get();
                throw new ClassCastException();
        }
        hashMap.put("pagekey", pageKey);
        LoginUtils.reportModelView(fragment, "b_group_p25cisyq_mv", pageKey, hashMap);
    }

    @Override
    public void report(String tag, String from, String msg, String groupId, String docId, HashMap hashMap) {
        // Counts as value 1 with the flag set.
        sendEvent(1, tag, from, msg, groupId, docId, hashMap, true);
    }

    @Override
    public int getPriority() {
        return 5;
    }

    /**
     * 超过最大长度时截断，并每3位插入一个空格，例如1234567 -> "123 456 7"
     *
     * @param phoneNumberField 手机号
     * @return 添加空格后的手机号
     */
    @Override
    public String formatWithSpaces(String phoneNumberField) {
        // A null argument throws, since length is read first. Example: "123456789" gives 9/3 = 3,
        // minus 1 because 9 % 3 == 0, so spaces go at 6 then 3: "123 456 789". An empty string
        // gives -1 and no insertion.
        if (phoneNumberField.length() > getMaxLength()) {
            phoneNumberField = phoneNumberField.substring(0, getMaxLength());
        }
        int length = phoneNumberField.length() / 3;
        if (phoneNumberField.length() % 3 == 0) {
            length--;
        }
        StringBuilder sb = new StringBuilder(phoneNumberField);
        // Inserting from the highest offset down keeps the lower offsets pointing at the original
        // characters.
        for (; length > 0; length--) {
            sb.insert(length * 3, " ");
        }
        return sb.toString();
    }

    @Override
    public void call(Object obj) {
        // The argument must be a List of TunnelPacket; each packet is handled in list order with
        // its own header type.
        final List list = (List) obj;
        for (int i = 0; i < list.size(); i++) {
            final TunnelPacket tunnelPacket = (TunnelPacket) list.get(i);
            tunnelPacket.handle(tunnelPacket.header.type);
        }
    }

    @Override
    public void reportDuration(String tag, String from, String msg, String time, long duration) {
        // The duration is the event value, time goes into the docId slot, and no group id or map
        // is sent.
        sendEvent(duration, tag, from, msg, null, time, null, false);
    }

    @Override
    public androidx.media3.exoplayer.mediacodec.k e(androidx.media3.exoplayer.mediacodec.i config) throws IOException {
        MediaCodec codec = null;
        CodecWrapper codecWrapper;
        // Any IOException or RuntimeException after creation releases the codec before rethrowing,
        // so a half-set-up codec is not left open.
        try {
            codec = createCodec(config);
            Trace.beginSection("configureCodec");
            codec.configure(config.b, config.d, config.e, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            codecWrapper = new CodecWrapper();
            codecWrapper.codec = codec;
            if (androidx.media3.common.util.w.a_3 < 21) {
                codecWrapper.inputBuffers = codec.getInputBuffers();
                codecWrapper.outputBuffers = codec.getOutputBuffers();
            }
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
        return codecWrapper;
    }

    @Override
    public void f(com.bumptech.glide.manager.c listener) {
        listener.b();
    }

    @Override
    public Object createFragment() {
        return new YodaFragment();
    }

    @Override
    public String getTag() {
        return YodaFragment.class.getSimpleName();
    }

    @Override
    public int getType() {
        return 106;
    }

    @Override
    public TextWatcher createTextWatcher(EditText editText) {
        // Each call builds a new watcher that uses this object for formatting.
        return new PhoneTextWatcher(editText, this, 1);
    }

    /**
     * 把手机号中间几位变为*,显示给用户
     *
     * @param mobile 手机号
     * @return 隐藏后的手机号
     */
    @Override
    public String maskPhoneNumber(String mobile) {
        // Null, empty and strings shorter than 5 or longer than 11 are returned unchanged.
        // Example: "12345678901" keeps "123", masks four characters and keeps "8901", giving
        // "123****8901"; "123456" gives "12**56".
        if (TextUtils.isEmpty(mobile) || mobile.length() < 5 || mobile.length() > 11) {
            return mobile;
        }
        switch (mobile.length()) {
            case 5:
            case 6:
                return mobile.substring(0, 2) + "**" + mobile.substring(4);
            case 7:
                return mobile.substring(0, 2) + "***" + mobile.substring(5);
            case 8:
            case 9:
                return mobile.substring(0, 3) + "***" + mobile.substring(6);
            case 10:
            case 11:
                return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile;
    }

    /**
     * Upper bound that formatWithSpaces truncates to.
     */
    public int getMaxLength() {
        return 15;
    }
}
