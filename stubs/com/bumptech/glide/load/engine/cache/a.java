// Stand-in for Glide's DiskCache under its short name (a): b reads the file of a key, c writes the
// entry (with the writer the callers pass), d deletes it.
package com.bumptech.glide.load.engine.cache;

import java.io.File;

public interface a {
    File b(com.bumptech.glide.load.b key);

    void c(com.bumptech.glide.load.b key, com.xiaomi.push.service.G writer);

    void d(com.bumptech.glide.load.b key);
}
