package com.meituan.android.common.statistics.tag;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.JsonUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Tags written from outside the app's code (web containers, other processes): each is kept on the
 * default channel for the events that follow, and in its container of the local tag tree
 * (LocalTagManager); an MMP page's container is "mmpId_pageId".
 */
public final class TagManager {
    private static final TagManager INSTANCE = new TagManager();

    private TagManager() {
    }

    public static TagManager getInstance() {
        return INSTANCE;
    }

    public void writeTag(String tag, JSONObject values) {
        // Nested JSON becomes maps and lists before reaching the channel; a null object goes on as
        // null.
        writeTag(tag, JsonUtil.jsonObjectToMap(values));
    }

    public void writeTag(String tag, Map<String, Object> values) {
        Statistics.getChannel().updateTag(tag, values);
    }

    /**
     * Writes to the container first, then to the default channel under the same key.
     */
    public void writeTag(String containerId, String key, Map<String, Object> values, boolean keepTag) {
        LocalTagManager.getInstance().writeTag(containerId, key, values, keepTag);
        writeTag(key, values);
    }

    public void removeTag(String key) {
        if (key != null) {
            // Only the default channel's tag goes; containers keep theirs.
            Statistics.getChannel().tags.remove(key);
        }
    }

    public Map<String, Object> getTag(String key) {
        return key == null ? null : Statistics.getChannel().tags.get(key);
    }

    /** Clears every container but the tags they keep, and the default channel's tags. */
    public void clear() {
        LocalTagManager local = LocalTagManager.getInstance();
        // Walks a copy of the container ids, since clear removes or replaces entries of the map
        // being walked.
        for (String containerId : new java.util.ArrayList<>(local.containers.keySet())) {
            local.clear(containerId);
        }
        Statistics.getChannel().tags.clear();
    }

    public void clear(String containerId) {
        if (containerId != null) {
            LocalTagManager.getInstance().clear(containerId);
        }
    }

    public String getCurrentTagNodePageName() {
        return LocalTagManager.getInstance().currentPageName;
    }

    /** Clears the containers of every page of the MMP app. */
    public void clearMmpTag(String mmpId) {
        if (mmpId == null) {
            return;
        }
        LocalTagManager local = LocalTagManager.getInstance();
        for (String containerId : new java.util.ArrayList<>(local.containers.keySet())) {
            // Matches the app's own container and each "mmpId_pageId" one: for mmpId "a", "a_1"
            // matches but "ab_1" does not.
            if (containerId.equals(mmpId) || containerId.startsWith(mmpId + "_")) {
                local.clear(containerId);
            }
        }
    }

    public void clearMmpTag(String mmpId, String pageId) {
        if (mmpId != null && pageId != null) {
            LocalTagManager.getInstance().clear(mmpId + "_" + pageId);
        }
    }
}
