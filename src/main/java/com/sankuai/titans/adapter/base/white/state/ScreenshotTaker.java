/*
 * Produces a downscaled RGB_565 copy of an activity's decor view. capture uses the PixelCopy path,
 * which copies the window surface asynchronously and reports on the activity's main looper.
 * getFromCanvas is a synchronous variant that redraws the view tree into a scaled canvas. Each
 * failure, including a missing window, yields null instead of throwing.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

class ScreenshotTaker {

  public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
  }

  public ScreenshotTaker() {
  }

  public static void capture(Activity activity, float scaleX, float scaleY, BitmapCallback callback) {
    getFromPixelCopy(activity, scaleX, scaleY, callback);
  }

  private static View getDecorView(Activity activity) {
    Window window = activity.getWindow();
    if (window == null) {
      return null;
    }
    return window.getDecorView();
  }

  /**
   * Size is the measured size times the scale, truncated by the int cast: 1080x1920 at 0.5 gives
   * 540x960. The canvas scale shrinks the full view into that area.
   */
  public static Bitmap getFromCanvas(Activity activity, float scaleX, float scaleY) {
    try {
      View rootView = getDecorView(activity);
      if (rootView == null) {
        return null;
      }
      Bitmap bitmap = Bitmap.createBitmap((int) (rootView.getMeasuredWidth() * scaleX), (int) (rootView.getMeasuredHeight() * scaleY), Bitmap.Config.RGB_565); //内存占用是ARGB_8888的一半
      Canvas canvas = new Canvas(bitmap);
      canvas.scale(scaleX, scaleY);
      rootView.draw(canvas);
      return bitmap;
    } catch (Throwable t) {
      return null;
    }
  }

  /**
   * A zero scale or unmeasured view gives a zero dimension, which makes createBitmap throw; the
   * catch turns that into a null callback. A non-success copy result also reports null, so each
   * path calls back once.
   */
  public static void getFromPixelCopy(final Activity activity, float scaleX, float scaleY, final BitmapCallback callback) {
    try {
      View rootView = getDecorView(activity);
      if (rootView == null) {
        callback.onBitmap(null);
        return;
      }
      final Bitmap bitmap = Bitmap.createBitmap((int) (rootView.getMeasuredWidth() * scaleX), (int) (rootView.getMeasuredHeight() * scaleY), Bitmap.Config.RGB_565); //内存占用是ARGB_8888的一半
      PixelCopy.request(activity.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
        @Override
        public void onPixelCopyFinished(int copyResult) {
          if (copyResult == PixelCopy.SUCCESS) {
            callback.onBitmap(bitmap);
          } else {
            callback.onBitmap(null);
          }
        }
      }, new Handler(activity.getMainLooper()));
    } catch (Throwable t) {
      callback.onBitmap(null);
    }
  }
}
