package androidx.media3.exoplayer.analytics;

import com.sankuai.meituan.retrofit2.RetrofitCall;
import com.sankuai.meituan.retrofit2.adapter.rxjava.BodyOnSubscribe;
import com.sankuai.meituan.retrofit2.adapter.rxjava.CallOnSubscribe;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stand-in for the short-named function the callers create with a case: case 25 turns what a
 * request function built (a Retrofit call, or an Observable) into the Observable of its body.
 */
public final class e implements Func1<Object, Observable<?>> {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public Observable<?> call(Object request) {
        if (request instanceof RetrofitCall) {
            return Observable.create(new BodyOnSubscribe<>(new CallOnSubscribe<>((RetrofitCall) request)));
        }
        return (Observable<?>) request;
    }
}
