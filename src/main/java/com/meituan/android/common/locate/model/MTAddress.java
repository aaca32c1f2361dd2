package com.meituan.android.common.locate.model;

/**
 * The address of a fix: the fields the shared parcel creator (PolymorphicParcelCreator kind 10)
 * reads, in its order.
 */
public class MTAddress {
    /**
     * Adding or reordering fields must follow the order the creator reads them in.
     */
    public String country;
    public String city;
    public String province;
    public String district;
    public String township;
    public String street;
    public String detail;
    public String description;
}
