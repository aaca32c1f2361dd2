package com.meituan.android.yoda.model;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes a verification page's view statistic (TaskRunnable2 kind 19, on executor): the page it
 * goes under and the values it carries.
 */
public final class ModelViewReporter {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final PageModel pageModel;
    public final Map<String, Object> values = new HashMap<>();

    public ModelViewReporter(PageModel pageModel) {
        this.pageModel = pageModel;
    }

    /** The event's val_lab: the values, and whether it records a click (true) or a view (false). */
    public Map<String, Object> buildValLab(boolean click) {
        Map<String, Object> valLab = new HashMap<>(values);
        valLab.put("click", click);
        return valLab;
    }
}
