/*
 * Packs a UserRepository, an onAction callback, an r2 state and two Z states into an effect,
 * passes it with the stored scope to E.x, and returns Unit. classId 0 builds SubmitAction, and any
 * other classId builds AccountCancelFlow. The scope goes only to E.x and never to the effect,
 * while the other fields go to the effect in declaration order.
 */
package compose;

import androidx.compose.material3.r2;

import repositories.UserRepository;

public final class LaunchedEffectAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.C scope;
    public final UserRepository repository;
    public final kotlin.jvm.functions.Function0 onAction;
    public final r2 state;
    public final androidx.compose.runtime.Z stateA;
    public final androidx.compose.runtime.Z stateB;

    public final int classId;

    public LaunchedEffectAction(final kotlinx.coroutines.C scope, final UserRepository repository, final kotlin.jvm.functions.Function0 onAction, final r2 state, final androidx.compose.runtime.Z stateA, final androidx.compose.runtime.Z stateB, final int classId) {
        this.classId = classId;
        this.scope = scope;
        this.repository = repository;
        this.onAction = onAction;
        this.state = state;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                final kotlinx.coroutines.C scope = this.scope;
                // stateB is read first but passed last. The order of these locals does not change
                // the argument order, which stays repository, onAction, state, stateA, stateB.
                final androidx.compose.runtime.Z stateB = this.stateB;
                final UserRepository repository = this.repository;
                final kotlin.jvm.functions.Function0 onAction = this.onAction;
                final r2 state = this.state;
                final androidx.compose.runtime.Z stateA = this.stateA;
                final AccountCancelFlow accountCancelFlow = new AccountCancelFlow(repository, (kotlin.jvm.functions.Function0) onAction, state, stateA, stateB);
                kotlinx.coroutines.E.x(scope, null, null, accountCancelFlow, 3);
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                final kotlinx.coroutines.C scope = this.scope;
                final androidx.compose.runtime.Z stateB = this.stateB;
                final UserRepository repository = this.repository;
                final kotlin.jvm.functions.Function0 onAction = this.onAction;
                final r2 state = this.state;
                final androidx.compose.runtime.Z stateA = this.stateA;
                // SubmitAction gets the same five arguments, in the same order, as
                // AccountCancelFlow in the default branch. Which effect runs therefore depends on
                // classId alone.
                final SubmitAction submitAction = new SubmitAction(repository, (kotlin.jvm.functions.Function0) onAction, state, stateA, stateB);
                kotlinx.coroutines.E.x(scope, null, null, submitAction, 3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
