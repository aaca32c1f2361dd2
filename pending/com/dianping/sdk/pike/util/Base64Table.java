package com.dianping.sdk.pike.util;

import com.dianping.sdk.pike.PikeConfig;

import java.util.HashMap;

public abstract class Base64Table {
    // letters map to 0-25 regardless of case, then '.', '_', '/' and '-' map to 26-29
    public static final HashMap charIndexMap = new HashMap();

    static {
        // Letters in either case share 0-25, so lookups ignore case.
        for (int i = 0; i < 26; i++) {
            charIndexMap.put((char) ('a' + i), i);
            charIndexMap.put((char) ('A' + i), i);
        }
        charIndexMap.put('.', 26);
        charIndexMap.put('_', 27);
        charIndexMap.put('/', 28);
        charIndexMap.put('-', 29);
    }

    public static void reportPv(String url, int requestCode, String client, String ip, int connectCost, int requestCost, int id){
        // Reporting is skipped unless PikeConfig.reconnectEnabled is set; all other monitor
        // fields are passed as zero.
        if(!PikeConfig.reconnectEnabled)
            return;
        PikeConfig.getLbsMonitor().pv4(0L,url,0, 0, requestCode, connectCost, 0, requestCost, client,ip,id);
    }
}
