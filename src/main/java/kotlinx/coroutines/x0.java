package kotlinx.coroutines;

/**
 * Job 实现：S 把异常连同上下文 c 交给 E.r 处理，并返回 true。
 */
public class x0 extends a {

    /**
     * Always reports the failure as handled, so callers take true to mean the cause was consumed
     * here.
     */
    @Override
    public final boolean S(Throwable cause) {
        // The context c goes with the cause so that E.r can see the job's context.
        E.r(cause, c);
        return true;
    }

    /**
     * All three arguments are passed to a unchanged; this class adds no state of its own.
     */
    public x0(kotlin.coroutines.i context, boolean onFinished, boolean isFocused) {
        super(context, onFinished, isFocused);
    }
}
