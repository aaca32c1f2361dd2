package com.sankuai.alvevex.knb;

import android.content.Context;

import com.sankuai.magicbrush.knb.AlveVexAppAdapter;
import com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor;

/**
 * The app's configuration of the web container, handed to Titans.init at start-up: the app's
 * adapter.
 */
public class TitansConfig {
    private final ITitansAppAdaptor mAppAdaptor;

    public TitansConfig(Context context) {
        // One adapter is built per config, and getAppAdaptor always returns that same one.
        mAppAdaptor = new AlveVexAppAdapter(context);
    }

    public ITitansAppAdaptor getAppAdaptor() {
        return mAppAdaptor;
    }
}
