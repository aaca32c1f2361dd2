/*
 * Holds everything a task-deletion job needs. On each invoke it builds a fresh DeleteTaskJob from
 * the stored view model, tab, click and load callbacks, statistics reporter, and the loading and
 * error state holders. It then passes that job with the stored scope to E.x. The same scope is
 * also given to the job itself.
 */
package compose.gallery;

import viewmodels.TaskViewModel;
import utils.StatisticsReporter;

public final class LoadAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.C scope;
    public final TaskViewModel viewModel;
    public final GalleryTab tab;
    public final kotlin.jvm.functions.Function0 onClick;
    public final StatisticsReporter host;
    public final androidx.compose.runtime.Z loading;
    public final kotlin.jvm.functions.Function1 onLoad;
    public final androidx.compose.runtime.Z error;


    public LoadAction(kotlinx.coroutines.C scope, TaskViewModel viewModel, GalleryTab tab, kotlin.jvm.functions.Function0 onClick,
                      StatisticsReporter host, androidx.compose.runtime.Z loading, kotlin.jvm.functions.Function1 onLoad, androidx.compose.runtime.Z error) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.tab = tab;
        this.onClick = onClick;
        this.host = host;
        this.loading = loading;
        this.onLoad = onLoad;
        this.error = error;
    }

    /**
     * Each invoke creates its own DeleteTaskJob; no job instance is kept between calls.
     */
    public Object invoke() {
        final kotlinx.coroutines.C launchScope = this.scope;

        // Argument order differs from field order: the scope moves to third place, after tab.
        final compose.gallery.DeleteTaskJob job = new compose.gallery.DeleteTaskJob(viewModel,
                tab, launchScope, (kotlin.jvm.functions.Function0) onClick, host,  loading, (kotlin.jvm.functions.Function1) onLoad,  error);

        kotlinx.coroutines.E.x(launchScope, null, null,
                job, 3);
        return kotlin.Unit.INSTANCE;
    }
}
