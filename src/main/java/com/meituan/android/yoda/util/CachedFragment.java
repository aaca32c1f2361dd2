package com.meituan.android.yoda.util;

/** A step the verification page has shown: its verification type and its fragment's tag. */
public final class CachedFragment {
    public final int type;
    public final String tag;

    public CachedFragment(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Prints as type:tag, for example "3:YodaKNBFragment_web".
        return type + ":" + tag;
    }
}
