/*
 * Models one input field whose enabled flag, text and error live in mutable state flows seeded
 * from the constructor, plus an event flow. uiState joins the error flow with work driven by the
 * given validator and is shared at once in the given scope. isValid is derived from the enabled
 * flow and returned by getStateFlow. reset puts back the constructor values and clears the error.
 */
package viewmodels;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ValidatedInput implements Stateful {
    public final kotlinx.coroutines.flow.MutableStateFlow enabledState;
    public final kotlinx.coroutines.flow.MutableStateFlow textState;
    public final kotlinx.coroutines.flow.MutableStateFlow errorState;
    /**
     * The enabled and text arguments are kept here so reset can restore them after edits.
     */
    public final boolean enabled;
    public final String text;
    public final kotlinx.coroutines.flow.Flow isValid;
    public final kotlinx.coroutines.flow.MutableSharedFlow events;
    public final kotlinx.coroutines.flow.Flow uiState;

    public ValidatedInput(
            androidx.lifecycle.viewmodel.internal.a scope,
            boolean enabled,
            String text,
            InputValidator input
    ) {
        this.enabled = enabled;
        this.text = text;
        this.enabledState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                Boolean.valueOf(enabled)
        );
        this.textState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(text);
        // The error starts null, and reset sets it back to null.
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.events = kotlinx.coroutines.flow.m.b(
                0,
                7,
                null
        );
        final kotlinx.coroutines.flow.Flow jobFlow = kotlinx.coroutines.flow.m.x(
                new androidx.compose.material3.adaptive.c(this.errorState, 2),
                new androidx.paging.b0(
                        (Continuation) null,
                        (Object) this,
                        (Object) input,
                        4
                )
        );
        // SharingStarted.Eagerly starts collecting in the scope straight away, without waiting for
        // a subscriber, and keeps running until the scope is cancelled.
        this.uiState = kotlinx.coroutines.flow.m.v(
                jobFlow,
                scope,
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly()
        );
        this.isValid = kotlinx.coroutines.flow.m.x(
                enabledState,
                new androidx.paging.l(
                        null,
                        this,
                        12
                )
        );
    }

    @Override
    public final boolean
    isEnabled() {
        // Returns true without reading enabledState, whatever that flow holds.
        return true;
    }

    @Override
    public final String
    getLabel() {
        return "";
    }

    @Override
    public final Flow
    getStateFlow() {
        return this.isValid;
    }

    @Override
    public final void
    reset() {
        // Restores the enabled flag, then the text, then the error; because the states are
        // StateFlows, a reset to values already held emits nothing new.
        boolean resetEnabled =
                (boolean) this.enabled;
        this.enabledState.setValue(resetEnabled ? Boolean.TRUE : Boolean.FALSE);
        this.textState.setValue((String) this.text);
        this.errorState.setValue(null);
    }
}
