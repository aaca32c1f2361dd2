// Stand-in for Glide's request builder under its short name (c; Glide is not served): the load of
// one model (a URL, path or Uri string, a Uri, a File or a resource id) with what its caller sets:
// the lifecycle its target joins (l), the size multiplier (m), the placeholder (n), the transition
// factory (a), the error drawable's id (d), an override size (g), whether to skip the memory cache
// (i) and bitmap transformations (j, kept, see load.resource.bitmap.c). e puts it into a target:
// the image is read and decoded by BitmapFactory off the main thread and handed to the target on
// it, as a drawable of the bitmap; a failure hands the target the error drawable.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.bumptech.glide.load.resource.bitmap.StillDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c {
    private static final ExecutorService LOADS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-load");
        thread.setDaemon(true);
        return thread;
    });
    /** Decoded images by model and size, most recently used kept. */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(20);

    public final Context context;
    public final Object model;
    public com.bumptech.glide.manager.b l;
    public float m = 1.0f;
    public Drawable n;
    public com.bumptech.glide.request.animation.c transitions = com.bumptech.glide.request.animation.d.b;
    public int errorId;
    public int overrideWidth = com.bumptech.glide.request.target.c.ORIGINAL;
    public int overrideHeight = com.bumptech.glide.request.target.c.ORIGINAL;
    public boolean skipMemoryCache;
    public com.bumptech.glide.load.resource.bitmap.c[] transformations;

    public c(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public c a(com.bumptech.glide.request.animation.c transitions) {
        this.transitions = transitions;
        return this;
    }

    public c d(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public c g(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public c i(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    /**
     * These are only kept: decode never applies them, while Glide runs each transformation over
     * the decoded bitmap.
     */
    public c j(com.bumptech.glide.load.resource.bitmap.c... transformations) {
        this.transformations = transformations;
        return this;
    }

    /** Starts the load into target: the target joins the lifecycle, then gets the running load. */
    public void e(com.bumptech.glide.request.target.c target) {
        Load load = new Load(target);
        target.d(load);
        if (l != null) {
            l.f(target);
        }
        load.e();
    }

    private InputStream open() throws IOException {
        if (model == null) {
            throw new IOException("No model to load");
        }
        if (model instanceof Integer) {
            return context.getResources().openRawResource((Integer) model);
        }
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + uri);
            }
            return connection.getInputStream();
        }
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    private Bitmap decode(int width, int height) throws IOException {
        Bitmap bitmap;
        try (InputStream in = open()) {
            // The whole image is decoded at full size and scaled afterwards, while Glide
            // downsamples during the decode to fit the target.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + model);
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        if (m != 1.0f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * m)),
                    Math.max(1, Math.round(bitmap.getHeight() * m)), true);
        }
        return bitmap;
    }

    /** One load into one target: begun by e, dropped by pause or clear until begun again. */
    private final class Load implements com.bumptech.glide.request.b {
        private final com.bumptech.glide.request.target.c target;
        private volatile boolean running;
        private volatile boolean complete;
        private volatile boolean cancelled;
        private int generation;

        Load(com.bumptech.glide.request.target.c target) {
            this.target = target;
        }

        @Override
        public synchronized void e() {
            if (running || complete) {
                return;
            }
            running = true;
            cancelled = false;
            final int started = ++generation;
            target.g(n);
            int width = overrideWidth > 0 ? overrideWidth : target.width;
            int height = overrideHeight > 0 ? overrideHeight : target.height;
            String key = model + "@" + width + "x" + height + "*" + m;
            Bitmap cached = skipMemoryCache ? null : MEMORY.get(key);
            if (cached != null) {
                finish(started, cached, null, true);
                return;
            }
            Handler main = new Handler(Looper.getMainLooper());
            LOADS.execute(() -> {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = decode(width, height);
                    if (!skipMemoryCache) {
                        MEMORY.put(key, bitmap);
                    }
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
                Bitmap result = bitmap;
                Exception failure = error;
                main.post(() -> finish(started, result, failure, false));
            });
        }

        private synchronized void finish(int started, Bitmap bitmap, Exception error, boolean fromMemory) {
            if (started != generation || !running) {
                return;
            }
            running = false;
            complete = true;
            if (bitmap != null) {
                target.e(new StillDrawable(bitmap), transitions.g(fromMemory, true));
            } else {
                target.f(error, errorId != 0 ? context.getDrawable(errorId) : null);
            }
        }

        @Override
        public synchronized void pause() {
            running = false;
            generation++;
        }

        @Override
        public synchronized void clear() {
            pause();
            cancelled = true;
            complete = false;
            target.h(n);
        }

        @Override
        public void a() {
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
