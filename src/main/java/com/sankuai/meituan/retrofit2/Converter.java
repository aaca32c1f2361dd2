/*
 * Single-step conversion from a value of type F to type T, which may fail with an IOException.
 */
package com.sankuai.meituan.retrofit2;

public interface Converter<F, T> {
    T convert(F object) throws java.io.IOException;
}
