/*
 * Click callback that runs an action and reports an event, in an order fixed by which constructor
 * built it. The (action, reporter, id) constructor sets mode 0: the action runs first, then a
 * fixed event is reported with id under custom.topic_id. The (reporter, id, action) constructor
 * sets mode 1: id itself is reported with no parameters, then the action runs.
 */
package compose.topic;

import java.util.Arrays;
import java.util.Map;

import utils.StatisticsReporter;

public final class TrackingClickAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;
    public final StatisticsReporter reporter;
    public final String id;

    public TrackingClickAction(kotlin.jvm.functions.Function0 action, StatisticsReporter reporter, String id) {
        mode = 0;
        this.action = action;
        this.reporter = reporter;
        this.id = id;
    }

    public TrackingClickAction(StatisticsReporter reporter, String id, kotlin.jvm.functions.Function0 action) {
        mode = 1;
        this.reporter = reporter;
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Only the two constructors set mode, to 0 or 1; any value other than 0 takes the default
        // branch.
        switch (mode) {
            case 0:
                {
                    action.invoke();
                    // Builds the nested map {custom: {topic_id: id}} passed as params.
                    Map custom = kotlin.collections.MapsKt.mapOf(Arrays.copyOf(new kotlin.Pair[]{new kotlin.Pair("topic_id", this.id)}, 1));
                    Map params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("custom", custom));
                    // The event key and page key are fixed literals; only id varies between
                    // instances.
                    _COROUTINE.a.H(reporter, "b_gn06_kd9drsvm_mc", params, "c_gn06_miaoshua_topicdetail");
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Here the id is the reported event itself
                    String eventId = this.id;
                    // Reporting happens before the action here, the reverse of mode 0, so an
                    // exception from the action comes after the event is sent.
                    _COROUTINE.a.H(reporter, eventId, null, null);
                    action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
