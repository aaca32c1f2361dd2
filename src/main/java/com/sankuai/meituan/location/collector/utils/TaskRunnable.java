// Interim: the first-commit TaskRunnable stays in pending/ (its other jobs need most parts of the
// app); this holds only the jobs the storage center runs, and gives way to it.
package com.sankuai.meituan.location.collector.utils;

import com.meituan.android.cipstorage.StorageEditor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object taskTarget;

    public TaskRunnable(int i, Object obj) {
        this.taskType = i;
        this.taskTarget = obj;
    }

    private final void flushPendingEdits() {
        HashMap hashMap;
        boolean clearAll;
        synchronized (this.taskTarget) {
            // A cleared editor clears the whole storage type and skips all pending values.
            if (((StorageEditor)this.taskTarget).cleared) {
                hashMap = null;
                clearAll = true;
            } else {
                hashMap = new HashMap(((StorageEditor)this.taskTarget).pendingValues);
                clearAll = false;
            }
        }
        if (clearAll) {
            ((StorageEditor)this.taskTarget).storage.center.clearByConfig(((StorageEditor)this.taskTarget).storage.storageType);
            return;
        }
        // Values of types not matched below (for example Double) are dropped without notice.
        for (Map.Entry entry : (Set<Map.Entry>)hashMap.entrySet()) {
            String str = (String)entry.getKey();
            Object value = entry.getValue();
            // the editor itself marks a removed key
            if (value == ((StorageEditor)this.taskTarget)) {
                ((StorageEditor)this.taskTarget).storage.center.remove(str, ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Boolean) {
                ((StorageEditor)this.taskTarget).storage.center.setBoolean(str, ((Boolean)value).booleanValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Integer) {
                ((StorageEditor)this.taskTarget).storage.center.setInteger(str, ((Integer)value).intValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Long) {
                ((StorageEditor)this.taskTarget).storage.center.setLong(str, ((Long)value).longValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Float) {
                ((StorageEditor)this.taskTarget).storage.center.setFloat(str, ((Float)value).floatValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof String) {
                ((StorageEditor)this.taskTarget).storage.center.setString(str, (String)value, ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Set) {
                ((StorageEditor)this.taskTarget).storage.center.setStringSet(str, (Set)value, ((StorageEditor)this.taskTarget).storage.storageType);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((Runnable)this.taskTarget).run();
                return;
            case 27:
                flushPendingEdits();
                return;
        }
    }
}
