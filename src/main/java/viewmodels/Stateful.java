package viewmodels;

import kotlinx.coroutines.flow.Flow;

/**
 * Contract for an input whose validity is exposed as a flow and which can be reset.
 */
public interface Stateful {

    boolean isEnabled();

    String getLabel();

    Flow getStateFlow();

    void reset();
}
