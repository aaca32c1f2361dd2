/*
 * Wraps a single untyped value and implements several unrelated library callbacks over it, each
 * casting that value to the type it needs. The value can be a GlobalState shared through
 * getInstance, an ArrayList filled by add and spreadInto, an object built from screen density, a
 * ContentInfo.Builder used by the content-info methods, the buffer object read by b() for subtitle
 * cues, or a TunnelDispatcher fed by the session callbacks. It can also be a map from principals
 * to certificates, a glide gifdecoder object, or a JarvisPoolExecutor whose pending queue
 * onTaskComplete drains. Calling a method whose cast does not match the stored value throws
 * ClassCastException.
 */
package com.dianping.nvlbservice;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.compose.animation.L0;
import androidx.compose.animation.e0;
import androidx.compose.animation.f0;
import androidx.media3.common.util.p;
import androidx.media3.common.util.w;
import androidx.room.x;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.httpdns.ContentInfoHolder;
import com.dianping.nvnetwork.tunnel2.TunnelConnection;
import com.dianping.nvnetwork.tunnel2.TunnelDispatcher;
import com.dianping.nvnetwork.tunnel2.TunnelSession;
import com.dianping.nvnetwork.tunnel2.TunnelSessionListener;
import com.dianping.nvnetwork.util.ImageFrameInfo;
import com.sankuai.android.jarvis.JarvisExecutor;
import com.sankuai.android.jarvis.JarvisHolder;
import com.sankuai.android.jarvis.JarvisPoolExecutor;
import com.sankuai.android.jarvis.JarvisTaskConfig;
import com.sankuai.meituan.location.collector.utils.TypedCallback;

import java.io.Serializable;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

public final class WrapperHolder
        implements androidx.core.view.f, androidx.media3.extractor.text.j, com.bumptech.glide.load.data.b,
        TunnelSessionListener, meituan.com.squareup.okhttp.internal.tls.TrustRootIndex, java.util.function.Supplier<Object> {

    public static volatile androidx.media3.exoplayer.mediacodec.h codecInstance;

    /**
     * Holds whatever the constructor or caller put here; nothing checks its type until a method
     * casts it.
     */
    public Object value;

    public WrapperHolder() {
    }

    public WrapperHolder(Object obj) {
        value = obj;
    }

    @Override
    public Object get() {
        return value;
    }

    /**
     * volatile makes the unlocked first read in getInstance see a fully built holder; without it,
     * another thread could get the reference before its GlobalState value was set.
     */
    public static volatile WrapperHolder instance;

    public static WrapperHolder getInstance() {
        // 双重检查加锁
        if (instance == null) {
            synchronized (WrapperHolder.class) {
                if (instance == null) {
                    WrapperHolder thiz = new WrapperHolder();
                    thiz.value = new GlobalState();
                    instance = thiz;
                }
            }
        }
        return instance;
    }

    public WrapperHolder(int m1) {
        // m1 is the initial capacity of the ArrayList used by add and spreadInto.
        value = new ArrayList<>(m1);
    }

    public WrapperHolder(androidx.compose.ui.unit.b density) {
        float friction = L0.a;
        e0 calculator = new e0();
        calculator.a = friction;
        float densityValue = density.b();
        float unused = f0.a;
        // Product of density and three constants; e.g. density 2.0 gives 2.0 * 386.0878 * 160 *
        // 0.84, about 103780.
        calculator.b_3 = densityValue * 386.0878F * 160.0F * 0.84F;
        value = calculator;
    }

    public WrapperHolder(ClipData data, int source) {
        value = androidx.compose.ui.contentcapture.a.g(data, source);
    }

    @Override
    public androidx.core.view.j a() {
        // Needs value to be a ContentInfo.Builder, as do c, g and setExtras, so the built
        // ContentInfo reflects whatever those calls set on it earlier.
        return new androidx.core.view.j(new ContentInfoHolder(((ContentInfo.Builder) value).build()));
    }

    @Override
    public void b(byte[] data, int offset, int length, androidx.media3.extractor.text.i outputOptions,
            androidx.media3.common.util.d output) {
        p buffer = (p) value;
        buffer.x(offset + length, data);
        buffer.z(offset);
        ArrayList list = new ArrayList<>();
        // Walks data from offset to offset + length as a run of boxes, each opening with an 8-byte
        // header of size and type, where the size counts the header. Cue boxes become cues, all
        // other boxes are skipped, and every cue found goes to output in one list.
        while (buffer.a() > 0) {
            androidx.media3.common.util.b.c("Incomplete Mp4Webvtt Top Level box header found.", buffer.a() >= 8);
            int boxSize = buffer.f();
            // 1987343459 = 'vttc'
            if (buffer.f() == 1987343459) {
                // Children of a cue box are read until its body, size minus 8, is used up; e.g. a
                // 40-byte cue box leaves 32, then 24 after a 20-byte child's header, then 12 after
                // its 12-byte payload, so more children must follow.
                int remaining = boxSize - 8;
                CharSequence text = null;
                androidx.media3.common.text.a cueBuilder = null;
                while (remaining > 0) {
                    androidx.media3.common.util.b.c("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = buffer.f();
                    int childType = buffer.f();
                    remaining -= 8;
                    int payloadLength = childSize - 8;
                    byte[] bytes = buffer.a_3;
                    int position = buffer.b_3;
                    int ignored = w.a_3;
                    // Every child payload, whatever its type, is turned into a string of childSize
                    // - 8 bytes from the current position and then skipped past.
                    String payload = new String(bytes, position, payloadLength, com.google.common.base.c.c);
                    buffer.A(payloadLength);
                    remaining -= payloadLength;
                    // 1937011815 = 'sttg'
                    if (childType == 1937011815) {
                        androidx.media3.extractor.text.webvtt.g settings = new androidx.media3.extractor.text.webvtt.g();
                        androidx.media3.extractor.text.webvtt.h.e(payload, settings);
                        cueBuilder = settings.a();
                        continue;
                    }
                    // 1885436268 = 'payl'
                    if (childType == 1885436268) {
                        text = androidx.media3.extractor.text.webvtt.h.f(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box without a payload child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                androidx.media3.common.text.b cue;
                if (cueBuilder != null) {
                    cueBuilder.a = text;
                    cue = cueBuilder.a();
                } else {
                    Pattern pattern = androidx.media3.extractor.text.webvtt.h.a;
                    androidx.media3.extractor.text.webvtt.g settings = new androidx.media3.extractor.text.webvtt.g();
                    settings.c = text;
                    cue = settings.a().a();
                }
                list.add(cue);
                continue;
            }
            // Other boxes are skipped by their size minus the 8 header bytes already read; e.g. a
            // 16-byte box advances 8 more bytes.
            buffer.A(boxSize - 8);
        }
        output.accept(new androidx.media3.extractor.text.a(list, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public void c(Uri uri) {
        androidx.compose.ui.contentcapture.a.x((ContentInfo.Builder) value, uri);
    }

    /**
     * Runs under this holder's lock, like onSessionData, so a restart and a data delivery never
     * overlap.
     */
    @Override
    public synchronized void onSessionRestart(TunnelConnection param1, int m1) {
        // Prepares the session, then installs a new TypedCallback bound to this holder and a retry
        // count of one less than ConfigManager's maxRetryCount, both before connect() runs; e.g.
        // maxRetryCount 3 gives 2. The cast throws if the connection is not a TunnelSession.
        param1.prepare();
        TunnelSession tunnelSession2 = (TunnelSession) param1;
        Objects.toString(param1.address);
        var y2 = new TypedCallback(5, this, tunnelSession2);
        int m = ConfigManager.getInstance().maxRetryCount - 1;
        tunnelSession2.callback = y2;
        tunnelSession2.retryCount.set(m);
        tunnelSession2.connect();
    }

    @Override
    public synchronized void onSessionData(TunnelConnection param1, Serializable param2) {
        Objects.toString(param1.address);
        // Hands the payload to the TunnelDispatcher stored in value.
        TunnelDispatcher.dispatch((TunnelDispatcher) value, (TunnelSession) param1, param2);
    }

    /**
     * Needs value to be the ArrayList made by the int constructor.
     */
    public void add(Object obj) {
        ((ArrayList) value).add(obj);
    }

    /**
     * Appends the contents of param to the ArrayList in value. A null adds nothing; an Object[] is
     * added element by element, a Collection in one addAll, and any other Iterable or an Iterator
     * by walking it. Anything else, including primitive arrays such as int[], throws
     * UnsupportedOperationException.
     */
    public void spreadInto(Object param) {
        if (param != null) {
            boolean isQualified = param instanceof Object[];
            ArrayList list = (ArrayList) value;
            if (isQualified) {
                Object[] array = (Object[]) param;
                if (array.length > 0) {
                    // Grows the list once for the whole array rather than once per element; an
                    // empty array skips this branch and adds nothing.
                    list.ensureCapacity(list.size() + array.length);
                    Collections.addAll(list, array);
                    return;
                }
            } else {
                // Collection is tested before Iterable because every Collection is Iterable, and
                // addAll adds it in one step.
                if (param instanceof Collection) {
                    list.addAll((Collection) param);
                    return;
                }
                if (param instanceof Iterable) {
                    for (Object item : (Iterable) param) {
                        list.add(item);
                    }
                } else {
                    if (!(param instanceof Iterator)) {
                        throw new UnsupportedOperationException(
                                "Don't know how to spread " + String.valueOf(param.getClass())
                        );
                    }
                    Iterator iterator = (Iterator) param;
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }
                }
            }
        }
    }

    @Override
    public void n() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // Looks up candidates by the certificate's issuer in the principal-to-certificates map
        // held in value. It returns the first candidate whose public key verifies cert, or null
        // when the issuer has no entry or no key verifies.
        X500Principal issuer = cert.getIssuerX500Principal();
        List<X509Certificate> subjects = ((LinkedHashMap<X500Principal, List<X509Certificate>>) value).get(issuer);
        if (subjects == null) {
            return null;
        }

        for (X509Certificate subjectCert : subjects) {
            PublicKey publicKey = subjectCert.getPublicKey();

            // 尝试用此公钥验证签名，不抛出异常即视为找到
            try {
                cert.verify(publicKey);
                return subjectCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public void g(int flags) {
        androidx.compose.ui.contentcapture.a.w((ContentInfo.Builder) value, flags);
    }

    @Override
    public String getId() {
        com.bumptech.glide.load.resource.bitmap.k format = com.bumptech.glide.load.resource.bitmap.k.ANIMATED_WEBP;
        com.bumptech.glide.gifdecoder.a decoder = (com.bumptech.glide.gifdecoder.a) value;
        // When the decoder's p field equals ANIMATED_WEBP, the id comes from the ImageFrameInfo in
        // q.a_3; otherwise j is used. Either way the result is turned into a string.
        return String.valueOf(format == decoder.p ? ((ImageFrameInfo) decoder.q.a_3).id : decoder.j);
    }

    @Override
    public Object i(int index) {
        // Returns the stored decoder whatever index is passed.
        return (com.bumptech.glide.gifdecoder.a) value;
    }

    // 释放一个执行名额，并在未达上限时继续派发排队中的任务
    public void onTaskComplete() {
        ((JarvisPoolExecutor) value).activeCount.decrementAndGet();
        // Starts queued tasks until the active count reaches the pool maximum or the queue runs
        // dry; the count is checked and raised under the queue lock before each task is handed
        // off.
        while (((JarvisPoolExecutor) value).activeCount.get()
                < ((JarvisPoolExecutor) value).getMaximumPoolSize()) {
            Runnable runnable;
            synchronized (((JarvisPoolExecutor) value).queueLock) {
                // The limit is tested again inside queueLock because another thread may have
                // raised activeCount since the loop condition was read. E.g. with a maximum of 4,
                // a finished task drops the count from 4 to 3; one queued task is polled, the
                // count returns to 4, and the loop ends.
                runnable = ((JarvisPoolExecutor) value).activeCount.get() < ((JarvisPoolExecutor) value).getMaximumPoolSize()
                        ? ((JarvisPoolExecutor) value).pendingQueue.poll() : null;
                if (runnable != null) {
                    ((JarvisPoolExecutor) value).activeCount.incrementAndGet();
                }
            }
            if (runnable == null) {
                break;
            }
            JarvisPoolExecutor pool = (JarvisPoolExecutor) value;
            // Each dequeued task runs on the shared mainPool together with this pool's name,
            // dispatcher and task config; a null mainPool throws instead.
            JarvisExecutor executor = JarvisHolder.manager.mainPool;
            if (executor == null) {
                throw new RuntimeException("You need init first, please use com.sankuai.android.jarvis.Jarvis.init() for initialization.");
            }
            JarvisTaskConfig taskConfig = pool.taskConfig;
            String name = pool.name;
            WrapperHolder dispatcher = pool.dispatcher;
            executor.execute(new x(runnable, name, dispatcher, taskConfig, 7));
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        androidx.compose.ui.contentcapture.a.y((ContentInfo.Builder) value, bundle);
    }
}
