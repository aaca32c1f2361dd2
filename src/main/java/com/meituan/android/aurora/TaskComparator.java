package com.meituan.android.aurora;

import java.util.Comparator;

public final class TaskComparator implements Comparator {
    public static final TaskComparator INSTANCE = new TaskComparator();
    @Override
    public final int compare(final Object o, final Object o1) {
        // Both arguments must be Task, or the casts throw ClassCastException; ordering is
        // whatever Task.compareTo defines.
        final Task t1 = (Task) o;
        final Task t2 = (Task) o1;
        return t1.compareTo(t2);
    }
}
