package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The transfers by class name; a value is written by the first transfer that accepts it, and read
 * back by the transfer whose name was written before it.
 */
public final class ParcelTransferUtils {
    /**
     * A LinkedHashMap keeps insertion order, and getTransfer's first-match search depends on that
     * order.
     */
    public static final Map TRANSFERS = new LinkedHashMap();

    static {
        // The first transfer that accepts a value wins. Any transfer placed after a broader one
        // that also accepts its values is never chosen.
        Transfer[] transfers = {new NullTransfer(), new PrimitiveTransfer(), new ClassTransfer(), new MethodTransfer(),
                new ArrayTransfer(), new ListTransfer(), new MapTransfer(), new JsonTransfer(), new ThrowableTransfer(),
                new ParcelableTransfer()};
        for (Transfer transfer : transfers) {
            TRANSFERS.put(transfer.getClass().getName(), transfer);
        }
    }

    public static Transfer getTransfer(Object obj) {
        for (Object transfer : TRANSFERS.values()) {
            if (((Transfer) transfer).accepts(obj)) {
                return (Transfer) transfer;
            }
        }
        return null;
    }

    public static void writeObject(Object obj, Parcel dest) {
        // Throws NullPointerException when no transfer accepts obj.
        getTransfer(obj).write(obj, dest);
    }

    public static Object readObject(String transferName, Parcel in) {
        Transfer transfer = (Transfer) TRANSFERS.get(transferName);
        // An unknown name reads as null, and the value's bytes are left unread in the parcel.
        return transfer == null ? null : transfer.read(in);
    }

    public static Object readFromParcel(String transferName, Parcel in) {
        return readObject(transferName, in);
    }
}
