// Stand-in for Glide's file resource under the short name its callers write
// (com.bumptech.glide.load.resource.file.a): a decoded file, handed back as it is.
package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.engine.j;

import java.io.File;

public final class a implements j {
    private final File file;

    public a(File file) {
        this.file = file;
    }

    @Override
    public Object get() {
        return file;
    }
}
