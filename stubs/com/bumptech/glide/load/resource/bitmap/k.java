// Stand-in for Glide's image type enum (short name k) under the value its caller names.
package com.bumptech.glide.load.resource.bitmap;

public enum k {
    GIF, ANIMATED_WEBP, UNKNOWN
}
