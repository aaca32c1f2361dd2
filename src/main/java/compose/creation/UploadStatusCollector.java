/*
 * Turns each emitted status event into UI updates. The two progress events set statusState to a
 * progress text. ErrorState and SuccessState clear that text, pass the reporter, an event key and
 * a custom status of 1 or 0 to J, then hand the message to onMessage or the created Task to
 * onTaskCreated. After every event, onEnabledChanged receives a flag that depends on isUploading
 * and on whether statusState still holds text.
 */
package compose.creation;

import java.util.Arrays;
import java.util.Map;

import models.Task;

import viewmodels.FinishEvent2;
import viewmodels.ErrorState;
import viewmodels.SuccessState;
import viewmodels.StartEvent;
import viewmodels.Dismissible;

public final class UploadStatusCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final utils.StatisticsReporter context;

    public final kotlin.jvm.functions.Function1 onMessage;

    public final kotlin.jvm.functions.Function1 onTaskCreated;

    public final kotlin.jvm.functions.Function1 onEnabledChanged;

    /**
     * When false, onEnabledChanged always gets true; when true, it gets false while a status text
     * is set.
     */
    public final boolean isUploading;

    public final androidx.compose.runtime.Z statusState;

    public UploadStatusCollector(utils.StatisticsReporter context, kotlin.jvm.functions.Function1 onMessage,
            kotlin.jvm.functions.Function1 onTaskCreated, kotlin.jvm.functions.Function1 onEnabledChanged, boolean isUploading,
            androidx.compose.runtime.Z statusState) {
        this.context = context;
        this.onMessage = onMessage;
        this.onTaskCreated = onTaskCreated;
        this.onEnabledChanged = onEnabledChanged;
        this.isUploading = isUploading;
        this.statusState = statusState;
    }

    @Override // kotlinx.coroutines.flow.i
    public final Object emit(final Object value, final kotlin.coroutines.Continuation continuation) {
        // The cast requires every emitted value to be a Dismissible.
        Dismissible dismissible = (Dismissible) value;
        boolean enabled = true;
        androidx.compose.runtime.Z statusState = this.statusState;
        if (dismissible instanceof StartEvent) {
            androidx.compose.runtime.Q0 local = CreationButtons.statusLocal;
            statusState.setValue("正在上传文件");
        } else if (dismissible instanceof FinishEvent2) {
            androidx.compose.runtime.Q0 local = CreationButtons.statusLocal;
            statusState.setValue("正在创建任务");
        } else {
            utils.StatisticsReporter context = this.context;
            statusState.setValue(null);
            if (dismissible instanceof ErrorState) {
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                Integer status = new Integer(1);
                pairs[0] = new kotlin.Pair("status", status);
                // Builds the nested map custom -> {status: 1} for the error case; the success case
                // below uses 0.
                Map custom = kotlin.collections.MapsKt.mapOf(Arrays.copyOf(pairs, 1));
                _COROUTINE.a.J(context, "b_gn06_mediaform_generate_mv",
                        kotlin.collections.MapsKt.mapOf(new kotlin.Pair("custom", custom)));
                String message = ((ErrorState) dismissible).getMessage();
                this.onMessage.invoke(message);
            } else {
                if (!(dismissible instanceof SuccessState)) {
                    throw new androidx.fragment.app.E(0);
                }
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                Integer status = new Integer(0);
                pairs[0] = new kotlin.Pair("status", status);
                Map custom = kotlin.collections.MapsKt.mapOf(Arrays.copyOf(pairs, 1));
                _COROUTINE.a.J(context, "b_gn06_mediaform_generate_mv",
                        kotlin.collections.MapsKt.mapOf(new kotlin.Pair("custom", custom)));
                Task task = ((SuccessState) dismissible).getTask();
                this.onTaskCreated.invoke(task);
            }
        }
        if (this.isUploading) {
            androidx.compose.runtime.Q0 local = CreationButtons.statusLocal;
            // Example: with isUploading true, a StartEvent leaves text set, so false is sent; an
            // ErrorState cleared the text to null, so true is sent.
            if ((String) statusState.getValue() != null) {
                enabled = false;
            }
        }
        Boolean enabledValue = enabled;
        // Called once per event, after any onMessage or onTaskCreated call, and never reached when
        // the throw above fires.
        this.onEnabledChanged.invoke(enabledValue);
        return kotlin.Unit.INSTANCE;
    }
}
