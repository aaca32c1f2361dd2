/*
 * Combines user, task and network repositories into screen state. The login state flow is passed
 * with a TaskFlowTransform to m.x, the result is mapped, and it is shared as itemsFlow while
 * subscribed, starting from a progress state holding NoTask. It also keeps a set of selected ids,
 * a loading flag and a pending id, and hands a CollectFlowLambda2 to E.x at construction.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashSet;

import repositories.TaskRepository;
import repositories.NetworkRepository;
import repositories.UserRepository;

final public class SearchViewModel extends ViewModel {
    public final UserRepository stateRepository;
    public final TaskRepository repository;
    public final NetworkRepository actionRepository;
    public final LinkedHashSet selectedIds;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingState;
    public final kotlinx.coroutines.flow.StateFlow itemsFlow;
    /**
     * A boxed Long, so it can be null when no id is pending.
     */
    public Long pendingId;

    public SearchViewModel(
            UserRepository stateRepository,
            TaskRepository dataRepository,
            NetworkRepository marketRepository
    ) {
        this.stateRepository = stateRepository;
        this.repository = dataRepository;
        this.actionRepository = marketRepository;
        // Insertion order keeps ids in the order they were added; adding the same id twice leaves
        // one entry.
        selectedIds = new LinkedHashSet();
        // Starts false, so no loading shows before any work has begun.
        loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        final TaskFlowTransform transformedFlow = new TaskFlowTransform(
                null,
                this,
                1
        );
        final kotlinx.coroutines.flow.Flow flat = kotlinx.coroutines.flow.m.x(
                stateRepository.loginState,
                transformedFlow
        );
        this.itemsFlow = kotlinx.coroutines.flow.m.w(
                new androidx.compose.material3.internal.L(8,
                        flat,
                        this
                ),
                androidx.lifecycle.T.i(this),
                kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(
                        5000L,
                        Long.MAX_VALUE
                ),
                new TaskProgressUiState(NoTask.INSTANCE)
        );
        // Runs last in the constructor, so the lambda, which is given this view model, sees every
        // field already assigned.
        kotlinx.coroutines.E.x(
                androidx.lifecycle.T.i(this),
                null,
                null,
                new CollectFlowLambda2(this, null),
                3
        );
    }
}
