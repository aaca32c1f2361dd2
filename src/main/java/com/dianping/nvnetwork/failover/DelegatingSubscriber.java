/*
 * Adapts one RxJava Subscriber to three kinds of target, chosen by the mode fixed at construction
 * and cast from the untyped target on every callback. In mode 0 it settles a FailoverCall: a
 * response or error updates the call's state and goes to the call's own subscriber unless that
 * subscriber has unsubscribed, and the request's RPC trace task is cancelled. In mode 1 it reports
 * a loader's outcome to a success callback, request info and error handler, logging each step. Any
 * other mode forwards to a wrapped Subscriber, replacing each item or error with a new
 * TypefaceJsonAdapter.
 */
package com.dianping.nvnetwork.failover;

import android.text.TextUtils;

import com.bumptech.glide.f;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TextLogCache;
import com.dianping.nvnetwork.mol.RPCTask;
import com.dianping.nvnetwork.util.YodaRequestInfo;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.PassportException;
import com.meituan.passport.handler.exception.ApiExceptionHandler;
import com.meituan.passport.handler.exception.BaseErrorHandler;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.meituan.retrofit2.adapter.rxjava.TypefaceJsonAdapter;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscriber;

public final class DelegatingSubscriber extends Subscriber {
    /** 0: failover call, 1: passport loader, otherwise: wraps a retrofit response for the delegate subscriber */
    public final int mode;
    public final Object target;

    /**
     * Passing the wrapped subscriber to super shares its subscription list, so both unsubscribe
     * together; mode 2 selects the forwarding branch.
     */
    public DelegatingSubscriber(Subscriber subscriber) {
        super(subscriber);
        mode = 2;
        target = subscriber;
    }

    /**
     * mode must match target's runtime type: 0 needs a FailoverCall, 1 an f, anything else a
     * Subscriber; a mismatch throws ClassCastException at the first callback.
     */
    public DelegatingSubscriber(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    private final void initState() {
    }

    @Override
    public final void onCompleted() {
        switch (mode) {
            // Mode 0 ignores completion; the call's outcome is settled only in onNext or onError.
            case 0: {
                break;
            }
            case 1: {
                LoginUtils.logPassport("PassportObservableLoader.start#onCompleted", "", "");
                ((f) target).f();
                break;
            }
            default:
                ((Subscriber)target).onCompleted();
        }

    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0: {
                FailoverCall call = (FailoverCall) this.target;
                // A caller that has unsubscribed gets nothing; the call's cancelSubscriptions runs
                // instead.
                if (!call.subscriber.isUnsubscribed()) {
                    call.state = -1;
                    FailoverCall.deliverFailure(call, call.subscriber, e);
                } else {
                    call.cancelSubscriptions();
                }

                // This cleanup runs whether or not the caller was subscribed: an explicit
                // catCommand wins, otherwise the monitor service derives one from the URL, and it
                // is paired with the trace id to cancel the RPC task.
                String command = TextUtils.isEmpty(call.request.catCommand()) ?
                        NVGlobal.monitorService().getCommand(call.request.url()) : call.request.catCommand();
                RPCTask.cancelReq(call.request.traceId(), command);
                // On error the 'hf' mark is always written, while onNext writes it only for a
                // subscribed caller.
                TextLogCache.get(call.request.reqId()).mark("hf");
                break;
            }
            case 1: {
                LoginUtils.logPassport("PassportObservableLoader.start#onError", "", "");
                if (e instanceof HttpException) {
                    LoginUtils.logPassport("PassportObservableLoader.start#onError",
                            "HttpException e.msg:", e.getMessage());
                }

                f loader = (f) this.target;
                loader.f();
                YodaRequestInfo requestInfo = (YodaRequestInfo) loader.h;
                if (requestInfo != null) {
                    requestInfo.notifyError(e);
                }

                // The error handler is optional; a null error still reaches it and is logged as
                // 'throwable is null'.
                BaseErrorHandler errorHandler = (ApiExceptionHandler) loader.c_3;
                if (errorHandler != null) {
                    errorHandler.handleThrowable(e);
                    LoginUtils.logPassport("PassportObservableLoader.start#onError", "start to handle throwable", e != null ? e.getMessage() : "throwable is null");
                }
                break;
            }
            default: {
                try {
                    // Even a non-null error becomes an item: the target gets a fresh
                    // TypefaceJsonAdapter and then onCompleted. A null error throws here, and the
                    // catch forwards that exception to the target's onError.
                    if (e == null) {
                        throw new NullPointerException("error == null");
                    }
                    ((Subscriber)this.target).onNext(new TypefaceJsonAdapter());
                } catch (Throwable deliveryError) {
                    ((Subscriber)this.target).onError(deliveryError);
                    // Returning skips onCompleted, so the target never sees both an error and
                    // completion.
                    return;
                }
                ((Subscriber)this.target).onCompleted();
            }
        }

    }

    @Override
    public final void onNext(Object t) {
        switch (mode) {
            case 0: {
                Response v = (Response) t;
                FailoverCall call = (FailoverCall) this.target;
                if (!call.subscriber.isUnsubscribed()) {
                    Request request = call.request;
                    Request traceRequest = call.request;
                    TextLogCache.get(request.reqId()).mark("hf");
                    String command = TextUtils.isEmpty(traceRequest.catCommand()) ?
                            NVGlobal.monitorService().getCommand(traceRequest.url()) : traceRequest.catCommand();
                    RPCTask.cancelReq(traceRequest.traceId(), command);
                    // A success sets state 3 and stores successResponse; any other response is
                    // kept as lastResponse and failResponse with state -1, and deliverFailure gets
                    // a null Throwable.
                    if (v.isSuccess()) {
                        call.state = 3;
                        call.successResponse = v;
                        FailoverCall.deliverSuccess(call, call.subscriber);
                    } else {
                        call.lastResponse = v;
                        call.failResponse = v;
                        call.state = -1;
                        FailoverCall.deliverFailure(call, call.subscriber, (Throwable)null);
                    }
                } else {
                    call.cancelSubscriptions();
                }
                break;
            }
            case 1: {
                LoginUtils.logPassport("PassportObservableLoader.start#onNext", "", "");
                f loader = (f) this.target;
                loader.f();
                // A strongly held callback is preferred; otherwise the weak reference is read,
                // which may already be cleared and give null.
                SuccessCallback callback = (SuccessCallback) loader.a;
                if (callback == null) {
                    Reference callbackRef = (WeakReference) loader.e_3;
                    callback = callbackRef != null ? (SuccessCallback) callbackRef.get() : null;
                }

                // Without a callback the item is dropped and the request info, if present,
                // receives a 'no_callback' exception instead.
                if (callback != null) {
                    callback.onSuccess(t);
                    YodaRequestInfo requestInfo = (YodaRequestInfo) loader.h;
                    if (requestInfo != null) {
                        requestInfo.notifySuccess(t);
                    }

                    LoginUtils.logPassport("PassportObservableLoader.start#onNext", "callbackInner is not null", t != null ? t.getClass().getName() : "o is null");
                } else {
                    YodaRequestInfo requestInfo = (YodaRequestInfo) loader.h;
                    if (requestInfo != null) {
                        requestInfo.notifyError(new PassportException("no_callback"));
                    }

                    LoginUtils.logPassport("PassportObservableLoader.start#onNext", "callbackInner is null", t != null ? t.getClass().getName() : "o is null");
                }
                break;
            }
            default: {
                com.sankuai.meituan.retrofit2.Response response = (com.sankuai.meituan.retrofit2.Response) t;
                // A null response throws out of onNext without reaching the target; a non-null one
                // is not forwarded itself but replaced by a new TypefaceJsonAdapter.
                if (response == null) {
                    throw new NullPointerException("response == null");
                }
                TypefaceJsonAdapter adapter = new TypefaceJsonAdapter();
                ((Subscriber)this.target).onNext(adapter);
            }
        }

    }
}
