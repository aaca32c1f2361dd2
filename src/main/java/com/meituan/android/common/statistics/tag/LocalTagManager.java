package com.meituan.android.common.statistics.tag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This process's tags, by container (a page, or an MMP page as "mmpId_pageId") and key, and the
 * page tree containers attach to: the page last inserted is the current tag node. A kept tag
 * (keepTag) survives clearing its container.
 */
public final class LocalTagManager {
    private static final LocalTagManager INSTANCE = new LocalTagManager();

    /**
     * Container id to tag key to tag value; keptTags mirrors only the kept entries, so clear can
     * restore them.
     */
    public final Map<String, Map<String, Map<String, Object>>> containers = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Map<String, Object>>> keptTags = new ConcurrentHashMap<>();
    /** Each page's parent in the tag tree. */
    public final Map<String, String> parents = new ConcurrentHashMap<>();
    public volatile String currentPageName;

    private LocalTagManager() {
    }

    public static LocalTagManager getInstance() {
        return INSTANCE;
    }

    public void writeTag(String containerId, String key, Map<String, Object> value, boolean keepTag) {
        if (containerId == null || key == null || value == null) {
            return;
        }
        // The same value map, not a copy, goes into both maps.
        containers.computeIfAbsent(containerId, id -> new ConcurrentHashMap<>()).put(key, value);
        if (keepTag) {
            // A later write of the same key without keepTag leaves this kept value in place, so a
            // clear brings it back.
            keptTags.computeIfAbsent(containerId, id -> new ConcurrentHashMap<>()).put(key, value);
        }
    }

    public void removeTag(String containerId, String key) {
        if (containerId == null || key == null) {
            return;
        }
        Map<String, Map<String, Object>> tags = containers.get(containerId);
        if (tags != null) {
            tags.remove(key);
        }
        Map<String, Map<String, Object>> kept = keptTags.get(containerId);
        if (kept != null) {
            kept.remove(key);
        }
    }

    /** Clears a container's tags but those it keeps. */
    public void clear(String containerId) {
        // The container becomes a copy of its kept tags, so later writes to it do not reach
        // keptTags; with none kept, the container is removed.
        Map<String, Map<String, Object>> kept = keptTags.get(containerId);
        if (kept == null) {
            containers.remove(containerId);
        } else {
            containers.put(containerId, new ConcurrentHashMap<>(kept));
        }
    }

    /**
     * Puts the page in the tag tree under its parent and makes it the current node; with
     * attachToParent it also sees the parent's tags.
     */
    public void insertPageName(String pageName, String parentPageName, boolean attachToParent) {
        if (pageName == null || pageName.isEmpty()) {
            return;
        }
        // A null or empty parent leaves the page a root. The parent's tags are copied once, now,
        // so tags it gets later are not seen.
        if (parentPageName != null && !parentPageName.isEmpty()) {
            parents.put(pageName, parentPageName);
            Map<String, Map<String, Object>> parentTags = containers.get(parentPageName);
            if (attachToParent && parentTags != null) {
                containers.computeIfAbsent(pageName, id -> new ConcurrentHashMap<>()).putAll(parentTags);
            }
        }
        // Set even for a page inserted before, so inserting an old page again makes it current.
        currentPageName = pageName;
    }
}
