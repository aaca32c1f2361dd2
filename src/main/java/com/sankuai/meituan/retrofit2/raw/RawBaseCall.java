/*
 * Empty abstract base class with no members or behavior.
 */
package com.sankuai.meituan.retrofit2.raw;

public abstract class RawBaseCall {
}
