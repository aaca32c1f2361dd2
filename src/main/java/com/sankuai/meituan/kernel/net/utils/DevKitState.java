package com.sankuai.meituan.kernel.net.utils;

/** Whether the developer kit's floating button (a DraggableButton) is on the screen. */
public final class DevKitState {
    public static volatile boolean showing;

    private DevKitState() {
    }
}
