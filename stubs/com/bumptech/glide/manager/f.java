// Stand-in for Glide's request manager retriever under its short name (f; Glide is not served): e
// is the shared one; a gives the request manager of a context's application, made once.
package com.bumptech.glide.manager;

import android.content.Context;

public final class f {
    public static final f e = new f();

    private com.bumptech.glide.g applicationManager;

    public synchronized com.bumptech.glide.g a(Context context) {
        if (applicationManager == null) {
            applicationManager = new com.bumptech.glide.g(context.getApplicationContext(), 0);
        }
        return applicationManager;
    }
}
