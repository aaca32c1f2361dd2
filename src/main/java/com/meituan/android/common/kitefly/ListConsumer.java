/*
 * Callback taking a LinkedList plus a success flag.
 */
package com.meituan.android.common.kitefly;

import java.util.LinkedList;

public interface ListConsumer {
    void accept(LinkedList linkedList, boolean isSuccess);
}
