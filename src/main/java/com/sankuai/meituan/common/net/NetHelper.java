/*
 * Single class whose one delegate field holds a different object for each role. The roles are a
 * host-to-address map shared through getInstance for socket recording, a decryption key built from
 * four config values, a collection of f children for event dispatch and pruning, a pool of up to
 * 20 reusable entries, an XMPushService for packet callbacks and a DynamicLoginTask for login
 * error reporting. The constructor or getInstance picks the role, and only the methods of that
 * role work on the instance.
 */
package com.sankuai.meituan.common.net;

import android.text.TextUtils;

import androidx.collection.o;
import androidx.compose.runtime.collection.d;
import androidx.compose.ui.input.pointer.f;
import androidx.compose.ui.layout.x;
import androidx.fragment.app.M;

import com.bumptech.glide.util.h;
import com.huawei.agconnect.config.impl.e;
import com.meituan.android.cipstorage.StorageTracker;
import com.meituan.android.privacy.impl.permission.PermissionGuardImpl;
import com.meituan.passport.PassportHolder;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.service.DynamicLoginTask;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.privacy.CryptoUtils;
import com.xiaomi.push.L;
import com.xiaomi.push.P0;
import com.xiaomi.push.T;
import com.xiaomi.push.b1;
import com.xiaomi.push.f2;
import com.xiaomi.push.g1;
import com.xiaomi.push.l0;
import com.xiaomi.push.service.XMPushService;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

/**
 * Each method casts delegate to the type its role needs. Calling a method meant for another role
 * fails with ClassCastException, or with NullPointerException if delegate was never set.
 */
public class NetHelper implements androidx.media3.exoplayer.text.c, ApiErrorHandler, b1, g1 {

    /**
     * Created lazily by getInstance; its delegate is the ConcurrentHashMap read by cacheHost and
     * resolveCachedHost.
     */
    public static NetHelper instance;
    public Object delegate;

    /**
     * True for null or zero length. cacheHost uses it so that no null (which ConcurrentHashMap
     * rejects) and no empty host or address is stored.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Only an InetSocketAddress with a resolved address is recorded; other SocketAddress types and
     * unresolved ones are ignored. A later call for the same hostname overwrites the earlier
     * address.
     */
    public void cacheHost(SocketAddress socketAddress) {
        if (socketAddress instanceof InetSocketAddress) {
            InetSocketAddress isa = (InetSocketAddress) socketAddress;
            if (isa.getAddress() != null) {
                // getHostName may perform a reverse lookup when the address was built from an IP
                // literal.
                String hostName = isa.getHostName();
                String hostAddress = isa.getAddress().getHostAddress();
                if (!isEmpty(hostName) && !isEmpty(hostAddress)) {
                    ((ConcurrentHashMap) this.delegate).put(hostName, hostAddress);
                }
            }
        }
    }

    /**
     * The first null check skips the lock on the fast path. The second one, inside the lock, stops
     * two racing threads from both creating an instance. The map is assigned before instance is
     * published.
     */
    public static com.sankuai.meituan.common.net.NetHelper getInstance() {
        if (instance == null) {
            synchronized (com.sankuai.meituan.common.net.NetHelper.class) {
                if (instance == null) {
                    com.sankuai.meituan.common.net.NetHelper netHelper = new com.sankuai.meituan.common.net.NetHelper();
                    ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
                    netHelper.delegate = map;
                    instance = netHelper;
                }
            }
        }
        return instance;
    }

    /**
     * Returns the address last stored by cacheHost for this hostname. It returns null for a null
     * or empty host, and for a host never recorded.
     */
    public String resolveCachedHost(String host) {
        if (!isEmpty(host)) {
            ConcurrentHashMap map = (ConcurrentHashMap) this.delegate;
            if (map.containsKey(host)) {
                return (String) map.get(host);
            }
        }
        return null;
    }


    /**
     * Runs three independent reporting steps, none of which stops the others. It returns true for
     * every input, including a null exception.
     */
    @Override
    public boolean handleApiError(ApiException exception, boolean z) {
        DynamicLoginTask task = (DynamicLoginTask) this.delegate;
        if (exception != null) {
            // Only these two types trigger the page or verify report; any other type skips this
            // step.
            switch (task.type) {
                case "fast_login":
                    StorageTracker.getInstance().reportQuickLoginPage(task.getAttachedActivity(),
                            ((BindPhoneRequest) task.request).action, exception.code);
                    break;
                case "dynamic":
                    StorageTracker.getInstance().reportSmsVerifyResult(task.getAttachedActivity(),
                            ((BindPhoneRequest) task.request).action, exception.code);
                    break;
            }
        }
        // Sent to the other-exception reporter unless N.C(exception) is true or the code is one of
        // 401 to 405.
        if (exception != null && !N.C(exception)
                && !Arrays.asList(new Integer[]{401, 402, 403, 404, 405}).contains(exception.code)) {
            ((OtherExceptionModule) com.huawei.hms.adapter.a.k("dynamic_login")).reportOtherException(exception);
        }
        // Login errors are reported only for type dynamic, when N.A(code) is false and the code is
        // neither 101157 nor 401 to 405. Request action 3 is reported as signup and any other
        // action as login.
        if (exception != null && TextUtils.equals(task.type, "dynamic") && !N.A(exception.code)
                && exception.code != 101157
                && !Arrays.asList(new Integer[]{401, 402, 403, 404, 405}).contains(exception.code)) {
            PassportReporter reporter = PassportReporter.getInstance();
            M activity = task.getAttachedActivity();
            String action = ((BindPhoneRequest) task.request).action == 3 ? "signup" : "login";
            reporter.reportLoginError(exception.code, activity, "dynamic", action);
            PassportReporter reporter2 = PassportReporter.getInstance();
            M activity2 = task.getAttachedActivity();
            reporter2.reportError(exception.code, activity2, "dynamic",
                    ((BindPhoneRequest) task.request).action == 3 ? "signup" : "login");
        }
        return true;
    }

    /**
     * All four config values must be present, or delegate stays null. Any of the caught exceptions
     * also leaves it null, and decrypt then returns null for every input.
     */
    public NetHelper(e config) {
        try {
            String code1 = config.a("/code/code1", null);
            String code2 = config.a("/code/code2", null);
            String code3 = config.a("/code/code3", null);
            String code4 = config.a("/code/code4", null);
            if (code1 != null && code2 != null && code3 != null && code4 != null) {
                this.delegate = CryptoUtils.deriveKey(com.huawei.agconnect.config.impl.a.a(code1),
                        com.huawei.agconnect.config.impl.a.a(code2), com.huawei.agconnect.config.impl.a.a(code3),
                        com.huawei.agconnect.config.impl.a.a(code4), 10000);
            }
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException unused) {
            this.delegate = null;
        }
    }

    /**
     * Returns the OR of all children's results; for example, results false, true, false give true.
     * With no children, it returns false without touching the array.
     */
    public boolean dispatchEvent(o oVar, x xVar, PermissionGuardImpl event, boolean z) {
        d children = (d) this.delegate;
        int size = children.c;
        if (size > 0) {
            Object[] content = children.a;
            int i = 0;
            boolean dispatched = false;
            do {
                // every child receives the event, even after one has handled it
                dispatched = ((f) content[i]).e(oVar, xVar, event, z) || dispatched;
            } while (++i < size);
            return dispatched;
        }
        return false;
    }

    /**
     * The new entry is bound to this helper, which recycle can later take back into its pool.
     */
    public com.bumptech.glide.load.engine.bitmap_recycle.e createEntry() {
        return new com.bumptech.glide.load.engine.bitmap_recycle.e(this);
    }

    /**
     * Value 2 builds a PassportHolder role, value 3 an entry pool for recycle, and any other
     * value, including 0 or a negative, builds the f child collection with an initial array of 16.
     */
    public NetHelper(int i) {
        switch (i) {
            case 2:
                this.delegate = new PassportHolder(3);
                return;
            case 3:
                char[] chars = h.a;
                this.delegate = new ArrayDeque(20);
                return;
            default:
                this.delegate = new d(new f[16]);
                return;
        }
    }

    public NetHelper() {
    }

    /**
     * Stores the object as given; its type must match whatever method is later called.
     */
    public NetHelper(Object obj) {
        this.delegate = obj;
    }

    /**
     * Returns null when there is no key or when the whole text is not "[!", hex digits, "]".
     * Otherwise the hex part goes through a.a and CryptoUtils.decrypt, and the bytes are read as
     * UTF-8. Any caught failure also yields null.
     */
    public String decrypt(String encryptText) {
        SecretKeySpec key = (SecretKeySpec) this.delegate;
        if (key == null || !isEncryptedPrefix(encryptText)) {
            return null;
        }
        try {
            byte[] h = CryptoUtils.decrypt(key, com.huawei.agconnect.config.impl.a.a(extractCipherHex(encryptText)));
            return new String(h, "UTF-8");
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException unused) {
            return null;
        }
    }

    @Override // com.xiaomi.push.b1
    public void a(P0 packetWrapper) {
        XMPushService xMPushService = (XMPushService) this.delegate;
        if (packetWrapper != null) {
            l0 packet = packetWrapper.a_3;
            // A ping packet (g_3 equal to 0 and o equal to "PING") schedules T with last argument
            // 2, and only when L.a passes. Any other packet, or a null wrapper, falls through and
            // schedules T with 0 when L.a passes.
            if (packet.g_3 == 0 && "PING".equals(packet.o)) {
                if (L.a(xMPushService)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean flag = f2.f(xMPushService);
                    com.xiaomi.push.f.a(xMPushService).c(new T(xMPushService, currentTimeMillis, flag, 2), 0);
                    return;
                }
                return;
            }
        }
        if (L.a(xMPushService)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            boolean flag2 = f2.f(xMPushService);
            com.xiaomi.push.f.a(xMPushService).c(new T(xMPushService, currentTimeMillis2, flag2, 0), 0);
        }
    }

    /**
     * Walks from the last index down, so removing at i never moves an entry that has not been
     * checked yet.
     */
    public void removeEmptyChildren(PermissionGuardImpl event) {
        d children = (d) this.delegate;
        for (int i = children.c - 1; -1 < i; i--) {
            if (((f) children.a[i]).d.b_3 == 0) {
                children.n(i);
            }
        }
    }

    /**
     * Pattern.matches needs the whole string to match. "[!0aF3]" passes, and so does "[!]",
     * because the digits may be empty. "[!0aF3]x" fails.
     */
    public static boolean isEncryptedPrefix(String content) {
        return !TextUtils.isEmpty(content) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", content);
    }

    /**
     * find is anchored only at the start, so "[!ab]tail" yields "ab" here even though
     * isEncryptedPrefix rejects it. With no match it returns "".
     */
    public static String extractCipherHex(String content) {
        try {
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(content);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return "";
        } catch (IllegalStateException | IndexOutOfBoundsException unused) {
            return "";
        }
    }

    public void removeDetachedChildren() {
        int i = 0;
        while (true) {
            d children = (d) this.delegate;
            if (i >= children.c) {
                return;
            }
            f child = (f) children.a[i];
            // detached children are notified and dropped, attached ones prune their own children
            if (!child.c_3.m) {
                child.o();
                children.n(i);
                // i is not advanced after n(i), and c is read again on the next pass before slot i
                // is checked.
                continue;
            }
            i++;
            child.n();
        }
    }

    /**
     * Keeps at most 20 pooled entries. When 20 are already held, the entry passed in is dropped
     * instead of queued.
     */
    public void recycle(com.bumptech.glide.load.engine.bitmap_recycle.e entry) {
        ArrayDeque queue = (ArrayDeque) this.delegate;
        if (queue.size() < 20) {
            queue.offer(entry);
        }
    }
}
