package androidx.compose.ui.platform;

/**
 * Stand-in under the short name s0, which the lowered code uses as a holder: a kind and the object
 * it holds (b_3), such as the face verification step its listeners act on. Kind 5 holds a passport
 * ReopenLoginTask and is its resume API: the reopen request is made again (pointer.r).
 */
public class s0 implements com.meituan.passport.handler.resume.ResumeApi {
    public final int kind;
    public Object b_3;

    public s0(int kind) {
        this.kind = kind;
    }

    public s0(int kind, Object target) {
        this.kind = kind;
        this.b_3 = target;
    }

    @Override
    public rx.Observable requestResume(String first, String second) {
        return com.meituan.passport.utils.ConfigObservableUtils.combineConfigs(new androidx.compose.ui.input.pointer.r(b_3));
    }
}
