package com.meituan.android.common.locate.model;

/**
 * A point of interest near a fix: the fields the shared parcel creator (PolymorphicParcelCreator
 * kind 13) reads, in its order.
 */
public class POI {
    public long id;
    public String name;
    /**
     * The field order matches the creator's reads, so change both together.
     */
    public double distance;
}
