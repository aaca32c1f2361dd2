/*
 * Collects values from a Kotlin flow and turns each one into a statistics event sent through the
 * held StatisticsReporter. Mode 0 expects Marker values and reports the upload stage under two
 * fixed event keys. Any other mode expects a number and reports it as an index. emit never
 * suspends; it reports directly and returns Unit.
 */
package compose.creation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import utils.StatisticsReporter;
import viewmodels.Failed;
import viewmodels.Marker;
import viewmodels.Uploaded;
import viewmodels.Uploading;

public final class UploadEventCollector implements FlowCollector {
    public final int mode;
    public final StatisticsReporter logger;

    public UploadEventCollector(StatisticsReporter logger, int mode) {
        this.mode = mode;
        this.logger = logger;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Reports the upload state; status 0 for the finished upload, 1 for the failed one
                Marker marker = (Marker) value;
                // Uploading sends the first key with a null map, while Uploaded and Failed share
                // the second key and differ only in the nested status value.
                if (marker instanceof Uploading) {
                    _COROUTINE.a.I(this.logger, "b_gn06_mediaform_upload_mc", null, 6);
                } else if (marker instanceof Uploaded) {
                    _COROUTINE.a.J(this.logger, "b_gn06_mediaform_upload_mv", kotlin.collections.MapsKt.mapOf(new Pair("custom", kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("status", new Integer(0))}))));
                } else if (!(marker instanceof Failed)) {
                    // A Marker that is none of the three known subtypes throws instead of
                    // reporting, which ends collection with that exception.
                    throw new androidx.fragment.app.E(0);
                } else {
                    _COROUTINE.a.J(this.logger, "b_gn06_mediaform_upload_mv", kotlin.collections.MapsKt.mapOf(new Pair("custom", kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("status", new Integer(1))}))));
                }
                return Unit.INSTANCE;
            default:
                // The number is sent as a string under index, nested inside a custom map, so
                // emitting 3 reports index "3".
                int intValue = ((Number) value).intValue();
                _COROUTINE.a.I(this.logger, "b_gn06_7yqgtv5z_mc", com.huawei.hms.adapter.a.p("custom", kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("index", String.valueOf(intValue))})), 4);
                return Unit.INSTANCE;
        }
    }
}
