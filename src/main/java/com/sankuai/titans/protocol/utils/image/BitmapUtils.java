/*
 * Image helpers that save bitmaps to the shared image collection, fetch or decode bitmaps from
 * http(s) and base64 data URLs, read image dimensions from content, network or file sources, and
 * scale bitmaps into a height range. The short saveBitmapToPublicDirectory picks the format,
 * extension and MIME type, then calls the long overload. That overload writes through MediaStore
 * when AppUtils.androidCompatQ() is true, and otherwise writes a file and records it in
 * MediaStore. getBitmapSize reads through getUriInputStream, and createBitmap goes through
 * resizeBitmap. Depending on the method, failures go to the statistics service when it exists, to
 * a printed stack trace, or back to the caller as IOException.
 */
package com.sankuai.titans.protocol.utils.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.meituan.android.privacy.interfaces.MtContentResolver;
import com.meituan.metrics.ObjectHolder;
import com.sankuai.titans.protocol.utils.AppUtils;
import com.sankuai.titans.protocol.utils.CacheDirUtil;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;
import com.sankuai.titans.protocol.utils.UIUtils;
import com.sankuai.titans.result.util.ContentResolverProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

    /**
     * With a null format, an opaque bitmap is saved as JPEG and one with alpha as PNG. An explicit
     * PNG or WEBP keeps its own extension and MIME type. Any other format is labelled ".jpg" and
     * "image/jpeg".
     */
    public static Uri saveBitmapToPublicDirectory(MtContentResolver contentResolver, String directory, Bitmap.CompressFormat format, Bitmap bitmap) throws IOException {
        String subfix;
        String mime;
        if (format == null) {
            if (!bitmap.hasAlpha()) {
                subfix = ".jpg";
                mime = "image/jpeg";
                format = Bitmap.CompressFormat.JPEG;
            } else {
                subfix = ".png";
                mime = "image/png";
                format = Bitmap.CompressFormat.PNG;
            }
        } else if (format == Bitmap.CompressFormat.PNG) {
            subfix = ".png";
            mime = "image/png";
        } else if (format == Bitmap.CompressFormat.WEBP) {
            subfix = ".webp";
            mime = "image/webp";
        } else {
            subfix = ".jpg";
            mime = "image/jpeg";
        }

        // The file name is "pic_" plus the current epoch milliseconds, and the quality is 100.
        return saveBitmapToPublicDirectory(contentResolver,
                directory,
                "pic_" + System.currentTimeMillis() + subfix,
                100,
                format, mime,
                bitmap);
    }

    //保存图片到相册
    public static Uri saveBitmapToPublicDirectory(MtContentResolver contentResolver, String directory, String fileName, int quality, Bitmap.CompressFormat format, String mime, Bitmap bitmap) throws IOException {
        // Any exception on either branch is rethrown as an IOException that wraps it.
        try {
            if (AppUtils.androidCompatQ()) {
                // On this branch a row is inserted first, and the pixels are then written through
                // a "w" file descriptor opened on the returned content Uri. That content Uri is
                // the result.
                ContentValues values = new ContentValues(4);
                values.put(MediaStore.Images.ImageColumns.TITLE, fileName);
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, mime);

                Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (insertUri == null) {
                    throw new IOException("insert error");
                }
                ParcelFileDescriptor parcelFileDescriptor = null;
                // Opening the descriptor needs the platform ContentResolver, unwrapped through
                // ObjectHolder.getTarget. If contentResolver is not an ObjectHolder, the
                // ClassCastException ends up as the IOException.
                ContentResolver resolver = (ContentResolver) ((ObjectHolder) contentResolver).getTarget();
                if (resolver != null) {
                    parcelFileDescriptor = resolver.openFileDescriptor(insertUri, "w");
                }
                FileOutputStream out = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                try {
                    bitmap.compress(format, quality, out);
                    out.flush();
                } finally {
                    out.close();
                    parcelFileDescriptor.close();
                }
                return insertUri;
            } else {
                // The directory is created under the external storage directory when it is
                // missing. A failed mkdirs aborts with an IOException.
                String dirPath = CacheDirUtil.getExternalStorageDir();
                File appDir = new File(dirPath, directory);
                if (!appDir.exists() && !appDir.mkdirs()) {
                    throw new IOException("file error");
                }
                File file = new File(appDir, fileName);
                FileOutputStream out = new FileOutputStream(file);
                // This branch compresses at quality 100 whatever quality argument is passed.
                bitmap.compress(format, 100, out);
                out.flush();
                out.close();
                //通知相册更新
                ContentValues values = new ContentValues(7);
                values.put(MediaStore.Images.ImageColumns.TITLE, fileName);
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, mime);
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // An existing row with the same absolute path is updated rather than inserted
                // again, so saving the same file name twice leaves one gallery entry.
                Cursor cursor = contentResolver.query(uri, null, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    Uri updateUri = Uri.withAppendedPath(uri, "" + id);
                    contentResolver.update(updateUri, values);
                } else {
                    contentResolver.insert(uri, values);
                }
                cursor.close();
                return Uri.fromFile(file);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @SuppressWarnings("unused")
    public static Bitmap createBitmap(Context context, Bitmap bitmap, boolean square) {
        final int baseSize = 40;
        final int maxSize = UIUtils.dip2px(context, baseSize);
        final int minSize = square ? maxSize : UIUtils.dip2px(context, 24);
        return resizeBitmap(context, bitmap, maxSize, minSize, false);
    }

    @SuppressWarnings("unused")
    public static Bitmap downloadBitmap(String urlString, int timeout) throws IOException {
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            if (timeout > 0) {
                connection.setConnectTimeout(timeout);
            }
            connection.setDoInput(true);
            connection.setUseCaches(true);

            connection.connect();

            is = connection.getInputStream();
            return BitmapFactory.decodeStream(is);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                if (ServiceManagerUtil.getStatisticsService() != null) {
                    ServiceManagerUtil.getStatisticsService().reportClassError(
                            "BitmapUtils",
                            "downloadBitmap",
                            e
                    );
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public static Bitmap getBitmapByImageUrl(final String imageUrl) {
        Bitmap bitmap = null;
        try {
            if (URLUtil.isHttpsUrl(imageUrl) || URLUtil.isHttpUrl(imageUrl)) {
                URL url = new URL(imageUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                conn.disconnect();
            } else if (imageUrl.contains("base64")) {
                String base64Data = imageUrl;
                int index = base64Data.indexOf("base64,");
                if (index >= 0) {
                    // Adding 7 skips the characters of "base64,", so "data:image/png;base64,AAAA"
                    // leaves "AAAA". Without the marker, the whole string is decoded.
                    base64Data = base64Data.substring(index + 7);
                }
                byte[] bitmapArray = Base64.decode(base64Data, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }
            return bitmap;
        } catch (Throwable e) {
            if (ServiceManagerUtil.getStatisticsService() != null) {
                ServiceManagerUtil.getStatisticsService().reportClassError(
                        "ImageUtils",
                        "getBitmapByImageUrl",
                        e
                );
            }
            return bitmap;
        }
    }

    /**
     * With inJustDecodeBounds, only the header is read and no pixels are allocated. The result is
     * {width, height}. null comes back only when an exception is thrown, and the stream is closed
     * in every case.
     */
    public static int[] getBitmapSize(Context context, String url, String callerId) {
        InputStream inputStream = null;
        try {
            inputStream = getUriInputStream(context, url, callerId);
            int[] size = new int[2];
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);

            size[0] = options.outWidth;
            size[1] = options.outHeight;
            return size;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                //ignore
            }
        }
        return null;
    }

    /**
     * Returns null for empty input or input without "base64". PNG is the default when "base64," is
     * missing or starts the string. Otherwise the text before the marker decides:
     * "data:image/jpeg;base64,..." gives JPEG, "image/webp" gives WEBP, and anything else, such as
     * "image/jpg", gives PNG.
     */
    public static Bitmap.CompressFormat getFormatFromBase64Url(final String data) {
        try {
            if (TextUtils.isEmpty(data) || !data.contains("base64")) {
                return null;
            }

            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            int index = data.indexOf("base64,");
            if (index <= 0) {
                return format;
            }

            if (data.substring(0, index).contains("image/jpeg")) {
                return Bitmap.CompressFormat.JPEG;
            } else if (data.substring(0, index).contains("image/webp")) {
                return Bitmap.CompressFormat.WEBP;
            }

            return format;
        } catch (Throwable e) {
            if (ServiceManagerUtil.getStatisticsService() != null) {
                ServiceManagerUtil.getStatisticsService().reportClassError(
                        "ImageUtils",
                        "getFormatFromBase64Url",
                        e
                );
            }
            return null;
        }
    }

    /**
     * A content: URL opens through the resolver that ContentResolverProvider gives for callerId.
     * An http or https URL opens a network stream. Anything else is read as a local file path. A
     * failure prints its stack trace and returns null, and the caller must close any stream
     * returned.
     */
    public static InputStream getUriInputStream(Context context, String uriString, String callerId) {
        InputStream inputStream = null;
        if (URLUtil.isContentUrl(uriString)) {
            Uri uri = Uri.parse(uriString);

            try {
                MtContentResolver mtContentResolver = ContentResolverProvider.getContentResolver(context, callerId);
                inputStream = mtContentResolver.openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (URLUtil.isNetworkUrl(uriString)) {
            try {
                final URL url = new URL(uriString);

                inputStream = url.openStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                inputStream = new FileInputStream(new File(uriString));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    @SuppressWarnings("unused")
    private static Bitmap resizeBitmap(final Context context, final Bitmap bitmap, final int maxSize, final int minSize, boolean clean) {
        if (bitmap == null || context == null || maxSize <= 0 || minSize <= 0 || maxSize < minSize) {
            return bitmap;
        }

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        if (height >= minSize && height <= maxSize) {
            return bitmap;
        }

        if (height < minSize) {
            width = width * minSize / height;
            height = minSize;
        } else if (height > maxSize) {
            width = width * maxSize / height;
            height = maxSize;
        }

        int w = (int) width;
        int h = (int) height;

        // The casts truncate, so an extreme ratio can give zero: width 1 and height 200 with max
        // 80 gives 0.4, then w = 0, and the original is returned.
        if (w <= 0 || h <= 0) {
            return bitmap;
        }

        try {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            if (clean) {
                bitmap.recycle();
            }
            return resizedBitmap;
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }
}
