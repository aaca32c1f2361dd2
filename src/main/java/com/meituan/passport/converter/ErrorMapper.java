/*
 * Maps one Throwable to another; pool is implicitly static and shared by every implementer.
 */
package com.meituan.passport.converter;

import com.xiaomi.push.E;

public interface ErrorMapper {
    E pool = new E(8);

    Throwable convertException(Throwable throwable);
}
