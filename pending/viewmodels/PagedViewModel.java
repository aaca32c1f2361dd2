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
        kotlinx.coroutines.flow.m.w(
                stateMapper,
                androidx.lifecycle.T.i(this),
                kotlinx.coroutines.flow.g0.a(2, 5000L),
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
            final androidx.paging.K loadStates = new androidx.paging.K(
                    androidx.paging.H.b,
                    new androidx.paging.I(false),
                    new androidx.paging.I(false)
            );
            newItemsFlow = new LoggedInState(
                    ((Authorized) authState).getUserInfo(),
                    new androidx.datastore.core.r(
                            5,
                            new androidx.paging.O0(
                                    new androidx.datastore.core.r(
                                            5,
                                            new androidx.paging.U(
                                                    kotlin.collections.w.a,
                                                    loadStates
                                            )
                                    ),
                                    androidx.paging.O0.e,
                                    androidx.paging.O0.f,
                                    new androidx.compose.ui.input.nestedscroll.b(18, loadStates)
                            )
                    )
            );
        } else {
            newItemsFlow = LoggedOutState.INSTANCE;
        }

        return newItemsFlow;
    }

}
