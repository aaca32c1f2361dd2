/*
 * Wraps a source flow so that each collection runs through a new MappedFlow collector built around
 * the downstream collector, the stored AuthState and a mode number. Mapper type 0 builds it with
 * mode 0; every other value builds it with mode 1. Nothing is collected until collect is called,
 * and each call starts its own collection of the source.
 */
package viewmodels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import repositories.AuthState;

public final class MappedFlow2 implements Flow {
    public final int _mapperType;
    public final Flow source;
    public final AuthState repository;

    public MappedFlow2(Flow source, AuthState repository, int mapperType) {
        this._mapperType = mapperType;
        this.source = source;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (_mapperType) {
            case 0: {
                final MappedFlow transformCollector = new MappedFlow(collector, this.repository, 0);
                final Object result = source.collect(transformCollector, continuation);
                // A COROUTINE_SUSPENDED result is passed back so the caller knows the collection
                // suspended; any other result is replaced by Unit, since collect yields no value.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Every mapper type other than 0, negatives included, lands here with mode 1.
            default: {
                final MappedFlow transformCollector = new MappedFlow(collector, this.repository, 1);
                final Object result = source.collect(transformCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
