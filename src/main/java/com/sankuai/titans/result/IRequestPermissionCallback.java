package com.sankuai.titans.result;

/**
 * Told once whether a permission a bridge method needs is granted, with the privacy layer's code.
 */
public interface IRequestPermissionCallback {
    /**
     * isGranted is code > 0, and code keeps the exact answer from the privacy layer.
     */
    void onResult(boolean isGranted, int code);
}
