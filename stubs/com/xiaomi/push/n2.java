package com.xiaomi.push;

import android.os.IBinder;
import android.os.Parcel;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class n2 {
    /** Asks the identifier service behind the binder for this package's identifier. */
    public static String l(IBinder binder, String packageName, String signature) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(binder.getInterfaceDescriptor());
            data.writeString(packageName);
            data.writeString(signature);
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** AES-decrypts data with key; null when it can't be decrypted. */
    public static byte[] p(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** The installed package's version name, or null. */
    public static String k(android.content.Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** The installed package's version code, or 0. */
    public static int b(android.content.Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Registers the receiver for the filter's broadcasts (not exported from Android 13 on). */
    public static void m(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter filter) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
