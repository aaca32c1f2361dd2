package com.dianping.titans.offline;

import com.dianping.titans.offline.entity.OfflineDebugItem;

import java.util.List;

/**
 * The offline packages the current page was served from; null while the page uses none.
 */
public class OfflineDebugInfo {
    /**
     * One static list for the whole process; setting it replaces the list of the page before.
     */
    public static List<OfflineDebugItem> pageOfflineList;
}
