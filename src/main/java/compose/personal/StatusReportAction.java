/*
 * Runs a stored Function1 with a stored success flag, then reports that outcome through
 * _COROUTINE.a.I. The report passes the tracker, a fixed event id string, a map returned by a.p
 * for "custom" and a one-entry status map, and 4.
 */
package compose.personal;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import utils.StatisticsReporter;

public final class StatusReportAction implements Function0 {
    public final Function1 callback;

    public final boolean success;

    public final StatisticsReporter tracker;

    public StatusReportAction ( final Function1 callback, final boolean success, final StatisticsReporter tracker ) {
        this.callback = callback;
        this.success = success;
        this.tracker = tracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean success = this.success;
        // The flag is boxed to a Boolean for the callback, and the callback runs before the
        // report, so if it throws, no report is sent.
        callback.invoke( success );
        // A success becomes the string "0" and a failure "1"; for example, success false yields
        // the entry status to "1".
        String num = success ? "0" : "1";
        final String key = "status";

        final kotlin.Pair pair = new kotlin.Pair( key, num );
        Map map = com.huawei.hms.adapter.a.p( "custom", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{ pair } ) );
        _COROUTINE.a.I( tracker, "b_gn06_piu9y3ww_mc", map, 4 );
        return Unit.INSTANCE;
    }
}
