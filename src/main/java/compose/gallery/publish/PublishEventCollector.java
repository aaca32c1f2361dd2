/*
 * Collects ScreenState values and handles two of them, AddGallerySuccessEvent and
 * AddGalleryFailEvent. A success first runs onStart, then gives E.x a PublishFlowCoroutine built
 * from the scope, the event, onResult, loadingState and content. A failure gives E.x a
 * PublishSubmitCoroutine built from errorState and the event. emit returns Unit once that hand-off
 * is made.
 */
package compose.gallery.publish;

import androidx.compose.material3.r2;

import kotlin.Unit;

import kotlinx.coroutines.E;

import viewmodels.AddGalleryFailEvent;
import viewmodels.AddGallerySuccessEvent;
import viewmodels.ScreenState;

public final class PublishEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final kotlin.jvm.functions.Function2 content;
    public final r2 errorState;
    public final r2 loadingState;
    public final io.ktor.http.cio.a scope;
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function1 onResult;

    public PublishEventCollector(kotlin.jvm.functions.Function0 aVar, io.ktor.http.cio.a scope, kotlin.jvm.functions.Function1 kVar, r2 r2Var, kotlin.jvm.functions.Function2 nVar, r2 r2Var2) {
        this.onStart = aVar;
        this.scope = scope;
        this.onResult = kVar;
        this.loadingState = r2Var;
        this.content = nVar;
        this.errorState = r2Var2;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ScreenState screenState = (ScreenState) obj;
        if (screenState instanceof AddGallerySuccessEvent) {
            this.onStart.invoke();
            E.x(this.scope, null, null, new PublishFlowCoroutine(this.scope, screenState, this.onResult, this.loadingState, this.content, null), 3);
        } else {
            // Any other ScreenState, and a null value, reaches the throw, so the collected flow
            // may only emit these two event types.
            if (!(screenState instanceof AddGalleryFailEvent)) {
                throw new androidx.fragment.app.E(0);
            }
            E.x(this.scope, null, null, new PublishSubmitCoroutine(this.errorState, screenState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
