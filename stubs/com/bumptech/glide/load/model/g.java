// Stand-in for Glide's image-or-video source pair under the short name its callers write
// (com.bumptech.glide.load.model.g): a stream, a file descriptor, or both.
package com.bumptech.glide.load.model;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class g {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    public g(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }
}
