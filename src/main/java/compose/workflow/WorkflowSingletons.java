/*
 * Builds contentLambda once at class load by wrapping WorkflowLambda.zero with a fixed key and
 * false.
 */
package compose.workflow;

public abstract class WorkflowSingletons {

    public static final androidx.compose.runtime.internal.a contentLambda;

    static {
        WorkflowLambda workflowLambda = WorkflowLambda.zero;
        contentLambda = new androidx.compose.runtime.internal.a(628787938, workflowLambda, false);
    }
}
