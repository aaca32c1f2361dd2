/*
 * Wraps a source flow so that each collection runs through a new adaptive.b collector built around
 * the downstream collector and a code. Convert type 0 uses code 16; every other value uses code
 * 18. Nothing runs until collect is called, and each call starts its own collection of the source.
 */
package viewmodels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {
    public final kotlinx.coroutines.flow.Flow source;
    public final int _convertType;

    public TransformedFlow(kotlinx.coroutines.flow.Flow source, int convertType) {
        this._convertType = convertType;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (_convertType) {
            case 0: {
                final androidx.compose.material3.adaptive.b transformCollector = new androidx.compose.material3.adaptive.b(collector, 16);
                final Object result = source.collect(transformCollector, continuation);
                // A COROUTINE_SUSPENDED result is passed back so the caller knows the collection
                // suspended; any other result is replaced by Unit, since collect yields no value.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Every convert type other than 0, negatives included, lands here with code 18.
            default: {
                final androidx.compose.material3.adaptive.b transformCollector = new androidx.compose.material3.adaptive.b(collector, 18);
                final Object result = source.collect(transformCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
