package com.meituan.android.aurora;

import java.util.Comparator;

public final class TaskComparator implements Comparator {
    public static final TaskComparator INSTANCE = new TaskComparator();
    @Override
    public final int compare(final Object o, final Object o1) {
        // Both arguments must be Task2, or the casts throw ClassCastException; ordering is
        // whatever Task2.compareTo defines.
        final Task2 t1 = (Task2) o;
        final Task2 t2 = (Task2) o1;
        return t1.compareTo(t2);
    }
}
