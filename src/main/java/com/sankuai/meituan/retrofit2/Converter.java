package com.sankuai.meituan.retrofit2;

public interface Converter {
    Object convert(Object object);
}
