/*
 * Creates a RawCall for a given Request, the entry point for building raw calls.
 */
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

public interface CallFactory {
    RawCall get(Request r);
}
