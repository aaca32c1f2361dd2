package com.xiaomi.mipush.sdk;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from its caller's
 * manifest check: a service's expected exported flag (a) and required permission (b).
 */
public final class y {
    public final boolean a;
    public final String b;

    public y(boolean exported, String permission) {
        this.a = exported;
        this.b = permission;
    }
}
