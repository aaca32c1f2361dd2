// Stand-in under the short name com.meituan.android.common.metricx.helpers.h that the code gives the
// okhttp fork's response builder (the fork is not served here): code a, protocol c, message d and
// the header builder f, read from a status line and header block.
package com.meituan.android.common.metricx.helpers;

public final class h {
    public final int kind;
    public int a = -1;
    public meituan.com.squareup.okhttp.Protocol c;
    public String d;
    public com.xiaomi.push.f0 f;

    public h(int kind) {
        this.kind = kind;
    }
}
