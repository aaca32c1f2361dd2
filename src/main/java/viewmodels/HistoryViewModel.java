/*
 * Exposes two repository flows to the UI: the network repository's banner flow as items and the
 * user repository's login state. Both are taken once in the constructor, so the view model holds
 * the repositories' own flow objects. login only delegates to the user repository.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import repositories.NetworkRepository;
import repositories.UserRepository;

public final class HistoryViewModel extends ViewModel {
    public final NetworkRepository repository;
    public final UserRepository stateRepository;
    public final kotlinx.coroutines.flow.StateFlow itemsFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;

    public HistoryViewModel(final NetworkRepository contentRepository, final UserRepository stateRepository, push.PushProvider pushProvider) {
        super();
        this.repository = contentRepository;
        this.stateRepository = stateRepository;
        // Holds the repository's own flow object, so every emission there is seen by collectors of
        // itemsFlow.
        this.itemsFlow = this.repository.bannerFlow;
        this.stateFlow = this.stateRepository.loginState;
    }

    /** Asks for a login: a logged-out user is marked as awaiting one, which opens the login screen. */
    public final void login() {
        this.stateRepository.observeState();
    }
}
