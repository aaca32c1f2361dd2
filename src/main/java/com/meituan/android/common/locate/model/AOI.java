package com.meituan.android.common.locate.model;

/**
 * An area of interest around a fix: the fields the shared parcel creator (PolymorphicParcelCreator
 * kind 9) reads, in its order.
 */
public class AOI {
    /**
     * Keep the field order in step with the parcel creator's reads.
     */
    public long id;
    public String name;
    public String type;
    public String tag;
    public double weight;
}
