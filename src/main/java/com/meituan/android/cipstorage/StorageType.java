/*
 * Value type combining two flags, isStorage and isUserRelated; the four constants cover every
 * combination and DEFAULT is the same object as STORAGE_ONLY. equals and hashCode look only at the
 * two flags, so a newly constructed instance equals the matching constant.
 */
package com.meituan.android.cipstorage;

public final class StorageType {

    public static final StorageType NEITHER = new StorageType(false, false);
    public static final StorageType STORAGE_USER = new StorageType(true, true);
    public static final StorageType USER_ONLY = new StorageType(false, true);
    public static final StorageType STORAGE_ONLY = new StorageType(true, false);
    public static final StorageType DEFAULT = STORAGE_ONLY;
    public final boolean isStorage;
    public final boolean isUserRelated;

    public StorageType(boolean isStorage, boolean isUserRelated) {
        this.isStorage = isStorage;
        this.isUserRelated = isUserRelated;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof StorageType && isStorage == ((StorageType) o).isStorage && isUserRelated == ((StorageType) o).isUserRelated;
    }

    @Override
    public final int hashCode() {
        // Gives four distinct values: NEITHER 16337, USER_ONLY 16338, STORAGE_ONLY 16368,
        // STORAGE_USER (527 + 1) * 31 + 1 = 16369.
        return ((527 + (isStorage ? 1 : 0)) * 31) + (isUserRelated ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "isStorage=" + isStorage + ':' + "isUserRelated=" + isUserRelated;
    }
}
