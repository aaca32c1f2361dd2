/*
 * Holds two untyped references, primary and secondary, and reinterprets them by cast in each
 * method, so which methods work depends on what was stored. The int constructor with 1 stores a
 * pair of CrashHelper trackers used by track, containsEither and hasEntries. Any other int, and
 * with it the shared getInstance singleton, stores a GsonBuilder whose Gson is built lazily. The
 * two-argument constructor can instead hold two com.bumptech.glide.load.data.b sources handled
 * together, a trust manager with a reflective lookup Method, request info plus an argument Bundle
 * for YodaKNBDialogFragment, a raw response plus body, a lock path plus its FileChannel, or a file
 * plus backup file. Calling a method whose casts do not match the stored objects throws
 * ClassCastException.
 */
package com.meituan.passport;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.compose.ui.node.r0;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.h0;

import com.dianping.nvnetwork.util.YodaRequestInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.privacy.interfaces.PrivacyWrapper;
import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.action.VerifyAction;
import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.meituan.android.yoda.fragment.YodaDialogCallback;
import com.meituan.android.yoda.fragment.YodaKNBDialogFragment;
import com.meituan.crashreporter.CrashHelper;
import com.sankuai.meituan.retrofit2.ConvertedResponseBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.xiaomi.push.m1;
import unnamed.ComposeHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.X509TrustManager;

public final class DualSourceLoader implements
        com.bumptech.glide.load.data.b,
        VerifyAction,
        RawResponse,
        kotlin.reflect.jvm.internal.impl.load.java.A,
        meituan.com.squareup.okhttp.internal.tls.TrustRootIndex {
    public static DualSourceLoader instance;
    /**
     * The type held here and in primary depends on the constructor or setter used; each method's
     * casts state what it expects.
     */
    public Object secondary;
    public Object primary;

    /**
     * Mode 1 fills both slots with CrashHelper(1) trackers. Any other value only stores a
     * GsonBuilder in secondary and leaves primary null, so getGson builds on its first call.
     */
    public DualSourceLoader(int i) {
        switch (i) {
            case 1:
                this.primary = new CrashHelper(1);
                this.secondary = new CrashHelper(1);
                break;
            default:
                this.secondary = new GsonBuilder();
                break;
        }
    }

    /**
     * Stores the pair as given; each method later casts the two objects to the types it needs.
     */
    public DualSourceLoader(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public DualSourceLoader(Map map) {
        this.primary = map;
        kotlin.reflect.jvm.internal.impl.storage.l nullabilityStorage =
                new kotlin.reflect.jvm.internal.impl.storage.l("Java nullability annotation states");
        this.secondary = nullabilityStorage.c(new androidx.compose.ui.input.pointer.x(9, this));
    }

    /**
     * The synchronized modifier and the inner block both lock on the class object, so one instance
     * is created. It is always the GsonBuilder variant, since it is built with 0.
     */
    public static synchronized DualSourceLoader getInstance() {
        DualSourceLoader dualSourceLoader;
        synchronized (DualSourceLoader.class) {
            if (instance == null) {
                instance = new DualSourceLoader(0);
            }
            dualSourceLoader = instance;
        }
        return dualSourceLoader;
    }

    /**
     * With applyTransformation the node is added to both helpers. Otherwise it goes only into
     * secondary, and only if primary does not already contain it. Example: tracking a new node
     * with false puts it in secondary alone, while tracking a node already in primary with false
     * changes nothing.
     */
    public void track(androidx.compose.ui.node.LayoutNode node, boolean applyTransformation) {
        CrashHelper secondaryHelper = (CrashHelper) this.secondary;
        CrashHelper primaryHelper = (CrashHelper) this.primary;
        if (applyTransformation) {
            primaryHelper.addNode(node);
            secondaryHelper.addNode(node);
        } else if (!((r0) primaryHelper.delegate).contains(node)) {
            secondaryHelper.addNode(node);
        }
    }

    @Override
    public void verify(
            String requestCode,
            androidx.fragment.app.M fragmentContext,
            int s,
            IYodaVerifyListener iYodaVerifyListener,
            m1 callback,
            VerifyConfig verifyConfig) {
        // primary must hold a YodaRequestInfo and secondary the argument Bundle; fragmentContext
        // must be a FragmentActivity.
        FragmentActivity fragmentActivity = (FragmentActivity) fragmentContext;
        YodaRequestInfo yodaRequestInfo = (YodaRequestInfo) this.primary;
        org.slf4j.helpers.h.v("DialogFragmentConfirm", "confirm 1, CommonReport.YODA_PAGE_LAUNCH");
        try {
            fragmentActivity.getSupportFragmentManager().C();
            // If a fragment already sits under this tag, it only receives the new listener (when
            // it is a YodaDialogCallback) and the method returns, so repeated calls do not stack
            // dialogs. Any throwable raised during the lookup is logged, and the code falls
            // through to adding a new dialog.
            androidx.fragment.app.H existing = fragmentActivity.getSupportFragmentManager().E("YodaKNBDialogFragment");
            if (existing != null) {
                if (!(existing instanceof YodaDialogCallback)) {
                    return;
                }
                ((YodaDialogCallback) existing).setVerifyListener(iYodaVerifyListener);
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            org.slf4j.helpers.h.v("DialogFragmentConfirm", "confirm, requestCode = " + requestCode + ", exception = " + th.getMessage());
        }
        YodaKNBDialogFragment fragment = new YodaKNBDialogFragment();
        // The shared Bundle in secondary is handed over directly here, unlike verifyByUrl, which
        // copies it.
        fragment.setArguments((Bundle) this.secondary);
        fragment.setVerifyListener(iYodaVerifyListener);
        fragment.verifyType = yodaRequestInfo.type;
        new PrivacyWrapper(fragment);
        h0 supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        androidx.fragment.app.a newBackStackRecord = ComposeHelpers.newBackStackRecord(
                supportFragmentManager,
                supportFragmentManager);
        // The tag must match the one the lookup above uses, or a second call would not find this
        // dialog and would add another.
        newBackStackRecord.d(0, fragment, "YodaKNBDialogFragment", 1);
        newBackStackRecord.i(true, true);
    }

    @Override
    public ResponseBody body() {
        // Only the content type and length of the body in secondary are carried into the new
        // ConvertedResponseBody.
        ResponseBody responseBody = (ResponseBody) this.secondary;
        return new ConvertedResponseBody(responseBody.contentType(), responseBody.contentLength());
    }

    @Override
    public void verifyByUrl(
            String preRequestCode,
            String requestCode,
            androidx.fragment.app.M fragmentContext,
            IYodaVerifyListener iYodaVerifyListener,
            m1 callback) {
        FragmentActivity fragmentActivity = (FragmentActivity) fragmentContext;
        int i = ((YodaRequestInfo) this.primary).type;
        try {
            org.slf4j.helpers.h.v("DialogFragmentConfirm", "confirm 2, CommonReport.YODA_PAGE_LAUNCH");
            // Unlike verify, a launch report with the request type and requestCode is sent before
            // the lookup for an existing dialog.
            _COROUTINE.a.O(i, "yoda_page_launch", requestCode);
            fragmentActivity.getSupportFragmentManager().C();
            androidx.fragment.app.H existing = fragmentActivity.getSupportFragmentManager().E("YodaKNBDialogFragment");
            if (existing != null) {
                ((YodaDialogCallback) existing).setVerifyListener(iYodaVerifyListener);
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            org.slf4j.helpers.h.v("DialogFragmentConfirm", "confirm, requestCode = " + requestCode + ", exception = " + th.getMessage());
        }
        YodaKNBDialogFragment fragment = new YodaKNBDialogFragment();
        // A copy is made so that adding pre_request_code leaves the shared Bundle in secondary
        // unchanged for later calls.
        Bundle bundle = new Bundle((Bundle) this.secondary);
        bundle.putString("pre_request_code", preRequestCode);
        fragment.setArguments(bundle);
        fragment.setVerifyListener(iYodaVerifyListener);
        fragment.verifyType = i;
        new PrivacyWrapper(fragment);
        h0 supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        androidx.fragment.app.a newBackStackRecord = ComposeHelpers.newBackStackRecord(
                supportFragmentManager,
                supportFragmentManager);
        newBackStackRecord.d(0, fragment, "YodaKNBDialogFragment", 1);
        newBackStackRecord.i(true, true);
    }

    @Override
    public void cancel() {
        // Each source is cancelled on its own, primary first, and either slot may be null.
        com.bumptech.glide.load.data.b primaryFetcher = (com.bumptech.glide.load.data.b) this.primary;
        if (primaryFetcher != null) {
            primaryFetcher.cancel();
        }
        com.bumptech.glide.load.data.b secondaryFetcher = (com.bumptech.glide.load.data.b) this.secondary;
        if (secondaryFetcher != null) {
            secondaryFetcher.cancel();
        }
    }

    @Override
    public int code() {
        // Status code, headers, reason and URL all come from the RawResponse in primary, while
        // body reads from secondary.
        return ((RawResponse) this.primary).code();
    }

    public boolean containsEither(androidx.compose.ui.node.LayoutNode node, boolean applyTransformation) {
        CrashHelper secondaryHelper = (CrashHelper) this.secondary;
        CrashHelper primaryHelper = (CrashHelper) this.primary;
        // With applyTransformation only primary is checked; otherwise a hit in either helper
        // counts. Example: after track(node, false) on a new node, containsEither(node, true) is
        // false and containsEither(node, false) is true.
        boolean contains = ((r0) primaryHelper.delegate).contains(node);
        return applyTransformation ? contains : contains || ((r0) secondaryHelper.delegate).contains(node);
    }

    public Gson getGson() {
        // The Gson is built once from the builder in secondary and cached in primary, so changes
        // made to the builder afterwards are not seen.
        if (((Gson) this.primary) == null) {
            this.primary = ((GsonBuilder) this.secondary).create();
        }
        return (Gson) this.primary;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        try {
            // Invokes the reflected Method in secondary on the X509TrustManager in primary with
            // the certificate, and returns the anchor's trusted certificate, or null when no
            // anchor comes back.
            TrustAnchor trustAnchor = (TrustAnchor) ((Method) this.secondary).invoke((X509TrustManager) this.primary, new Object[]{x509Certificate});
            if (trustAnchor != null) {
                return trustAnchor.getTrustedCert();
            }
        } catch (IllegalAccessException e) {
            // An access failure on the reflected method is not expected, so it surfaces as an
            // AssertionError rather than as null.
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            // A failing lookup is treated as no matching trust anchor.
        }
        return null;
    }

    public boolean hasEntries() {
        // True unless both helpers are empty.
        return !(((r0) ((CrashHelper) this.secondary).delegate).isEmpty() && ((r0) ((CrashHelper) this.primary).delegate).isEmpty());
    }

    @Override
    public String getId() {
        // The id comes from primary when it is set, otherwise from secondary, which must then be
        // non-null.
        com.bumptech.glide.load.data.b primaryFetcher = (com.bumptech.glide.load.data.b) this.primary;
        if (primaryFetcher != null) {
            return primaryFetcher.getId();
        }
        return ((com.bumptech.glide.load.data.b) this.secondary).getId();
    }

    @Override
    public int getType() {
        return ((YodaRequestInfo) this.primary).type;
    }

    public void lockFile() throws IOException {
        // Calling again after a successful lock returns at once, because secondary already holds
        // the channel.
        String str = (String) this.primary;
        if (((FileChannel) this.secondary) != null) {
            return;
        }
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // FileOutputStream truncates any existing content at the path, and the no-argument
            // lock() takes an exclusive lock on the whole file, blocking until it is granted.
            this.secondary = new FileOutputStream(file).getChannel();
            FileChannel fileChannel = (FileChannel) this.secondary;
            if (fileChannel != null) {
                fileChannel.lock();
            }
        } catch (Throwable th) {
            // On failure the channel is closed and secondary is reset to null, so a later call can
            // try again; the cause is wrapped with the path.
            FileChannel fileChannel = (FileChannel) this.secondary;
            if (fileChannel != null) {
                fileChannel.close();
            }
            this.secondary = null;
            throw new IllegalStateException(ComposeHelpers.concatStrings("Unable to lock file: '", str, "'."), th);
        }
    }

    @Override
    public List headers() {
        return ((RawResponse) this.primary).headers();
    }

    @Override
    public Object i(int i) throws IOException {
        InputStream inputStream;
        com.bumptech.glide.load.data.b secondaryFetcher = (com.bumptech.glide.load.data.b) this.secondary;
        ParcelFileDescriptor parcelFileDescriptor = null;
        com.bumptech.glide.load.data.b primaryFetcher = (com.bumptech.glide.load.data.b) this.primary;
        // Both sources are asked with the same argument. A failure in primary is rethrown only
        // when there is no secondary, and a failure in secondary is rethrown only when primary
        // produced no stream. Example: primary throws and secondary returns a descriptor, giving
        // g(null, descriptor); if both slots are null, the result is g(null, null).
        if (primaryFetcher != null) {
            try {
                inputStream = (InputStream) primaryFetcher.i(i);
            } catch (Exception e) {
                Log.isLoggable("IVML", 2);
                if (secondaryFetcher == null) {
                    throw e;
                }
                inputStream = null;
            }
        } else {
            inputStream = null;
        }
        if (secondaryFetcher != null) {
            try {
                parcelFileDescriptor = (ParcelFileDescriptor) secondaryFetcher.i(i);
            } catch (Exception e) {
                Log.isLoggable("IVML", 2);
                if (inputStream == null) {
                    throw e;
                }
            }
        }
        return new com.bumptech.glide.load.model.g(inputStream, parcelFileDescriptor);
    }

    public androidx.media3.common.util.a openAtomicFile() throws IOException {
        File file = (File) this.primary;
        // An existing file at primary is moved to the backup path in secondary. If a backup
        // already exists, the file is deleted instead, so the older backup is kept.
        if (file.exists()) {
            File backupFile = (File) this.secondary;
            if (!backupFile.exists()) {
                if (!file.renameTo(backupFile)) {
                    androidx.media3.common.util.b.u("Couldn't rename file " + file + " to backup file " + backupFile);
                }
            } else {
                file.delete();
            }
        }
        try {
            return new androidx.media3.common.util.a(file);
        } catch (FileNotFoundException e) {
            // If the first construction throws FileNotFoundException, parent directories are
            // created and construction is tried once more. If mkdirs returns false or the retry
            // fails, an IOException wraps the cause.
            File parentFile = file.getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException(androidx.compose.foundation.text.selection.y.f(file, "Couldn't create "), e);
            }
            try {
                return new androidx.media3.common.util.a(file);
            } catch (FileNotFoundException e2) {
                throw new IOException(androidx.compose.foundation.text.selection.y.f(file, "Couldn't create "), e2);
            }
        }
    }

    @Override
    public void n() {
        // Calls n on each non-null source, primary first, in the same order as cancel.
        com.bumptech.glide.load.data.b primaryFetcher = (com.bumptech.glide.load.data.b) this.primary;
        if (primaryFetcher != null) {
            primaryFetcher.n();
        }
        com.bumptech.glide.load.data.b secondaryFetcher = (com.bumptech.glide.load.data.b) this.secondary;
        if (secondaryFetcher != null) {
            secondaryFetcher.n();
        }
    }

    @Override
    public String reason() {
        return ((RawResponse) this.primary).reason();
    }

    @Override
    public String url() {
        return ((RawResponse) this.primary).url();
    }

    /**
     * Leaves both slots null; callers assign the public fields directly before using any method.
     */
    public DualSourceLoader() {
    }
}
