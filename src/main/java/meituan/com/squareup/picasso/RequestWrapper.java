/*
 * Forwards every call unchanged to delegate; CallbackTarget gives one to a DrawableTarget in place
 * of the request itself.
 */
package meituan.com.squareup.picasso;

public final class RequestWrapper implements com.bumptech.glide.request.b {
    /**
     * Must be set before any call, or each method throws NullPointerException; CallbackTarget sets
     * it right after construction.
     */
    public com.bumptech.glide.request.b delegate;

    @Override
    public final void a() {
        delegate.a();
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final void e() {
        delegate.e();
    }

    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    public final boolean isComplete() {
        return delegate.isComplete();
    }

    public final boolean isRunning() {
        return delegate.isRunning();
    }

    public final void pause() {
        delegate.pause();
    }
}
