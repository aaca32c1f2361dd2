package com.xiaomi.push;

import android.os.IBinder;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask and I1. */
public final class O0 {
    /** Skips a value of that thrift type (TProtocolUtil.skip), as the protocol reads it. */
    public static void j(c2 protocol, byte type) throws b2 {
        protocol.j(type);
    }

    /** Makes sure the file and its folder exist. */
    public static void q(File file) throws IOException {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        file.createNewFile();
    }

    /** Closes quietly; null is ignored. */
    public static void m(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** The interface descriptor the identifier service names itself by. */
    public static Object c(IBinder binder) throws Exception {
        return binder.getInterfaceDescriptor();
    }

    /** Checks that the service behind the binder is still alive. */
    public static boolean i(IBinder binder) {
        return binder.pingBinder();
    }

    /** Logs how long a fetch from host took (ms; -1 with the error when it failed). */
    public static void h(int millis, Exception error, String host) {
        com.xiaomi.channel.commonutils.logger.a.m("fetch " + host + " took " + millis + "ms" + (error == null ? "" : ": " + error));
    }
}
