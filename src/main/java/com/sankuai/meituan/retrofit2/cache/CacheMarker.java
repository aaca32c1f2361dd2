package com.sankuai.meituan.retrofit2.cache;

/**
 * 标记接口。
 */
public interface CacheMarker {
}
