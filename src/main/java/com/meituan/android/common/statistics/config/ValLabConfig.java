/*
 * Keeps a maximum length per bid, read from JSON config and looked up with a fallback of 10,000.
 * updateValLabConfig pulls the "vallab_length_config_list" string out of a JSON object and passes
 * it to the parser. The parser fills a synchronized map shared by all callers of the single lazily
 * created instance. Parse errors are swallowed, so bad input leaves the map unchanged or partly
 * filled.
 */
package com.meituan.android.common.statistics.config;

import android.text.TextUtils;

import com.meituan.android.common.statistics.utils.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValLabConfig {
    private static final String KEY_VAL_LAB_LEN_CONFIG_LIST = "vallab_length_config_list";

    private static final String KEY_BID = "bid";

    private static final String KEY_LENGTH = "length";
    // 默认最大长度
    private static final int DEFAULT_VAL_LAB_MAX_LENGTH = 10 * 1000;


    /* 按业务线分组存取分组对应的长度 */
    private final Map<String, Long> mValLabLengthMap = Collections.synchronizedMap(new HashMap<String, Long>());

    public static ValLabConfig getInstance() {
        return ValLabConfigHolder.INSTANCE;
    }

    /**
     * The holder class creates the instance only when getInstance first touches it.
     */
    public static class ValLabConfigHolder {
        private static final ValLabConfig INSTANCE = new ValLabConfig();

        private ValLabConfigHolder() {
        }
    }

    private ValLabConfig() {
    }

    private void parseValLabLenConfigList(String valLabLenString) {

        // 置空
        if (TextUtils.isEmpty(valLabLenString)) {
            // An empty or missing list clears every limit, so every bid falls back to the default.
            mValLabLengthMap.clear();
            return;
        }
        try {
            JSONArray array = new JSONArray(valLabLenString);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject valLabLenConfig = array.optJSONObject(i);
                if (valLabLenConfig != null) {
                    String bid = valLabLenConfig.optString(KEY_BID);

                    if (!TextUtils.isEmpty(bid)) {
                        // 未配置，默认10k
                        mValLabLengthMap.put(bid, valLabLenConfig.optLong(KEY_LENGTH, DEFAULT_VAL_LAB_MAX_LENGTH));
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    public long getValLabLen(String bid) {
        Long length = mValLabLengthMap.get(bid);
        // Zero or negative stored lengths also fall back; e.g. {"bid":"a","length":0} stores 0,
        // and getValLabLen("a") returns 10000.
        return length != null && length > 0 ? length : DEFAULT_VAL_LAB_MAX_LENGTH;
    }

    public void updateValLabConfig(String data) {
        try {
            LogUtil.log("====== updateValLabCacheConfig ======" + data);
            // optString gives "" when the key is absent, which the parser treats as clearing the
            // map; non-JSON data throws here and leaves the map unchanged.
            parseValLabLenConfigList(new JSONObject(data).optString(KEY_VAL_LAB_LEN_CONFIG_LIST));
        } catch (Exception e) {

        }
    }
}
