package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import rx.Subscriber;

/**
 * A {@link Subscriber} that transforms a {@link Response} into the raw body or an error if it receives a non-successful
 * response.
 */
public final class ResponseBodySubscriber<T> extends Subscriber<Response<T>>
{
    // After an error has been delivered downstream, later terminal events are dropped.
    public final Subscriber<? super T> downstream;
    /**
     * Once set, later onCompleted and onError events from upstream are dropped.
     */
    public boolean errored;

    public ResponseBodySubscriber(Subscriber<? super T> downstream)
    {
        super(downstream);
        this.downstream = downstream;
    }

    @Override
    public final void onCompleted()
    {
        if (!errored)
        {
            downstream.onCompleted();
        }
    }

    @Override
    public final void onError(Throwable e)
    {
        if (!errored)
        {
            downstream.onError(e);
        }
    }

    @Override
    public final void onNext(Response<T> response)
    {
        // A successful response is unwrapped to its body; any other response becomes an
        // HttpException error.
        if (response.isSuccessful())
        {
            downstream.onNext(response.body());
            return;
        }

        // The flag is set before the error is sent so terminal events that follow are suppressed.
        errored = true;
        downstream.onError(new HttpException(response));
    }
}
