package com.meituan.android.privacy.impl.config;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * A set of descriptions for making alert messages.
 */
@SuppressWarnings("unused")
public final class PermissionHints {

    /**
     * The display name of the group.
     */
    public String displayName;

    /**
     * Description for each permission in the group.
     */
    public HashMap permission2Desc;

    /**
     * Prints null for either field when unset; both are public and unchecked.
     */
    @NonNull
    @Override
    public String toString() {
        return "PermissionHints{" +
                "displayName='" + displayName + '\'' +
                ", permission2Desc=" + permission2Desc +
                '}';
    }

}
