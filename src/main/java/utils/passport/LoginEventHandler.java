/*
 * Turns an incoming event into one value and passes it to the stored continuation through its i
 * method: a login event of type login gives the user's token, a String passes through unchanged,
 * and every other event, including login events of other types, gives null.
 */
package utils.passport;

import com.meituan.passport.UserCenter;

import kotlin.coroutines.k;

import rx.functions.Action1;

final public class LoginEventHandler implements Action1<Object> {
    public final k continuation;

    public LoginEventHandler(k continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void call(Object event) {
        if (event instanceof UserCenter.LoginEvent) {
            UserCenter.LoginEvent loginEvent = (UserCenter.LoginEvent) event;
            if (loginEvent.type == UserCenter.LoginEventType.login) {
                continuation.i(loginEvent.user.token);
                return;
            }
            continuation.i(null);
        } else if (event instanceof String) {
            continuation.i(event);
        } else {
            continuation.i(null);
        }
    }
}
