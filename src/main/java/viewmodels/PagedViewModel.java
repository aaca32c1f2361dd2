package viewmodels;

import androidx.lifecycle.ViewModel;

import repositories.Authorized;
import repositories.TaskRepository;
import repositories.UserRepository;

/**
 * View model whose paged list depends on the login state.
 */
final public class PagedViewModel extends ViewModel {
    public final UserRepository stateRepository;
    public final TaskRepository repository;
    /** The list state the history page shows: the logged-in user with the pages of their tasks, or logged out. */
    public final kotlinx.coroutines.flow.StateFlow listState;

    public PagedViewModel(
            TaskRepository listingQueryService,
            UserRepository stateRepository
    ) {
        this.repository = listingQueryService;
        this.stateRepository = stateRepository;
        final kotlinx.coroutines.flow.MutableStateFlow sessionStateFlow = stateRepository.loginState;
        final androidx.compose.material3.internal.L stateMapper = new androidx.compose.material3.internal.L(
                7,
                sessionStateFlow,
                this
        );

        // The mapped state is shared in the view model scope. The 5000 ms value passed to g0.a
        // keeps the upstream running briefly after the last subscriber leaves, so quick
        // resubscribes do not restart it.
        this.listState = kotlinx.coroutines.flow.m.w(
                stateMapper,
                androidx.lifecycle.T.i(this),
                kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                initialState()
        );
        // Starts a collector tied to the view model scope; it is cancelled when the view model is
        // cleared.
        kotlinx.coroutines.E.x(
                androidx.lifecycle.T.i(
                        this
                ), null, null, new CollectFlowLambda(this, null), 3
        );
    }

    // Logged-in users start with an empty paging flow, everyone else with the logged-out state.
    private Object
    initialState() {
        final Object authState = this.stateRepository.loginState.getValue();
        final Object newItemsFlow;
        // The initial value is read synchronously, so the first emission already matches the
        // current login state.
        if (authState instanceof Authorized) {
            // The initial load states carry false for both end-of-pagination flags; the list has
            // loaded nothing yet.
            final androidx.paging.LoadStates loadStates = new androidx.paging.LoadStates(
                    androidx.paging.LoadState.Loading.INSTANCE,
                    new androidx.paging.LoadState.NotLoading(false),
                    new androidx.paging.LoadState.NotLoading(false)
            );
            // An empty page list with these source load states, as PagingData.empty builds it.
            newItemsFlow = new LoggedInState(
                    ((Authorized) authState).getUserInfo(),
                    kotlinx.coroutines.flow.FlowKt.flowOf(androidx.paging.PagingData.Companion.empty(loadStates))
            );
        } else {
            newItemsFlow = LoggedOutState.INSTANCE;
        }

        return newItemsFlow;
    }

}
