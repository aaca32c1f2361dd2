/*
 * Declares an empty interface; implementors inherit no methods from it.
 */
package com.android.meituan.multiprocess.invoker;

public interface Invoker {
}
