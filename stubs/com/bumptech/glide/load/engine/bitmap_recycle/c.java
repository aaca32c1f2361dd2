// Stand-in for Glide's bitmap pool under its short name (c; Glide is not served): the pool that
// bitmap transformations take. This stand-in keeps no bitmaps for reuse.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class c {
}
