package com.sankuai.titans.base.titlebar;

import android.content.Context;
import android.widget.FrameLayout;

import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;

/**
 * The container's default title bar.
 */
public class BaseTitleBar extends FrameLayout implements ITitleBar {
    /**
     * Only the code constructor is given, so this bar cannot be inflated from a layout file.
     */
    public BaseTitleBar(Context context) {
        super(context);
    }
}
