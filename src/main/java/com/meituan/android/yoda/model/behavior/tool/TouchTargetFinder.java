package com.meituan.android.yoda.model.behavior.tool;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Finds the child a view group's last touch went to, through the group's touch target list
 * (ViewGroup.mFirstTouchTarget and its child), whose fields TouchWindowCallback looks up once.
 */
public final class TouchTargetFinder {
    public static Field firstTouchTargetField;
    public static Field childField;

    private TouchTargetFinder() {
    }

    /** The touched child, or null when the group has no touch target or the fields can't be read. */
    public static View getTouchedChild(ViewGroup group) {
        try {
            // Both fields must be looked up before this is called. While either is null, the call
            // throws, the exception is caught and the result is null.
            Object target = firstTouchTargetField.get(group);
            return target == null ? null : (View) childField.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
