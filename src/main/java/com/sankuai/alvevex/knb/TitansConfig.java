package com.sankuai.alvevex.knb;

import android.content.Context;

/**
 * The app's configuration of the web container, handed to Titans.init at start-up.
 */
public class TitansConfig {
    public TitansConfig(Context context) {
    }
}
