// Stand-in for Kotlin's CoroutineContext.Element under the short name the lowered code implements
// (kotlin.coroutines.g): b0 is fold, k get, L minusKey and p plus, keyed by the short-named key h;
// the stdlib's own names hand on to them.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

public interface g extends CoroutineContext.Element {
    Object b0(Object initial, kotlin.jvm.functions.n operation);

    @Override
    h getKey();

    g k(h key);

    i L(h key);

    i p(i context);

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) b0(initial, (acc, element) -> operation.invoke((R) acc, (CoroutineContext.Element) element));
    }

    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof h ? (E) k((h) key) : null;
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key instanceof h ? L((h) key) : this;
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return context instanceof i ? p((i) context) : CoroutineContext.DefaultImpls.plus(this, context);
    }
}
