/*
 * Contract for one codec: accepts selects it, and write and read must mirror each other's field
 * order.
 */
package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;

/**
 * 跨进程IPC传输
 */
public interface Transfer {
    void write(Object obj, Parcel dest);

    Object read(Parcel in);

    boolean accepts(Object obj);
}
