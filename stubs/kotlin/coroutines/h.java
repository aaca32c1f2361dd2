package kotlin.coroutines;

/**
 * Stand-in for the minified stdlib name (h) of a coroutine context element's key, which the
 * lowered code implements and names: a CoroutineContext.Key with no members of its own.
 */
public interface h extends CoroutineContext.Key<CoroutineContext.Element> {
}
