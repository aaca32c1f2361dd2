package com.sankuai.titans.protocol.context;

import android.content.Context;

/**
 * One open page, as plugins see it.
 */
public interface ITitansWebPageContext {
    Context getContext();

    /**
     * The address of the page this context stands for.
     */
    String getUrl();
}
