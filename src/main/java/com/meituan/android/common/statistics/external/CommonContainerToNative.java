/*
 * Turns a JSON request from a JS bridge into calls on the statistics library and returns a JSON
 * object whose "code" is 200 on success or an error number. parse checks fields in a fixed order:
 * method name "mn", then "container", then cid and bid depending on the op, so the first missing
 * field decides the error code. Page and module events are written to the channel named by "cn",
 * or to the default channel. setTag writes each tag through TagManager. Any Exception raised while
 * parsing or writing becomes code 1012.
 */
package com.meituan.android.common.statistics.external;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsDelegate;
import com.meituan.android.common.statistics.tag.TagManager;
import com.meituan.android.common.statistics.utils.JsonUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSAPI转native参数解析类
 */
public class CommonContainerToNative {
    /**
     * Result codes stored under "code", so a caller can tell from the number alone which check
     * failed.
     */
    private static final int SUCCESSFUL = 200;
    private static final int INVALID_PARAMS = 1004;
    private static final int METHOD_NOT_FOUND = 1005;
    private static final int CONTAINER_NOT_FOUND = 1006;
    private static final int CID_NOT_FOUND = 1008;
    private static final int BID_NOT_FOUND = 1009;
    private static final int ORDER_ID_NOT_FOUND = 1010;
    private static final int TAGS_NOT_FOUND = 1011;
    private static final int EXECUTE_EXCEPTION = 1012;

    private static final String CODE = "code";

    /**
     * Whitelist of accepted "mn" values; any other op gets 1005 before any other field is read.
     */
    private static final List<String> VALID_OPS =
            Arrays.asList("pageView", "pageDisappear", "moduleView", "moduleClick", "order", "setTag");

    /**
     * The catch exists only for the checked exception, since the key is a non-null constant and
     * the value an int.
     */
    private static JSONObject createErrorResult(int code) {
        JSONObject result = new JSONObject();
        try {
            result.put(CODE, code);
        } catch (JSONException ignore) {
        }
        return result;
    }

    private static JSONObject createSuccessResult() {
        JSONObject result = new JSONObject();
        try {
            result.put(CODE, SUCCESSFUL);
        } catch (JSONException ignore) {
        }
        return result;
    }

    /**
     * optString returns "" for a missing key, so an absent "mn" fails here as empty.
     */
    private static boolean isOpValid(String op) {
        return !TextUtils.isEmpty(op) && VALID_OPS.contains(op);
    }

    private static boolean isPageEvent(String op) {
        return "pageView".equals(op) || "pageDisappear".equals(op);
    }

    /**
     * "order" counts as a module event, so it needs both cid and bid just like clicks and views.
     */
    private static boolean isModuleEvent(String op) {
        return "moduleClick".equals(op) || "moduleView".equals(op) || "order".equals(op);
    }


    /**
     * 对JSAPI数据转换为Native方法参数，并调用对应函数，统一JSAPI解析代码
     * @param args  数据
     * @return  处理结果
     */
    public static JSONObject parse(JSONObject args) {
        try {
            if (args == null) {
                return createErrorResult(INVALID_PARAMS);
            }

            HashMap<String, Object> val = null;
            String op = args.optString("mn");
            if (!isOpValid(op)) {
                return createErrorResult(METHOD_NOT_FOUND);
            }

            String container = args.optString("container");
            if (TextUtils.isEmpty(container)) {
                return createErrorResult(CONTAINER_NOT_FOUND);
            }

            String channel = args.optString("cn");
            // A missing or empty "cn" falls back to the delegate's default channel instead of
            // failing.
            if (TextUtils.isEmpty(channel)){
                channel = StatisticsDelegate.getInstance().getDefaultChannelName();
            }

            String cid = null;
            String bid = null;
            // setTag skips both id checks; for example, op "order" with cid "c1" but no bid
            // returns 1009.
            if (isPageEvent(op) || isModuleEvent(op)) {
                cid = args.optString("cid");

                if (TextUtils.isEmpty(cid)) {
                    return createErrorResult(CID_NOT_FOUND);
                }

                if (isModuleEvent(op)) {
                    bid = args.optString("bid");

                    if (TextUtils.isEmpty(bid)) {
                        return createErrorResult(BID_NOT_FOUND);
                    }
                }

            }
            // valLab may be a HashMap or a JSON string; any other type leaves val null, and a
            // malformed string throws and yields 1012.
            Object valObj = args.opt("valLab");

            // setTag does not use valLab, so it is not parsed for that op
            if (valObj instanceof HashMap) {
                val = (HashMap<String, Object>) valObj;
            } else if (valObj instanceof String && !"setTag".equals(op)) {
                val = (HashMap) JsonUtil.jsonObjectToMap(new JSONObject((String) valObj));
            }

            // pageInfoKey is optional and passes through as "" when absent.
            String lab = args.optString("pageInfoKey");

            switch (op) {
                case "pageView":
                    Statistics.getChannel(channel).writePageView(lab, cid, val);
                    break;
                case "pageDisappear":
                    Statistics.getChannel(channel).writePageDisappear(lab, cid, val);
                    break;
                case "moduleClick":
                    Statistics.getChannel(channel).writeModelClick(lab, bid, val, cid);
                    break;
                case "moduleView":
                    Statistics.getChannel(channel).writeModelView(lab, bid, val, cid);
                    break;
                case "order":
                    // Orders need a parsed valLab containing order_id; valLab "{}" or no valLab
                    // returns 1010.
                    if (val == null || !val.containsKey("order_id")) {
                        return createErrorResult(ORDER_ID_NOT_FOUND);
                    }
                    Statistics.getChannel(channel).writeBizOrder(lab, bid, val, cid);
                    break;
                case "setTag":
                    // tags may be a HashMap or a JSON string, parsed the same way as valLab.
                    Object tagsObj = args.opt("tags");
                    HashMap<String, Object> tags = null;

                    if (tagsObj instanceof HashMap) {
                        tags = (HashMap<String, Object>) tagsObj;
                    } else if (tagsObj instanceof String) {
                        tags = (HashMap<String, Object>) JsonUtil.jsonObjectToMap(new JSONObject((String) tagsObj));
                    }

                    if (tags == null || tags.isEmpty()) {
                        return createErrorResult(TAGS_NOT_FOUND);
                    }

                    // Tag values that are neither JSONObject nor Map are skipped silently, and the
                    // call still reports 200.
                    for (Map.Entry<String, Object> entry : tags.entrySet()) {
                        String tag = entry.getKey();
                        Object tagValue = entry.getValue();

                        if (tagValue instanceof JSONObject) {
                            TagManager.getInstance().writeTag(tag, (JSONObject) tagValue);
                        } else if (tagValue instanceof Map) {
                            TagManager.getInstance().writeTag(tag, (Map) tagValue);
                        }
                    }
                    break;
                // Reached only if VALID_OPS holds an op that has no case above.
                default:
                    return createErrorResult(METHOD_NOT_FOUND);
            }
            return createSuccessResult();

        } catch (Exception e) {
            return createErrorResult(EXECUTE_EXCEPTION);
        }
    }

}
