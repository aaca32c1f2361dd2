// Stand-in for Guava's Charsets under the short name its caller writes (com.google.common.base.c):
// c is UTF-8.
package com.google.common.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c {
    public static final Charset c = StandardCharsets.UTF_8;

    private c() {
    }
}
