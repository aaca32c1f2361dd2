/*
 * Routes statistics requests sent from other processes to the in-process statistics APIs and wraps
 * each outcome in a DataResponse. A request carries an options JSON string and a parameter JSON
 * string. The options are parsed into OptionBean to pick the operation code, channel category and
 * page key, and the parameter holds the operation's arguments. dispatchRequest splits codes by
 * range: below 30000 they act on the channel for the category, 30000 to 39999 on global Statistics
 * and StatisticsDelegate state, 40000 and 60000 on page-name and sync handlers, and the rest on
 * TagManager. Exposure codes share state through ExposureInfoCache keyed by mreq_id, so 10011 must
 * register an entry before 10012 to 10015 can act on the same id.
 */
package com.meituan.android.common.statistics.ipc;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.media3.common.O;

import com.google.gson.Gson;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsDelegate;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.exposure.AbstractExposureInfo;
import com.meituan.android.common.statistics.exposure.ExposureInfo;
import com.meituan.android.common.statistics.exposure.ExposureInfoCache;
import com.meituan.android.common.statistics.ipc.independent.SyncInfoHandler;
import com.meituan.android.common.statistics.session.SessionBean;
import com.meituan.android.common.statistics.tag.LocalTagManager;
import com.meituan.android.common.statistics.tag.TagManager;
import com.meituan.android.common.statistics.utils.JsonUtil;
import com.meituan.android.common.statistics.utils.LXAppUtils;
import com.meituan.android.common.statistics.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestDispatcher {

    /**
     * Shared by every call through the singleton; used only by codes 10012 to 10014 to bind the
     * raw parameter string to AbstractExposureInfo, instead of reading the parsed JSONObject.
     */
    private final Gson mGson = new Gson();

    /**
     * Private so the only instance is the one created by SingletonHolder.
     */
    private RequestDispatcher() {
    }

    /**
     * Codes used in this class: 1 for unparsable options or an unexpected Throwable, 2 for a
     * missing request or options, 3 for an unsupported or unhandled operation, 4 for a
     * JSONException.
     */
    private static DataResponse<?> createErrorResponse(String msg, int code) {
        return new DataResponse.Builder<>().error(msg).code(code).build();
    }

    /**
     * Success responses always carry code 0; depending on the operation, the result may be null or
     * an empty string.
     */
    private static <T> DataResponse<T> createSuccessResponse(T result) {
        return new DataResponse.Builder<T>().result(result).code(0).build();
    }


    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, once and only
     * when getInstance first touches it, with no explicit locking.
     */
    public static class SingletonHolder {
        private static final RequestDispatcher INSTANCE = new RequestDispatcher();

        private SingletonHolder() {
        }
    }

    public static RequestDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Routing options decoded from the request's options string; the fields stay package-visible
     * so dispatchRequest reads them directly.
     */
    public static final class OptionBean {
        String mCategory;
        String mPageInfoKey;
        boolean mWithPageInfo;
        int mOpType;

        public OptionBean(String mCategory, String mPageInfoKey, boolean mWithPageInfo, int mOpType) {
            this.mCategory = mCategory;
            this.mPageInfoKey = mPageInfoKey;
            this.mWithPageInfo = mWithPageInfo;
            this.mOpType = mOpType;
        }

        /**
         * Returns null only when the string does not parse to a JSON object. Missing keys fall
         * back to org.json defaults: category and pageInfoKey become empty strings, withPageInfo
         * false and opType 10008. The key is read as "OpType" with a capital O, so
         * {"category":"c"} yields opType 10008.
         */
        public static OptionBean fromJson(String options) {
            JSONObject jsonObject = JsonUtil.parseToJSONObject(options, null);
            if (jsonObject == null) {
                return null;
            }
            String category = jsonObject.optString("category");
            String pageInfoKey = jsonObject.optString("pageInfoKey");
            boolean withPageInfo = jsonObject.optBoolean("withPageInfo");
            int opType = jsonObject.optInt("OpType", 10008);

            return new OptionBean(category, pageInfoKey, withPageInfo, opType);
        }
    }

    /**
     * Decodes the options, parses the parameter, then runs one branch chosen by opType. Handlers
     * that produce a value return a success response at once. Handlers that only perform an action
     * end with break and reach the final return.
     */
    public DataResponse<?> dispatchRequest(Context context, DataRequest request) {

        LogUtil.log("RequestDispatcher dispatchRequest:" + request);

        // A null request is treated the same as missing options and gives code 2.
        String options = request != null ? request.getOptions() : null;

        if (options == null) {
            return createErrorResponse("invalid param", 2);
        }

        OptionBean op = OptionBean.fromJson(options);

        if (op == null) {
            return createErrorResponse("options invalid", 1);
        }

        String parameter = request.getParameter();
        // May be null when the parameter is absent or not a JSON object; most handlers check for
        // that and then do nothing.
        JSONObject json = JsonUtil.parseToJSONObject(parameter, null);

        int opType = op.mOpType;
        LogUtil.log("RequestDispatcher dispatchRequest: op type:" + opType);
        try {
            if (opType < 30000) {
                // Looked up once for every code below 30000, even unsupported ones. If this or any
                // later call throws, the Throwable handler turns it into code 1 with the exception
                // message.
                Channel channel = Statistics.getChannel(op.mCategory);
                switch (opType) {
                    // Plain event: the parsed EventInfo gets the process entries merged into
                    // val_lab before it is written under the page key.
                    case 10008: {
                        EventInfo eventInfo = EventInfo.fromJson(json);
                        if (eventInfo != null) {
                            // Whatever val_lab holds is converted to a HashMap, and that map, not
                            // the original, is stored back into val_lab afterwards.
                            HashMap<String, Object> map = JsonUtil.convertToHashMap(eventInfo.val_lab);
                            // putAll runs after the conversion, so entries from
                            // buildProcessInfoMap replace any same-named ones in the sender's
                            // val_lab.
                            map.putAll(buildProcessInfoMap(request.getProcess()));
                            eventInfo.val_lab = map;
                            channel.writeEvent(op.mPageInfoKey, eventInfo);
                        }
                        break;
                    }

                    // Web (10009) and MMP (10016) events stay as raw JSON: process and
                    // from_child_proc are written straight into evs.val_lab, and the nested
                    // options object is passed along unchanged.
                    case 10009:
                    case 10016:
                        JSONObject evs = null;
                        if (json != null) {
                            evs = json.optJSONObject("evs");
                        }

                        if (evs != null) {

                            JSONObject valLab = null;
                            // When val_lab exists but is not an object, optJSONObject yields null,
                            // so the marks are skipped and the original value stays in place. When
                            // val_lab is absent, a fresh object is attached so the marks still
                            // land. JSONObject.put can throw JSONException, which is caught below
                            // as code 4.
                            if (evs.has("val_lab")) {
                                valLab = evs.optJSONObject("val_lab");
                            } else {
                                valLab = new JSONObject();
                                evs.put("val_lab", valLab);
                            }

                            if (valLab != null) {
                                valLab.put("process", request.getProcess());
                                valLab.put("from_child_proc", 1);
                            }

                            // Null when the parameter has no options object.
                            JSONObject options2 = json.optJSONObject("options");

                            if (opType == 10009) {
                                channel.writeEventThroughWeb(evs, options2);
                            } else {
                                channel.writeEventThroughMMP(evs, options2);
                            }
                        }
                        break;

                    case 10004:
                        if (json != null) {
                            // The whole parameter object is passed on as its JSON text.
                            channel.updateEnvironment(json.toString());
                        }
                        break;

                    case 10001:
                        if (json != null) {
                            JSONArray tags = json.optJSONArray("tags");
                            // A missing tags array is still handed to jsonArrToStringArr, and
                            // registerTag runs with whatever that yields.
                            String[] tagArr = JsonUtil.jsonArrToStringArr(tags);
                            channel.registerTag(tagArr);
                        }
                        break;

                    // Writes each entry of the tag object to LocalTagManager, one call per key,
                    // all under the same tagContainerId and keepTag flag.
                    case 10000:
                        if (json != null) {

                            JSONObject tag = json.optJSONObject("tag");
                            if (tag != null) {
                                Iterator<String> keys = tag.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    try {
                                        // optString renders a nested object as its JSON text,
                                        // which is parsed back into a map. Because the try is per
                                        // key, a value that is not an object, such as "abc", is
                                        // dropped without stopping the remaining keys.
                                        String rawJson = tag.optString(key);
                                        Map<String, Object> map = JsonUtil.jsonObjectToMap(new JSONObject(rawJson));
                                        LocalTagManager.getInstance().writeTag(json.optString("tagContainerId"), key, map, json.optBoolean("keepTag"));
                                    } catch (Throwable ignore) {
                                    }

                                }
                            }
                        }
                        break;

                    case 10003:
                        if (json != null) {

                            JSONObject tag = json.optJSONObject("tag");
                            if (tag != null) {
                                // Only tag.key is used; a missing key is passed as an empty
                                // string.
                                LocalTagManager.getInstance().removeTag(json.optString("tagContainerId"), tag.optString("key"));
                            }
                        }
                        break;

                    case 10002:
                        Map<String, Object> tagObj = null;
                        if (json != null) {
                            tagObj = channel.getTag(json.optString("key"));
                        }

                        // A null or empty tag map is not returned as a result; the case breaks,
                        // and the caller receives code 3.
                        if (tagObj != null && !tagObj.isEmpty()) {
                            return createSuccessResponse(JsonUtil.mapToJSONString(tagObj));
                        }
                        break;

                    case 10005: {
                        String property = "";
                        if (json != null) {
                            property = json.optString("property");
                        }

                        String value;
                        // A missing or empty property returns the whole environment instead of a
                        // single value.
                        if (TextUtils.isEmpty(property)) {
                            value = channel.getEnvironment();
                        } else {
                            value = channel.getEnvironment(property);
                        }

                        return createSuccessResponse(value);
                    }

                    case 10006:

                        Map<String, String> allEnvironmentMap = channel.getAllEnvironment();
                        String value = "";
                        // Null and empty maps both produce an empty string rather than "{}".
                        if (allEnvironmentMap != null && !allEnvironmentMap.isEmpty()) {
                            value = JsonUtil.mapToJSONString(allEnvironmentMap);
                        }
                        return createSuccessResponse(value);

                    case 10007:
                        return createSuccessResponse(channel.getSeq());

                    // Starts a model exposure. The event arrives as a JSON string in evs and is
                    // tagged with the process entries and mreq_id. It is then cached as an
                    // ExposureInfo under that mreq_id and written as a model view.
                    case 10011:
                        if (json != null) {
                            String evsStr = json.optString("evs");
                            EventInfo eventInfo = EventInfo.fromJson(evsStr);
                            if (eventInfo != null) {
                                HashMap<String, Object> map = JsonUtil.convertToHashMap(eventInfo.val_lab);
                                map.putAll(buildProcessInfoMap(request.getProcess()));

                                // A missing mreq_id becomes an empty string, which is then both
                                // stored in val_lab and used as the cache key.
                                String mreqId = json.optString("mreq_id");
                                map.put("mreq_id", mreqId);
                                eventInfo.val_lab = map;

                                // Defaults to 1 when etype is absent.
                                int etype = json.optInt("etype", 1);

                                // Timestamped with SystemClock.elapsedRealtime, a monotonic clock
                                // counted from boot, not wall-clock time.
                                ExposureInfo exposureInfo = new ExposureInfo(op.mPageInfoKey, "4.98.0", eventInfo.category, "", "", "", eventInfo.val_bid, eventInfo.val_cid, map, etype, mreqId, SystemClock.elapsedRealtime(), EventName.MODEL_VIEW);

                                ExposureInfoCache.getInstance().addExposureInfo(mreqId, exposureInfo);

                                // eventInfo.val_lab now refers to the same merged map that was
                                // given to the ExposureInfo.
                                channel.writeModelView(op.mPageInfoKey, eventInfo.val_bid, eventInfo.val_lab,
                                        eventInfo.val_cid);
                            }
                        }

                        break;

                    // Looks up the exposure registered by 10011 through the mreq id in the
                    // parameter; when no cached entry exists, nothing happens.
                    case 10012:
                        if (parameter != null) {
                            AbstractExposureInfo info = mGson.fromJson(parameter, AbstractExposureInfo.class);
                            if (info != null) {
                                String mreq_id = info.getMreqId();
                                ExposureInfo exposureInfo = ExposureInfoCache.getInstance().getExposureInfo(mreq_id);
                                if (exposureInfo != null) {
                                    exposureInfo.mv();
                                }
                            }
                        }
                        break;

                    // 10013 and 10014 share the same lookup and differ only in the final call on
                    // the cached entry.
                    case 10013:
                    case 10014:
                        if (parameter != null) {
                            AbstractExposureInfo info = mGson.fromJson(parameter, AbstractExposureInfo.class);
                            if (info != null) {
                                String mreq_id = info.getMreqId();
                                ExposureInfo exposureInfo = ExposureInfoCache.getInstance().getExposureInfo(mreq_id);
                                if (exposureInfo != null) {
                                    // The cached entry's request id, session and cid replace those
                                    // sent by the caller before the info is handed over, so the
                                    // follow-up carries the values recorded when the exposure
                                    // began.
                                    info.updateReqId(exposureInfo.getReqId());
                                    info.updateSession(exposureInfo.getMsid());
                                    info.updateCid(exposureInfo.getCid());
                                    if (opType == 10013) {
                                        exposureInfo.md(info);
                                    } else {
                                        exposureInfo.modelDisappear(info);
                                    }
                                }
                            }
                        }
                        break;

                    // Keyed by mreq_id read from the parsed JSON, unlike 10012 to 10014, which
                    // read it through Gson.
                    case 10015:
                        if (json != null) {
                            String mreq_id = json.optString("mreq_id");
                            ExposureInfo exposureInfo = ExposureInfoCache.getInstance().getExposureInfo(mreq_id);
                            if (exposureInfo != null) {
                                exposureInfo.commit();
                            }
                        }
                        break;

                    // Page events: only PAGE_VIEW and PAGE_DISAPPEAR are written; any other nm is
                    // ignored and ends in code 3.
                    case 10017: {

                        EventInfo eventInfo = EventInfo.fromJson(json);
                        if (eventInfo != null) {
                            HashMap<String, Object> map = JsonUtil.convertToHashMap(eventInfo.val_lab);
                            map.putAll(buildProcessInfoMap(request.getProcess()));

                            eventInfo.val_lab = map;

                            if (EventName.PAGE_VIEW == eventInfo.nm || EventName.PAGE_DISAPPEAR == eventInfo.nm) {
                                // isAuto equal to 6 selects the automatic variants. Any other
                                // value, such as 0, selects the manual ones, which take val_cid.
                                // The automatic page view is always written at URGENT level.
                                boolean isAuto = eventInfo.isAuto == 6;
                                if (eventInfo.nm == EventName.PAGE_VIEW) {
                                    if (isAuto) {
                                        channel.writeAutoPageView(op.mPageInfoKey, map, EventLevel.URGENT);
                                    } else {
                                        channel.writePageView(op.mPageInfoKey, eventInfo.val_cid, map);
                                    }
                                } else {
                                    if (isAuto) {
                                        channel.writeAutoPageDisappear(op.mPageInfoKey, map);
                                    } else {
                                        // Unlike the other three branches, this one does not pass
                                        // the merged map.
                                        channel.writePageDisappear(op.mPageInfoKey, eventInfo.val_cid);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Model and business events chosen by nm. Every branch except SC forwards
                    // withPageInfo, and an unrecognised nm falls back to a plain writeEvent.
                    case 10018: {

                        EventInfo eventInfo = EventInfo.fromJson(json);
                        if (eventInfo != null) {
                            HashMap<String, Object> map = JsonUtil.convertToHashMap(eventInfo.val_lab);
                            map.putAll(buildProcessInfoMap(request.getProcess()));
                            eventInfo.val_lab = map;

                            if (eventInfo.nm == EventName.MODEL_VIEW) {
                                channel.writeModelView(op.mPageInfoKey, eventInfo.val_bid, map, eventInfo.val_cid, op.mWithPageInfo);
                            } else if (eventInfo.nm == EventName.CLICK) {
                                channel.writeModelClick(op.mPageInfoKey, eventInfo.val_bid, map, eventInfo.val_cid, op.mWithPageInfo);
                            } else if (eventInfo.nm == EventName.EDIT) {
                                channel.writeModelEdit(op.mPageInfoKey, eventInfo.val_bid, map, eventInfo.val_cid, op.mWithPageInfo);
                            } else if (eventInfo.nm == EventName.ORDER) {
                                channel.writeBizOrder(op.mPageInfoKey, eventInfo.val_bid, map, eventInfo.val_cid, op.mWithPageInfo);
                            } else if (eventInfo.nm == EventName.PAY) {
                                channel.writeBizPay(op.mPageInfoKey, eventInfo.val_bid, map, eventInfo.val_cid, op.mWithPageInfo);
                            } else if (eventInfo.nm == EventName.SC) {
                                channel.writeSystemCheck(op.mPageInfoKey, eventInfo.val_bid, map, eventInfo.val_cid);
                            } else {
                                channel.writeEvent(op.mPageInfoKey, eventInfo);
                            }
                        }
                        break;
                    }

                    case 10019: {
                        if (json != null) {
                            // opt returns the raw value of any type, and toString turns it into
                            // text, so 110 and "110" both pass "110". An explicit JSON null
                            // arrives as JSONObject.NULL and becomes "null".
                            Object buCityId = json.opt("bu_city_id");
                            if (buCityId != null) {
                                channel.updateBuCityId(buCityId.toString());
                            }
                        }
                        break;
                    }

                    default:
                        // Any code below 30000 that is not listed above, including negative ones.
                        return createErrorResponse("not supported", 3);
                }

            } else if (opType < 40000) {
                switch (opType) {

                    // Every value is flattened with optString before the default environment is
                    // updated, so numbers become strings and nested objects and arrays become
                    // their JSON text.
                    case 30000:
                        if (json != null) {

                            HashMap<String, String> map = new HashMap<>();

                            Iterator<String> keys = json.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = json.optString(key);
                                map.put(key, value);
                            }

                            Statistics.updateDefaultEnvironment(map);
                        }
                        break;

                    case 30002:
                        String dcname = Statistics.getDefaultChannelName();
                        return createSuccessResponse(dcname);

                    case 30003:
                        if (json != null) {
                            String defaultChannelName = json.optString("defaultChannelName");
                            boolean globalFlags = json.optBoolean("globalFlags", false);
                            // When globalFlags is true, the process-wide default channel name is
                            // set; otherwise the name is set only for the page key.
                            if (globalFlags) {
                                Statistics.setDefaultChannelNameInner(defaultChannelName);
                            } else {
                                Statistics.setDefaultChannelName(op.mPageInfoKey, defaultChannelName);
                            }
                        }
                        break;

                    // App creation runs in three steps. A page referrer is applied first, and only
                    // when it is a string. Then the app-create step runs, then the session built
                    // from sessionBean.
                    case 30004:
                        if (json != null) {
                            Object pageReferrer = json.opt("page_referrer");
                            LogUtil.log("query pageReferrer is " + pageReferrer);
                            if (pageReferrer instanceof String) {
                                LXAppUtils.setPageReferrer((String) pageReferrer);
                            }
                            String pageName = json.optString("pageName");
                            StatisticsDelegate.getInstance().handleAppCreate(op.mPageInfoKey, pageName);

                            String sessionBeanStr = json.optString("sessionBean");
                            SessionBean sessionBean = SessionBean.fromJsonStr(sessionBeanStr);
                            StatisticsDelegate.getInstance().handleOnCreateSession(sessionBean);
                        }
                        break;

                    case 30005:
                        if (json != null) {

                            String sessionBeanStr = json.optString("sessionBean");
                            boolean launchFromBg = json.optBoolean("launchFromBg");
                            boolean isTop = json.optBoolean("isTop");
                            boolean isMmpActivity = json.optBoolean("isMmpActivity");

                            SessionBean sessionBean = SessionBean.fromJsonStr(sessionBeanStr);

                            // LaunchParam takes isTop first and launchFromBg second, the reverse
                            // of the order they are read in.
                            StatisticsDelegate.getInstance().handleAppLaunch(context, op.mPageInfoKey, sessionBean, request.getProcess(),
                                    new StatisticsDelegate.LaunchParam(isTop, launchFromBg), isMmpActivity);
                        }
                        break;

                    case 30006:
                        if (json != null) {
                            boolean launchFromFg = json.optBoolean("launchFromFg");
                            StatisticsDelegate.getInstance().handleAppQuit(op.mPageInfoKey, request.getProcess(), launchFromFg);
                        }
                        break;

                    case 30007:
                        if (json != null) {
                            String activityName = json.optString("activityName");
                            // An empty valLab string leaves valLab null, so handleActivityResume
                            // receives null rather than an empty map. Malformed JSON throws inside
                            // the try, and the resume call is then skipped.
                            String valLabStr = json.optString("valLab");
                            // failures while handling the resume are ignored
                            try {
                                Map<String, Object> valLab = null;
                                if (!TextUtils.isEmpty(valLabStr)) {
                                    valLab = JsonUtil.jsonObjectToMap(new JSONObject(valLabStr));
                                }
                                StatisticsDelegate.getInstance().handleActivityResume(op.mPageInfoKey, activityName, valLab, request.getProcess());
                            } catch (Throwable ignore) {
                            }
                        }
                        break;
                    case 30008:
                        // A parameter object is required here even though none of its values are
                        // read; pause and destroy pass null in place of the activity name.
                        if (json != null) {
                            StatisticsDelegate.getInstance().handleActivityPause(op.mPageInfoKey, null, request.getProcess());
                        }
                        break;
                    case 30009:
                        if (json != null) {
                            StatisticsDelegate.getInstance().handleActivityDestroy(op.mPageInfoKey, null);
                        }
                        break;

                    // Codes 30010 to 30014 only read per-page identifiers for the page key and
                    // return them unchanged.
                    case 30010:
                        return createSuccessResponse(Statistics.getRequestIdInner(op.mPageInfoKey));

                    case 30011:
                        return createSuccessResponse(Statistics.getRequestIdForPage(op.mPageInfoKey));

                    case 30012:
                        return createSuccessResponse(Statistics.getRefRequestIdInner(op.mPageInfoKey));

                    case 30013:
                        return createSuccessResponse(Statistics.getPageNameInner(op.mPageInfoKey));

                    case 30014:
                        return createSuccessResponse(Statistics.getRefPageNameInner(op.mPageInfoKey));

                    case 30015:
                        if (json != null) {
                            Statistics.resetPageIdentify(op.mPageInfoKey, json.optString("pageName"));
                        }
                        break;

                    case 30016:
                        if (json != null) {
                            Statistics.resetPageName(op.mPageInfoKey, json.optString("pageName"));
                        }
                        break;

                    // Returns the bridge result for message; with a null parameter the case breaks
                    // and yields code 3.
                    case 30017:
                        if (json != null) {
                            String message = json.optString("message");
                            String invoke = Statistics.jsToNative(message);
                            return createSuccessResponse(invoke);
                        }
                        break;

                    // The MMP (30018) and common container (30025) bridges answer with an empty
                    // string when the native side returns null.
                    case 30018:
                        if (json != null) {
                            JSONObject jsonRes = Statistics.mmpToNative(json.optJSONObject("parameters"));
                            String res = "";
                            if (jsonRes != null) {
                                res = jsonRes.toString();
                            }
                            return createSuccessResponse(res);
                        }
                        break;

                    case 30025:
                        if (json != null) {
                            JSONObject jsonRes = Statistics.commonContainerToNative(json.optJSONObject("parameters"));
                            String res = "";
                            if (jsonRes != null) {
                                res = jsonRes.toString();
                            }
                            return createSuccessResponse(res);
                        }
                        break;

                    case 30019:
                        if (json != null) {
                            String data = json.optString("data");
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // Malformed data is ignored, and the page's val_lab is left
                                    // unchanged.
                                    Statistics.setValLab(op.mPageInfoKey, JsonUtil.jsonObjectToMap(new JSONObject(data)));
                                } catch (JSONException e) {
                                    // ignore
                                }
                            }
                        }
                        break;

                    case 30022:
                        return createSuccessResponse(StatisticsDelegate.getInstance().getDefaultEnvironment());


                    case 30023:
                        return createSuccessResponse(Statistics.getCid(op.mPageInfoKey));

                    case 30024:
                        return createSuccessResponse(Statistics.getCustomEnvironment());
                    // Codes from 30000 to 39999 that are not listed, such as 30001, 30020 and
                    // 30021.
                    default:
                        return createErrorResponse("not supported", 3);
                }

            } else if (opType == 40000) {
                // Records the page name under its parent page name in LocalTagManager, together
                // with the attachToParent flag.
                if (json != null) {
                    boolean parentAttachToChild = json.optBoolean("attachToParent");
                    LocalTagManager.getInstance().insertPageName(
                            json.optString("pageName"),
                            json.optString("parentPageName"),
                            parentAttachToChild);
                }

            } else if (opType == 60000) {
                if (json != null) {
                    String data = json.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        // The string is stored before the start handling runs on it; an empty or
                        // missing data string skips both steps.
                        SyncInfoHandler.getInstance().setSyncInfoStr(data);
                        SyncInfoHandler.getInstance().handleSyncInfoOnStart(data);
                    }
                }

            } else {
                // Reached by codes from 40001 to 59999 and by codes above 60000, all of which go
                // to TagManager.
                switch (opType) {

                    case 40002:
                        if (json != null) {
                            JSONObject value = json.optJSONObject("value");
                            // A value that is not a JSON object skips the write entirely.
                            if (value != null) {
                                String containerId = json.optString("containerId");
                                String key = json.optString("key");
                                Map<String, Object> map = JsonUtil.jsonObjectToMap(value);
                                boolean keepTag = json.optBoolean("keepTag");

                                TagManager.getInstance().writeTag(
                                        containerId,
                                        key,
                                        map,
                                        keepTag);
                            }
                        }
                        break;

                    case 40003:
                        if (json != null) {
                            TagManager.getInstance().removeTag(json.optString("key"));
                        }
                        break;

                    case 40004:
                        if (json != null) {
                            Map<String, Object> value = TagManager.getInstance().getTag(json.optString("key"));
                            // The tag map is returned as a JSON object, not as a string the way
                            // 10002 returns it.
                            return createSuccessResponse(JsonUtil.mapToJSONObject(value));
                        }
                        break;

                    case 40005:
                        // Clears without reading the parameter; 40006 limits the clear to one
                        // container id.
                        TagManager.getInstance().clear();
                        break;


                    case 40006:
                        if (json != null) {
                            TagManager.getInstance().clear(json.optString("containerId"));
                        }
                        break;

                    case 40007:
                        return createSuccessResponse(TagManager.getInstance().getCurrentTagNodePageName());

                    case 40008:
                        if (json != null) {
                            TagManager.getInstance().clearMmpTag(json.optString("mmpId"));
                        }
                        break;

                    case 40009:
                        if (json != null) {
                            // Same as 40008, but narrowed to one page id within the mmp id.
                            TagManager.getInstance().clearMmpTag(json.optString("mmpId"), json.optString("pageId"));
                        }
                        break;

                    default:
                        return createErrorResponse("not supported", 3);
                }
            }

        } catch (JSONException jsonE) {
            // Raised by JSONObject.put in 10009 and 10016, or by any other JSON call that is not
            // wrapped in its own try.
            return createErrorResponse("JSON exception", 4);

        } catch (Throwable e) {
            // Any other failure, including runtime exceptions from the statistics APIs, becomes
            // code 1 with the exception message, which may be null.
            return createErrorResponse(e.getMessage(), 1);
        }
        // Reached by every case that ends in break and by the 40000 and 60000 branches, so
        // action-only operations also return code 3 with "not supported".
        return createErrorResponse("not supported", 3);
    }

    /**
     * The map obtained for the process name gets from_child_proc set to 1 after the call. Callers
     * merge it into val_lab with putAll, so these entries replace any same-named ones the sender
     * supplied.
     */
    private static Map<String, Object> buildProcessInfoMap(String process) {
        Map<String, Object> map = O.n("process", process);
        map.put("from_child_proc", 1);
        return map;
    }
}
