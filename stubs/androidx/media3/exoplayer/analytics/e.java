package androidx.media3.exoplayer.analytics;

import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.sankuai.meituan.retrofit2.RetrofitCall;
import com.sankuai.meituan.retrofit2.adapter.rxjava.BodyOnSubscribe;
import com.sankuai.meituan.retrofit2.adapter.rxjava.CallOnSubscribe;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stand-in for the short-named function the callers create with a case: case 25 turns what a
 * request function built (a Retrofit call, or an Observable) into the Observable of its body.
 * Cases 22 to 24 take an SMS-code answer (YodaResult) on: 22 keeps an answer without an error, 23
 * makes it the sent code (SmsRequestCode: its request code, action and type), 24 emits that code.
 */
public final class e implements Func1<Object, Object> {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(Object value) {
        switch (kind) {
            case 22:
                return value instanceof YodaResult && ((YodaResult) value).error == null;
            case 23: {
                YodaResult result = (YodaResult) value;
                SmsRequestCode code = new SmsRequestCode();
                code.value = result.getValue("requestCode");
                Object action = result.getValue("action");
                code.action = action instanceof Number ? ((Number) action).intValue() : 0;
                Object type = result.getValue("type");
                code.type = type instanceof Number ? ((Number) type).intValue() : SmsRequestCode.TYPE_SMS;
                return code;
            }
            case 24:
                return Observable.just(value);
            default:
                if (value instanceof RetrofitCall) {
                    return Observable.create(new BodyOnSubscribe<>(new CallOnSubscribe<>((RetrofitCall) value)));
                }
                return value;
        }
    }
}
