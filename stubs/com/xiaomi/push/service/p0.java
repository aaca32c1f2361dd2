// Stand-in under the short name the shrinker gave a merged class (com.xiaomi.push.service.p0),
// written from its one caller: p0(3) is the key of Room's transaction context element
// (androidx.room.A), a coroutine context key compared by identity.
package com.xiaomi.push.service;

public final class p0 implements kotlin.coroutines.h {
    public final int type;

    public p0(int type) {
        this.type = type;
    }
}
