package com.sankuai.meituan.serviceloader;

import kotlin.coroutines.CoroutineContext;

/**
 * The default members of a coroutine context element (kotlin.coroutines.g) that elements such as
 * Room's transaction element hand on to: get answers the element for its own key, minusKey drops
 * it for its own key, plus joins another context to it.
 */
public final class ContextElementDefaults {
    private ContextElementDefaults() {
    }

    public static kotlin.coroutines.g get(kotlin.coroutines.g element, kotlin.coroutines.h key) {
        // The key is compared with equals; any key but the element's own gives null.
        return element.getKey().equals(key) ? element : null;
    }

    public static kotlin.coroutines.i minusKey(kotlin.coroutines.g element, kotlin.coroutines.h key) {
        // Dropping its own key leaves the empty context. Any other key leaves the element
        // unchanged, wrapped as an i.
        return element.getKey().equals(key) ? wrap(kotlin.coroutines.EmptyCoroutineContext.INSTANCE) : wrap(element);
    }

    public static kotlin.coroutines.i plus(kotlin.coroutines.g element, kotlin.coroutines.i context) {
        // CoroutineContext's default plus folds the other context into this element, and the
        // result is wrapped.
        return wrap(CoroutineContext.DefaultImpls.plus(element, context));
    }

    private static kotlin.coroutines.i wrap(CoroutineContext context) {
        // A context that is already an i is returned as it is, so wrappers never nest.
        return context instanceof kotlin.coroutines.i ? (kotlin.coroutines.i) context : new Context(context);
    }

    /** A context seen as the short-named kotlin.coroutines.i; every call goes to the context it holds. */
    private static final class Context implements kotlin.coroutines.i {
        private final CoroutineContext context;

        Context(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return context.minusKey(key);
        }
    }
}
