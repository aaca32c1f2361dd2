package com.dianping.nvnetwork.util;

/** The info of a decoded animated image's frame: the id of the image it comes from. */
public final class ImageFrameInfo {
    public final String id;

    public ImageFrameInfo(String id) {
        this.id = id;
    }
}
