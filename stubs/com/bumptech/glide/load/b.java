// Stand-in for Glide's Key under the short name its callers use (b): what a disk cache entry is
// found by.
package com.bumptech.glide.load;

public interface b {
}
