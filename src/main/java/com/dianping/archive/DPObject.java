package com.dianping.archive;

/**
 * An archived object as a window on a byte buffer: the fields the shared parcel creator
 * (PolymorphicParcelCreator kind 6) reads, in its order. Nothing else in the app holds its format.
 */
public class DPObject {
    /**
     * offset and length mark this object's bytes within buffer, which may hold more.
     */
    public int offset;
    public int length;
    public byte[] buffer;
}
