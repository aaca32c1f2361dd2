package com.sankuai.meituan.retrofit2.raw;

/** The raw calls' request interceptor under its short name (a): the type the app's static hook holds. */
public interface a {
}
