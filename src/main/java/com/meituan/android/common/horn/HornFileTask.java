/*
 * Runs one of two cache-file jobs as a Runnable, chosen by the mode each constructor fixes. In
 * mode 0 it deletes the cache file for a key and then removes that key from HornCache. Any other
 * mode rewrites the key's extras file with a "customer" entry. The payload field holds a Context
 * for mode 0 and the customer string otherwise, so the constructor used decides how run casts it.
 */
package com.meituan.android.common.horn;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 轻量文件任务
 * <p>
 * mode = 0：删除指定 key 对应的缓存文件，并从缓存中移除该 key
 * mode = 1：覆盖写入 customer 字段
 */
public final class HornFileTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final String key;

    public HornFileTask(Context context, String key) {
        this.mode = 0;
        this.payload = context;
        this.key = key;
    }

    public HornFileTask(String key, String payload) {
        this.mode = 1;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(this.mode){
            case 0:{
                Context context = (Context) this.payload;
                HornCache cache = HornCache.getInstance(context);
                try {
                    // File errors are swallowed here, so the removal from HornCache below still
                    // runs even when the delete fails.
                    File file = cache.getCacheFile(this.key);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Throwable ignored) {
                }
                HornCache.getInstance(context).remove(this.key, true);
                return;
            }
        }
        HornCache cache = HornConfig.cache;
        String key = this.key;
        String customer = (String) this.payload;
        // Reading the existing extras first keeps their other entries; only "customer" is
        // replaced.
        HashMap map = cache.readExtras(key);
        map.put("customer", customer);
        ObjectOutputStream stream = null;
        try {
            // An empty key returns before any file is touched, although the extras were already
            // read above.
            if (TextUtils.isEmpty(key)) {
                return;
            }
            File file = cache.getExtrasFile(key);
            // The old file is deleted, its parent directories are created if missing, and a fresh
            // file is opened, so the content is replaced rather than appended.
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            stream = new ObjectOutputStream(new FileOutputStream(file));
            // 文件头，之后是条目数和各条键值
            stream.writeUTF(FileHeader.build((Context) cache.context));
            stream.writeInt(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                stream.writeObject(entry.getKey());
                stream.writeObject(entry.getValue());
            }
            stream.flush();
        } catch (Throwable t) {
            if (HornConfig.debug) {
                t.printStackTrace();
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
