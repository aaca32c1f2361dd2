// Stand-in for the short-named class androidx.compose.ui.input.pointer.r, type 2: a pool of
// unused disk-cache write locks (a_3, a queue the caller keeps at most 10 long). Made with a
// passport ReopenLoginTask, it is that task's request: call takes the two combined config values
// (fingerprint, uuid) and makes the account API's reopen call with the task's number, token,
// signature and request code.
package androidx.compose.ui.input.pointer;

import java.util.ArrayDeque;

public final class r implements rx.functions.Func2 {
    public final int type;
    public Object a_3;

    public r(int type) {
        this.type = type;
        this.a_3 = new ArrayDeque<com.bumptech.glide.load.engine.cache.b>();
    }

    public r(Object task) {
        this.type = -1;
        this.a_3 = task;
    }

    @Override
    public Object call(Object fingerprint, Object uuid) {
        com.meituan.passport.service.ReopenLoginTask task = (com.meituan.passport.service.ReopenLoginTask) a_3;
        return com.meituan.passport.utils.LoginUtils.createAccountApi().reopenLogin(new java.util.HashMap<>(), task.mobile,
                task.countryCode, task.token, task.signature, task.requestCode, (String) fingerprint, (String) uuid);
    }
}
