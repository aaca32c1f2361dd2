/*
 * Static helpers over PicassoCore.activeTargets. Each helper first takes a snapshot, so its loop
 * runs outside the list's lock.
 */
package meituan.com.squareup.picasso;

public final class TargetRegistry {
    public TargetRegistry() {
    }

    /**
     * Copies the list under its lock so other threads may change it while callers loop. It returns
     * null rather than an empty array when the list is empty, and every caller returns early on
     * null.
     */
    public static Object[] snapshot() {
        Object objs[];
        synchronized (PicassoCore.activeTargets) {
            int N = PicassoCore.activeTargets.size();
            if (N > 0) {
                objs = PicassoCore.activeTargets.toArray();
            } else {
                objs = null;
            }
        }
        return objs;
    }

    public static void pauseAll() {
        Object[] objs = snapshot();
        if (objs == null) {
            return;
        }
        for (int i = 0; i < objs.length; i++) {
            // Each element is cast to TargetRegistry, so any other type in activeTargets throws
            // ClassCastException.
            TargetRegistry t = (TargetRegistry) objs[i];
            t.getClass();
        }
    }

    public static void resumeAll() {
        Object[] objs = snapshot();
        if (objs == null) {
            return;
        }
        for (int i = 0; i < objs.length; i++) {
            TargetRegistry t = (TargetRegistry) objs[i];
            t.getClass();
        }
    }

    public static void destroyAll() {
        Object[] objs = snapshot();
        if (objs == null) {
            return;
        }
        for (int i = 0; i < objs.length; i++) {
            TargetRegistry t = (TargetRegistry) objs[i];
            t.getClass();
        }
    }
}
