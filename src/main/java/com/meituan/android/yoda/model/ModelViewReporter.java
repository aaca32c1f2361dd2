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
    /**
     * A single thread, so reports run one at a time in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final PageModel pageModel;
    /** Whether the page's statistics are on, and whether its view has been reported (started). */
    public boolean enabled;
    public boolean started;
    public final Map<String, Object> values = new HashMap<>();

    public ModelViewReporter(PageModel pageModel) {
        this.pageModel = pageModel;
    }

    /**
     * The statistic of a verification view: it goes under the view's page (its activity) with
     * the view's event id (a button's bid).
     */
    public static ModelViewReporter of(android.view.View view) {
        // Only a BaseButton gives a bid; any other view reports with a null bid and no cid.
        String bid = view instanceof com.meituan.android.yoda.widget.view.BaseButton
                ? ((com.meituan.android.yoda.widget.view.BaseButton) view).getBid() : null;
        // The page key is the class name of the view's context, which is the activity only when
        // the view's context is the activity itself.
        return new ModelViewReporter(new PageModel(view.getContext().getClass().getName(), bid, null));
    }

    /** Makes ready for a report: the executor is started when the class loads, so nothing is left. */
    public static void prepare() {
    }

    /** The event's val_lab: the values, and whether it records a click (true) or a view (false). */
    public Map<String, Object> buildValLab(boolean click) {
        // Works on a copy, so the click flag never lands in values and every report starts from
        // the same values.
        Map<String, Object> valLab = new HashMap<>(values);
        valLab.put("click", click);
        return valLab;
    }
}
