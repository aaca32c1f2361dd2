// Stand-in for Glide's resource under the short name its callers write
// (com.bumptech.glide.load.engine.j): what a decoder made.
package com.bumptech.glide.load.engine;

public interface j {
    Object get();
}
