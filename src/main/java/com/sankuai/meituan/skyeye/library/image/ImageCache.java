/*
 * Holds a static LruCache of bitmaps keyed by string; default entry sizing makes 1024 an entry
 * count.
 */
package com.sankuai.meituan.skyeye.library.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片能力的缓存类
 *
 */
public abstract class ImageCache {
  public static final int VERSION = 0;

  private static final LruCache<String, Bitmap> sBitmapCache = new LruCache<>(1024);
}
