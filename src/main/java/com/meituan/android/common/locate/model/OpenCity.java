package com.meituan.android.common.locate.model;

/**
 * A city of the service's city list: the fields the shared parcel creator (PolymorphicParcelCreator
 * kind 12) reads, in its order; the numbers are -1 until read.
 */
public class OpenCity {
    /**
     * Compare with -1, not 0, to tell whether a field was read.
     */
    public long id = -1L;
    public long parentId = -1L;
    public int type = -1;
    public String name;
    public int level = -1;
    public String pinyin;
    public String fullName;
    public int status = -1;
}
