/*
 * Represents the absence of a task as a singleton whose equals accepts any NoTask, with a constant
 * hash code and the text NoTask.
 */
package viewmodels;

final public class NoTask extends com.huawei.secure.android.common.ssl.util.c {
    public static final NoTask INSTANCE = new NoTask();

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof NoTask;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, because all NoTask objects compare equal.
        return 1379308847;
    }

    @Override
    public String toString() {
        return "NoTask";
    }
}
